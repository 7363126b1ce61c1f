/*
 * Lobby model that also reports whether the games hub is turned on.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

public interface MainLobbyActivityModel extends BaseMainLobbyActivityModel {
    public boolean isGamesHubEnabled();
}
