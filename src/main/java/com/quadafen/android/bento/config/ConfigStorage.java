/*
 * Persists downloaded configs. The app config JSON goes into the facade's shared preferences,
 * keyed by the bare app id. The Adobe config is written as "temp-<appId>.json" in the app's
 * private files, where ADBMobileConfigOverride looks for it.
 */
package com.quadafen.android.bento.config;

import android.content.Context;

import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.SharedPrefEditor;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class ConfigStorage {

    private final String TAG = Utils.generateTagFor(this);

    public String getConfigWithAppId(String appId) {
        SharedPrefEditor sharedPref = Facade.getInstance().getSharedPref();
        PLog.d(TAG, "getConfigWithAppId appId: " + appId);
        return sharedPref.getString(appId);
    }

    public void saveConfigWithAppId(String appId, String json) {
        PLog.d(TAG, "saveConfigWithAppId jsonString: " + json);
        Facade.getInstance().getSharedPref().setValue(appId, json);
    }

    public void saveADBConfigWithAppId(String appId, String json){
        PLog.d(TAG, "saveADBConfigWithAppId jsonString: " + json);
        try {
            // MODE_PRIVATE replaces an earlier temp file. The writer uses the platform default
            // charset, and closing it in finally also closes the file stream.
            FileOutputStream outputStream = Facade.getInstance().getContext().openFileOutput("temp-"+appId+".json", Context.MODE_PRIVATE);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);
            try {
                outputStreamWriter.write(json);
            } finally {
                outputStreamWriter.close();
            }
        } catch (Exception e) {
            Facade.getInstance().handleException(e);
        }
    }

}
