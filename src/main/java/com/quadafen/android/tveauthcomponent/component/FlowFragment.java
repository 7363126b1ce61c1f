package com.quadafen.android.tveauthcomponent.component;

/**
 * This interface describes a set of calls that a fragment can use to interact with its parent
 * activity in order to execute some actions.
 */
interface FlowFragment {
    /**
     * UI interaction callback
     */
    public interface UiInteractCallback {
        /**
         * Hide on-screen keyboard
         */
        void hideKeyboard();
    }
}
