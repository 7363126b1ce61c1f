package com.obvitro.blue.ui.game.activities.mvp;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.game.activities.mvp.data.FetchGameUrlResult;
import com.obvitro.olmec.rest.models.NickContent;

/**
 * Model layer for the game activity
 */
public interface BaseGameActivityModel extends NickModel {
    /**
     * Model callback
     */
    interface Callback {
        /**
         * @param fetchGameUrlResult {@link FetchGameUrlResult}
         */
        void onFetchGameUrlSuccess(FetchGameUrlResult fetchGameUrlResult);

        /**
         * callback to notify the game url fetch operation failed
         */
        void onFetchGameUrlFailed();
    }

    /**
     * Perform async operation to retrieve game url
     */
    void fetchGameUrl();

    /**
     * resume model callback invocations
     */
    void resumeCallbackInvocations();

    /**
     * pause model callback invocations
     */
    void pauseCallbackInvocations();

    /**
     * cleanup model and release callbacks
     */
    void cleanup();

    /**
     * @return {@link NickContent} game
     */
    Optional<NickContent> getGameContent();

    /**
     * @return <code>true</code> when games hub is enabled
     */
    boolean isGamesHubEnabled();

    /**
     * @return <code>true</code> when game requires authentication
     */
    boolean gameRequiresAuth();
}
