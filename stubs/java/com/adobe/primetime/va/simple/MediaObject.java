/* Stand-in for the Adobe Primetime media heartbeat SDK (com.adobe.primetime.va), which no registry
 * serves: only the members the project calls (what MediaHeartbeat sends is told at its top). */
package com.adobe.primetime.va.simple;

import java.util.HashMap;
import java.util.Map;

public class MediaObject {
    final Map<String, Object> values = new HashMap<>();

    public void setValue(String key, Object value) {
        values.put(key, value);
    }
}
