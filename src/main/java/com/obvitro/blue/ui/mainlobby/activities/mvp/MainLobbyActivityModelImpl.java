/*
 * Lobby model whose games hub flag comes from the API config; everything else in construction is
 * handed to the base model.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;

public class MainLobbyActivityModelImpl extends BaseMainLobbyActivityModelImpl implements MainLobbyActivityModel {

    private final NickAppApiConfig nickApiConfig;

    public MainLobbyActivityModelImpl(
            NickApiAsynchronousModule nickApiAsynchronousModule,
            Callback callback,
            NickAppConfig nickAppConfig,
            NickAppApiConfig nickApiConfig) {
        super(nickApiAsynchronousModule, callback, nickAppConfig);
        this.nickApiConfig = nickApiConfig;
    }

    @Override
    public boolean isGamesHubEnabled() {
        // The order matters: the flag is read only after the config reports itself initialized, so
        // before that the answer is always false.
        return nickApiConfig.isInitialized() && nickApiConfig.gamesHubEnabled();
    }
}
