package com.obvitro.blue.ui.game.activities.mvp;

/**
 * View for the game activity
 */
public interface GameActivityView extends BaseGameActivityView<GameActivityPresenter> {
}
