/*
 * Lobby view operations the presenter drives: shifting the property selector briefly, running the
 * nav bar hide and show animations, and toggling the home and games buttons.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.view.View;

public interface MainLobbyActivityView extends BaseMainLobbyActivityView<MainLobbyActivityPresenter> {

    /**
     * Told when the user starts dragging the property selector, not when code scrolls it.
     */
    public interface PropertySelectorUserScrolledListener {

        public void onPropertySelectorUserScrolled();
    }

    public void setPropertySelectorUserScrolledListener(PropertySelectorUserScrolledListener listener);

    public void shiftTemporarilyPropertySelector();

    public void cancelRevertingPropertySelectorShift();

    public void cancelAnimatingHidingNavBar();

    public void endAnimatingHidingNavBar();

    public void animateHidingNavBar(View rootView, boolean animateReverse);

    public void animateShowingNavBarOnLeavingHub(View rootView);

    public void endAnimatingShowingNavBarOnLeavingHub();

    public void animateShowingNavBarOnLobbyLoad();

    public boolean isAnimatingHidingNavBar();

    public void showOnlyHomeButton();

    public void hideGamesButtonImmediate();

    public void shouldGamesButtonBeShown(boolean shouldGamesButtonBeShown);

    /**
     * Pixels read from a dimension resource. The implementation also uses this value to raise the
     * drop shadow when the games button is hidden.
     */
    public int getNoGamesHubShift();
}
