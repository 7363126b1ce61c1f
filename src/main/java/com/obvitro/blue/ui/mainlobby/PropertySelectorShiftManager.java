/*
 * Temporarily shifts the property selector's items when the main lobby starts fresh, and skips the
 * shift when the lobby was recreated. A user scroll on the selector cancels the pending revert of
 * that shift.
 */
package com.obvitro.blue.ui.mainlobby;

import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityView;

public class PropertySelectorShiftManager {

    private final MainLobbyActivityView view;
    private boolean isMainLobbyRecreated;
    /**
     * Registered with the view in the constructor; any user scroll cancels whatever revert of the
     * temporary shift is pending.
     */
    private final MainLobbyActivityView.PropertySelectorUserScrolledListener propertySelectorUserScrolledListener =
            new MainLobbyActivityView.PropertySelectorUserScrolledListener() {
                @Override
                public void onPropertySelectorUserScrolled() {
                    view.cancelRevertingPropertySelectorShift();
                }
            };

    public PropertySelectorShiftManager(MainLobbyActivityView view) {
        this.view = view;
        view.setPropertySelectorUserScrolledListener(propertySelectorUserScrolledListener);
    }

    /**
     * Must run before shiftPropertySelectorItems; until it does, isMainLobbyRecreated is false and
     * the shift always happens.
     */
    public void setup(boolean isMainLobbyRecreated) {
        this.isMainLobbyRecreated = isMainLobbyRecreated;
    }

    public void shiftPropertySelectorItems() {
        // do not shift list items if the main lobby was recreated
        if (isMainLobbyRecreated) {
            return;
        }
        view.shiftTemporarilyPropertySelector();
    }
}
