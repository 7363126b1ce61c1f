/*
 * Lobby presenter callbacks that the view invokes. Each nav bar button has a Pressed method,
 * called on touch down, and a Clicked method, called on the completed click; there are also two
 * animation-finished notices.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

public interface MainLobbyActivityPresenter
        extends BaseMainLobbyActivityPresenter<MainLobbyActivityModel, MainLobbyActivityView> {

    public void onNavBarHideAnimationFinished();

    public void onContentBlocksHideAnimationFinished();

    public void onShowGrownupsButtonPressed();

    public void onShowGrownupsButtonClicked();

    public void onShowPrivacyButtonPressed();

    public void onShowPrivacyButtonClicked();

    public void onGamesButtonPressed();

    public void onGamesButtonClicked();

    public void onHomeButtonPressed();

    public void onHomeButtonClicked();
}
