/*
 * Joins request parameters as key=value pairs separated by "&", in key order, through a TreeMap
 * copy.
 */
package com.calrovex.dms.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * The text the mall (ERP) server's request signature is made from: the parameters sorted by name,
 * written as name=value joined with "&".
 */
public class DictionaryOrderUtil {

    public static String DictionaryOrderErpUtil(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        // TreeMap sorts the keys by String order, so uppercase sorts before lowercase. {b=2, a=1}
        // gives "a=1&b=2", and a null value is written as the text null.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
