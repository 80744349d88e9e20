/*
 * Holds a dictionary id and name, both read-only here since no setters exist.
 */
package com.pelletia.cn.entity;

public class DictionaryObject {
    private String dictionaryid;
    private String name;

    public String getDictionaryid() {
        return dictionaryid;
    }

    public String getName() {
        return name;
    }
}
