/*
 * Binds BaseVideoPlayerAppNamePolicy for Dagger by building a new policy around the NickAppConfig
 * supplied from the graph on each call.
 */
package com.obvitro.blue;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.video.activties.mvp.BaseVideoPlayerAppNamePolicy;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the video player app name policy.
 */
@Module
public class VideoPlayerAppNamePolicyModule {

    @Provides
    public BaseVideoPlayerAppNamePolicy provideVideoPlayerAppNamePolicy(NickAppConfig nickAppConfig) {
        return new BaseVideoPlayerAppNamePolicy(nickAppConfig);
    }
}
