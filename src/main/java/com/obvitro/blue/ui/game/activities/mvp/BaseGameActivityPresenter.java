package com.obvitro.blue.ui.game.activities.mvp;

import com.obvitro.olmec.game.container.HtmlGameViewWrapper;

/**
 * Common persenter functionality
 */
public interface BaseGameActivityPresenter<M extends BaseGameActivityModel,
                                                  V extends BaseGameActivityView> {
    /**
     * @return {@link HtmlGameViewWrapper} game container
     */
    HtmlGameViewWrapper getGameContainer();

    /**
     * Triggered when game backed button is pressed
     */
    void onBackButtonPressed();

    /**
     * Triggered when the back button was touched down
     */
    void onBackButtonTouchedDown();

    /**
     * callback method when game finished loading
     */
    void onGameLoadingFinished();

    /**
     * callback method when an error occured loading game
     *
     * @param failingUrl
     */
    void onGameLoadingError(String failingUrl);

    /**
     * callback method when game loading started
     */
    void onGameLoadingStarted();

    /**
     * To handle <code>exit</code> game call
     */
    void onGameExit();

    /**
     * To handle critical errors reported by the game
     *
     * @param exception the reported error
     */
    void onGameCriticalError(Exception exception);
}
