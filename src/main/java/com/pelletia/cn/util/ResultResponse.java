/*
 * Generic envelope that Gson fills from every API reply: a result code, a message, and a data
 * payload whose type each endpoint declares.
 */
package com.pelletia.cn.util;

public class ResultResponse<T> {
    public int result;
    public String message;
    public T data;
}
