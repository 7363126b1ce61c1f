package com.obvitro.blue.ui.game.activities.mvp;

/**
 * Model layer for the game activity
 */
public interface GameActivityModel extends BaseGameActivityModel {
}
