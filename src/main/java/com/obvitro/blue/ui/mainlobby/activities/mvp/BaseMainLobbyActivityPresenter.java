/*
 * Presenter contract for the lobby, notified when the content view is laid out.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

public interface BaseMainLobbyActivityPresenter<M extends BaseMainLobbyActivityModel, V extends BaseMainLobbyActivityView> {

    void onContentViewLayout();

}
