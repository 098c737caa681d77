/*
 * Converts objects to and from JSON, using a new default Gson for every call, so no settings are
 * shared between calls.
 */
package com.calrovex.dms.qwj.utils;

import com.google.gson.Gson;

/**
 * JSON helpers on Gson.
 */
public class GsonTools {

    /** The object written as JSON. */
    public static String createGsonString(Object object) {
        return new Gson().toJson(object);
    }

    /** The JSON read as an object of the class. */
    public static <T> T changeGsonToBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
