/*
 * Contract for showing the player controls root, asking whether captions are available and being
 * told when that changes; NONE is a do-nothing implementation.
 */
package com.obvitro.blue.common.vmncomponents.wrappers;

/**
 * Control the showing of player controls and receive updates on captions controls
 */
public interface PlayerControlsWrapper {
    void setControlsRootShowing(boolean showing);
    void setOnCaptionsAvailabilityChangedListener(OnCaptionsAvailabilityChangedListener listener);
    boolean areCaptionsAvailable();
    void updateControlsContent();

    interface OnCaptionsAvailabilityChangedListener {
        void onCaptionsAvailabilityChanged(boolean captionsAvailable);
    }

    interface OnCaptionsEnabledChangedListener {
        void onCaptionsEnabledChanged(boolean captionsEnabled);
    }


    /**
     * NONE stores no listener and always reports captions as unavailable, so a listener set on it
     * is never called and code can hold it where no real controls exist.
     */
    PlayerControlsWrapper NONE = new PlayerControlsWrapper() {
        @Override
        public void setControlsRootShowing(boolean showing) {
            // no-op
        }

        @Override
        public void setOnCaptionsAvailabilityChangedListener(OnCaptionsAvailabilityChangedListener listener) {
            // no-op
        }

        @Override
        public boolean areCaptionsAvailable() {
            return false;
        }

        @Override
        public void updateControlsContent() {
            // no-op
        }
    };

}
