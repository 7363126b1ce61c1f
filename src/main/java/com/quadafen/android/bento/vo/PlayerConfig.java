/*
 * Parsed player config JSON: omnitureCustomFields supplies the Adobe "v." context fields, and
 * overrideParams supplies playlist title overrides.
 */
package com.quadafen.android.bento.vo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quadafen.log.PLog;

public class PlayerConfig {
    public boolean enableResumePlayback;
    public JsonObject omnitureCustomFields;
    public JsonObject overrideParams;

    public static PlayerConfig fromJSONString(String rawString) {
        PLog.d("PlayerConfig JSON String", rawString);
        // Gson returns null for null or empty input.
        return new Gson().fromJson(rawString, PlayerConfig.class);
    }
}
