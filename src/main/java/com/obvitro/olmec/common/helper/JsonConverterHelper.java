/*
 * Converts org.json trees into plain Java collections: objects become HashMaps and arrays become
 * Lists. jsonToMap and jsonToList are the public entry points. toMap, resolve and jsonToList call
 * one another to walk nested values, and any other value is kept exactly as get returned it.
 */
package com.obvitro.olmec.common.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverterHelper {

    public static HashMap<String, Object> jsonToMap(JSONObject json) throws JSONException {
        if (json == null) {
            throw new IllegalArgumentException("JSONObject cannot be null");
        }
        HashMap<String, Object> map = new HashMap<>();
        if (json != JSONObject.NULL){
            map = toMap(json);
        }
        return map;
    }

    public static List<Object> jsonToList(JSONArray array) throws JSONException {
        if (array == null) {
            throw new IllegalArgumentException("JSONArray cannot be null");
        }
        List<Object> items = new ArrayList<>();
        for(int i = 0; i < array.length(); i++) {
            // Example: [1, {"a": [2]}] becomes a List holding 1 and a map from "a" to a List
            // holding 2.
            items.add(resolve(array.get(i)));
        }
        return items;
    }

    private static HashMap<String, Object> toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while(keys.hasNext()){
            String key = keys.next();
            Object value = resolve(json.get(key));
            map.put(key, value);
        }
        return map;
    }

    /**
     * Values that are neither arrays nor objects, such as strings, numbers and booleans, pass
     * through unchanged.
     */
    private static Object resolve(Object object) throws JSONException {
        if(object instanceof JSONArray) {
            object = jsonToList((JSONArray) object);
        }
        else if(object instanceof JSONObject) {
            object = toMap((JSONObject) object);
        }
        return object;
    }
}
