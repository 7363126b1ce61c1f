/*
 * Dagger module whose @Provides methods create each player helper from injected dependencies. None
 * of them carries a scope annotation, so Dagger calls the method, and builds a new object, for
 * every request, as the generated factories' get() shows. Several return types are abstract or
 * interfaces, and each method picks the concrete class.
 */
package com.obvitro.blue;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.vmncomponents.ControlsRootViewIdProvider;
import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.media.video.BaseVideoErrorReporterHelper;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.ui.PlayerControlsWrapperImpl;
import com.obvitro.blue.ui.video.BaseVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.VideoErrorReporterHelper;
import com.obvitro.blue.ui.video.activities.VMNPlayerDelegateAds;
import com.obvitro.blue.ui.video.activities.mvp.VideoSessionFactory;
import com.obvitro.blue.ui.video.activties.mvp.BaseVideoPlayerAppNamePolicy;
import com.obvitro.blue.ui.video.activties.mvp.VideoSessionFactoryImpl;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNVideoPlayerImpl;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the wrappers the video screen puts around the player: the session factory, the controls
 * root, the captions controls, error reporting and the ad callbacks.
 */
@Module
public class PlayerWrappersModule {

    /**
     * Hands the app config and the API config, along with the player context, the app-name policy
     * and the locale provider, to VideoSessionFactoryImpl.
     */
    @Provides
    public VideoSessionFactory provideVideoSessionFactory(NickAppConfig appConfig,
                                                          NickAppApiConfig nickAppApiConfig,
                                                          AndroidPlayerContext androidPlayerContext,
                                                          BaseVideoPlayerAppNamePolicy baseVideoPlayerAppNamePolicy,
                                                          LocaleCodeProvider localeCodeProvider) {
        return new VideoSessionFactoryImpl(appConfig, nickAppApiConfig, androidPlayerContext,
                baseVideoPlayerAppNamePolicy, localeCodeProvider);
    }

    /**
     * The controls root is the touch-dispatching frame of the video layout.
     */
    @Provides
    public ControlsRootViewIdProvider provideControlsRootViewIdProvider() {
        // The lambda implements the provider's single method and returns R.id.controls_root. That
        // id must exist in the layout resources, or this fails to compile.
        return () -> R.id.controls_root;
    }

    @Provides
    public PlayerControlsWrapper provideClosedCaptionsWrapper(AndroidPlayerContext androidPlayerContext,
                                                              VMNVideoPlayerImpl videoPlayer) {
        // Despite the method name, this returns the general PlayerControlsWrapperImpl over the
        // player context and VMNVideoPlayerImpl.
        return new PlayerControlsWrapperImpl(androidPlayerContext, videoPlayer);
    }

    @Provides
    public BaseVideoErrorReporterHelper provideVideoErrorHelper(ErrorReporter errorReporter) {
        // Binds the abstract helper type to VideoErrorReporterHelper, built on the injected
        // ErrorReporter.
        return new VideoErrorReporterHelper(errorReporter);
    }

    @Provides
    public VMNPlayerDelegateAds provideVMNPlayerDelegateAds(BaseVideoMediaControlsHelper videoMediaControlsHelper) {
        return new VMNPlayerDelegateAds(videoMediaControlsHelper);
    }
}
