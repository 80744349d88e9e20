/*
 * Callback that receives a city and an address as strings.
 */
package com.pelletia.cn.interfaces;

public interface IGpsInterface {
    void getGpsAddress(String city, String address);
}
