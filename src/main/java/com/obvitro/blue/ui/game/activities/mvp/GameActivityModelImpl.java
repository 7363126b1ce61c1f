package com.obvitro.blue.ui.game.activities.mvp;

import android.os.Bundle;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.UriParametersSticker;

/**
 * Model layer for the game activity
 */
public class GameActivityModelImpl extends BaseGameActivityModelImpl implements GameActivityModel {

    /**
     * This config is read at call time. It is separate from the config fetched in fetchGameUrl.
     */
    private final NickAppApiConfig appApiConfig;

    /**
     * Constructor
     *
     * @param appApiConfig {@link NickAppApiConfig}
     * @param nickApiAsyncModule {@link NickApiAsynchronousModule}
     * @param callback {@link GameActivityModel.Callback}
     * @param arguments {@link Bundle} passed to the screen
     * @param uriParametersSticker {@link UriParametersSticker}
     */
    public GameActivityModelImpl(NickAppApiConfig appApiConfig,
                                 NickApiAsynchronousModule nickApiAsyncModule,
                                 BaseGameActivityModel.Callback callback,
                                 Bundle arguments,
                                 UriParametersSticker uriParametersSticker) {
        super(nickApiAsyncModule, callback, arguments, uriParametersSticker);
        this.appApiConfig = appApiConfig;
    }

    @Override
    public boolean isGamesHubEnabled() {
        // The short-circuit skips gamesHubEnabled on an uninitialized config, which counts as the
        // hub being disabled.
        return appApiConfig.isInitialized()
            && appApiConfig.gamesHubEnabled();
    }
}
