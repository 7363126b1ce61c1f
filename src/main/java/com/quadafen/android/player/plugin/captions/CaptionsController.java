/*
 * Defines how callers control captions: they query availability, switch captions on or off, open
 * or close the options editor, and force a side-car caption refresh. Observers registered through
 * the Delegator base receive availability, activation and failure callbacks.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.plugin.captions.view.CaptionsView;
import com.quadafen.mgmt.Delegator;
import com.quadafen.util.PlayerException;

public interface CaptionsController extends Delegator<CaptionsController.Observer> {

    /**
     * No-op Observer, so implementers override only the callbacks they need.
     * captionsSupportChangedTo is an extra method that Observer does not declare.
     */
    class ObserverBase implements Observer {
        @Override public void captionsAvailabilityChangedTo(final CaptionsAvailability availability) {}
        @Override public void captionsActivationChangedTo(final boolean active) {}
        @Override public void captionsFailed(final PlayerException error) {}
        
        @SuppressWarnings("WeakerAccess")
        public void captionsSupportChangedTo(final boolean supported) {}
    }
    
    interface Observer {
        void captionsAvailabilityChangedTo(final CaptionsAvailability availability);
        void captionsActivationChangedTo(final boolean active);
        void captionsFailed(final PlayerException error);
    }

    enum CaptionsAvailability {NOT_AVAILABLE, AVAILABLE, BROKEN}

    boolean areCaptionsAvailable();

    void setCaptionsActive(boolean activated);

    void toggleCaptionsEnabledState();

    void showCaptionOptions();

    void showCaptionsOptionsEditor();

    void hideCaptionsOptionsEditor();

    void toggleCaptionsOptionsEditor();

    void forceUpdateSideCarCaption();

    CaptionsView getCaptionsView();

}
