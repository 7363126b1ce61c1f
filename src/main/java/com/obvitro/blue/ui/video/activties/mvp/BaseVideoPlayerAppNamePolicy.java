/*
 * Reads the video player app name from the NickAppConfig once, at construction, and keeps it in a
 * private final field.
 */
package com.obvitro.blue.ui.video.activties.mvp;

import com.obvitro.blue.config.NickAppConfig;

public class BaseVideoPlayerAppNamePolicy {

    private final String appName;

    public BaseVideoPlayerAppNamePolicy(NickAppConfig nickAppConfig) {
        this.appName = nickAppConfig.getVideoPlayerAppName();
    }
}
