package com.obvitro.blue.ui.game.activities.mvp;

/**
 * Presenter for the game activity
 */
public interface GameActivityPresenter extends
    BaseGameActivityPresenter<GameActivityModel, GameActivityView> {
}
