/*
 * Serialises each list element with Gson and flattens its top-level fields into form keys indexed
 * by the element's list position.
 */
package com.calrovex.dms.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a list of beans as form fields in array form, the way the mall (ERP) server reads
 * lists: name[0][field]=value, name[1][field]=value ... Null fields are left out; nested
 * objects are sent as JSON.
 */
public class ListConvertArray {

    public static Map<String, String> toMap(String name, List<?> list) {
        Map<String, String> map = new HashMap<>();
        if (list == null) {
            return map;
        }
        Gson gson = new Gson();
        for (int i = 0; i < list.size(); i++) {
            JsonElement element = gson.toJsonTree(list.get(i));
            // Elements that are not JSON objects, such as plain strings or nulls, are skipped.
            // Their index is still used up, so the keys can jump from [0] to [2].
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonNull()) {
                    continue;
                }
                // Primitives are sent as their text, and arrays and objects as compact JSON; a
                // field tags holding [1,2] in the first element gives name[0][tags]=[1,2].
                String text = value.isJsonPrimitive() ? value.getAsString() : value.toString();
                map.put(name + "[" + i + "][" + entry.getKey() + "]", text);
            }
        }
        return map;
    }
}
