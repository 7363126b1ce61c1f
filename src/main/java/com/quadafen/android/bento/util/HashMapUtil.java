/*
 * Converts a report parameter map with Object values into a map of String values. It either keeps
 * the keys as they are or strips a leading "v." namespace from them. Both methods return null for
 * null input; otherwise they build a new map and leave the input unchanged.
 */
package com.quadafen.android.bento.util;

import com.quadafen.android.bento.facade.Facade;

import java.util.HashMap;
import java.util.Map;

public class HashMapUtil {

    /**
     * Parses HashMap<String, Object> to HashMap<String, String>
     *
     * @param hashMapObject
     * @return
     */
    public static HashMap<String, String> objectToStringHashmap(HashMap<String, Object> hashMapObject) {
        if (hashMapObject == null)
            return null;

        HashMap<String, String> hashMapString = new HashMap<>();

        for (Map.Entry<String, Object> entry : hashMapObject.entrySet()) {
            try {
                // String.valueOf turns a null value into the text "null" rather than dropping the
                // entry.
                hashMapString.put(entry.getKey(), String.valueOf(entry.getValue()));
            } catch (ClassCastException ex) {
                Facade.getInstance().handleException(ex);
            }
        }
        return hashMapString;
    }


    /**
     * Returns HashMap<String, String> without namespace prefix
     * Params with namespace prefix are saved without prefix
     * Params without namespace prefix are saved without changes
     *
     * @param hashMapObject
     * @return
     */
    public static HashMap<String, String> removeNamespace(HashMap<String, Object> hashMapObject) {
        if (hashMapObject == null)
            return null;

        HashMap<String, String> hashMapString = new HashMap<>();
        for (Map.Entry<String, Object> entry : hashMapObject.entrySet()) {
            try {
                // Only the leading "v." is removed, so "v.pageID" becomes "pageID"; if the input
                // holds both "v.x" and "x", whichever is iterated last overwrites the other.
                if (entry.getKey().startsWith("v.")) {
                    hashMapString.put(entry.getKey().substring(2), String.valueOf(entry.getValue()));
                } else {
                    hashMapString.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            } catch (ClassCastException ex) {
                Facade.getInstance().handleException(ex);
            }
        }
        return hashMapString;
    }


}
