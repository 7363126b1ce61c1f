/*
 * Copies the entries of a JSONObject either into a HashMap of string values or into a new
 * JSONObject whose keys lose a leading "v." namespace. Both methods walk the keys one at a time,
 * read each value with getString, and return null only when given null. An entry whose read throws
 * JSONException is passed to the Facade's exception handler and skipped, so the result may hold
 * fewer entries than the input.
 */
package com.quadafen.android.bento.util;

import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.networkUtil.NetworkUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility to work with JSONObjects
 */

public class JSONUtil {
    private static NetworkUtil networkUtil = new NetworkUtil();

    /**
     * Parses JSONObject to HashMap<String, Object>
     *
     * @param jsonObject
     * @return
     */
    public static HashMap<String, Object> objectToHashMap(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        // Every stored value is the String that getString returned, so the map's Object values are
        // all strings.
        HashMap<String, Object> map = new HashMap<>();

        Iterator jsonKeys = jsonObject.keys();
        while (jsonKeys.hasNext()) {
            try {
                String key = (String) jsonKeys.next();
                String value = jsonObject.getString(key);
                if (key != null && value != null) {
                    map.put(key, value);
                }
            } catch (JSONException ex) {
                Facade.getInstance().handleException(ex);
            }
        }

        return map;
    }


    /**
     * Returns JSONObject without namespace prefix
     * Params with namespace prefix are saved without prefix
     * Params without namespace prefix are saved without changes
     *
     * @param jsonObject
     * @return
     */
    public static JSONObject removeNamespace(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        // A new object is filled, so the caller's JSONObject keeps its prefixed keys.
        JSONObject jsonObjectDetached = new JSONObject();

        Iterator paramsKeys = jsonObject.keys();
        while (paramsKeys.hasNext()) {
            try {
                String paramKey = (String) paramsKeys.next();
                String paramValue = jsonObject.getString(paramKey);
                if (paramKey != null && paramValue != null) {
                    if (paramKey.startsWith("v.")) {
                        // For example "v.channel" is stored as "channel", while "pageName" is
                        // copied unchanged.
                        jsonObjectDetached.put(paramKey.substring(2), paramValue);
                    } else {
                        jsonObjectDetached.put(paramKey, paramValue);
                    }
                }
            } catch (JSONException ex) {
                Facade.getInstance().handleException(ex);
            }
        }
        return jsonObjectDetached;
    }
}
