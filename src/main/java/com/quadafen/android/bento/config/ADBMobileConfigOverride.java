/*
 * Picks the Adobe Mobile SDK configuration for an app id, then starts a refresh of it.
 * overrideWithAppId first installs a config. If an earlier download left "temp-<appId>.json" in
 * the app's private files, that file is copied over "<appId>.json" and fed to the SDK. Otherwise
 * the bundled asset under the "bento" assets directory is used. It then asks its own ConfigManager
 * to download a fresh copy, which ConfigStorage writes as the temp file, so a download only takes
 * effect on a later overrideWithAppId call. Errors while installing go to the facade's exception
 * handler.
 */
package com.quadafen.android.bento.config;

import android.content.Context;

import com.adobe.mobile.Config;
import com.quadafen.android.bento.constants.AriaVars;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class ADBMobileConfigOverride {

    private final String TAG = Utils.generateTagFor(this);
    private ConfigManager configManager;
    Context context;

    public ADBMobileConfigOverride(Context context){
        configManager = new ConfigManager();
        this.context = context;

    }

    public void overrideWithAppId(String appId){
        // An undefined id skips both the local install and the download.
        if (StringUtil.isDefined(appId)) {
            installLocalConfig(appId + ".json");
            retrieveRemoteConfig(appId);
        }
    }

    private void installLocalConfig(String configName){
        try {
            // The temp file is left in place after copying, so every later call copies it again.
            if(fileExists("temp-" + configName)){
                //Copy the downloaded temporary config over the installed one and use it
                copyADBConfigFile("temp-" + configName, configName);
                Config.overrideConfigStream(context.openFileInput(configName));
                PLog.d(TAG, "Adobe config retrieved successfully from local storage");
            }else {
                //Retrieve config from assets
                retrieveConfigFromAssets(configName);
                PLog.d(TAG, "No local instance of Adobe config, retrieved from Assets");
            }
        } catch (Exception e) {
            Facade.getInstance().handleException(e);
        }
    }

    private boolean fileExists(String fileName) {
        // Looks in the app's internal files directory, which is the same place openFileInput and
        // openFileOutput use.
        File file = new File(context.getFilesDir().getPath() + "/" + fileName);
        return file.exists();
    }

    private void retrieveConfigFromAssets(String configName) {
        PLog.d(TAG, "Local Adobe config file path was empty, retrieving config from assets");
        String filePath = AriaVars.ADB_CONFIG_FILE_DIRECTORY + "/" + configName;
        try {
            Config.overrideConfigStream(context.getAssets().open(filePath));
        } catch (IOException e) {
            Facade.getInstance().handleException(e);
        }
    }

    public void retrieveRemoteConfig(String appId) {
        configManager.requestADBConfigWithAppId(appId);
    }

    /**
     * Copies by a channel transfer from offset 0 for the source's full size. MODE_PRIVATE replaces
     * any content the target already has.
     */
    private void copyADBConfigFile(String filePathFrom, String filePathTo){
        try (FileInputStream inputStream = context.openFileInput(filePathFrom);
             FileOutputStream outputStream = context.openFileOutput(filePathTo, Context.MODE_PRIVATE)) {

            FileChannel src = inputStream.getChannel();
            FileChannel dst = outputStream.getChannel();
            src.transferTo(0, src.size(), dst);
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            Facade.getInstance().handleException(e);
        }
    }
}
