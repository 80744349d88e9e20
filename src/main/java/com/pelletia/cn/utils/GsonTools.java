/*
 * Wraps one shared Gson instance. It serialises objects, and parses JSON either into a given class
 * or into an ArrayList of that class.
 */
package com.pelletia.cn.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonTools {
    private static final Gson gson = new Gson();

    public static String createGsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    public static <T> List<T> changeGsonToList(String gsonString, Class<T> cls) {
        // Building the ArrayList<cls> type at runtime lets Gson create cls elements. A raw List
        // type would produce maps instead.
        return gson.fromJson(gsonString, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }
}
