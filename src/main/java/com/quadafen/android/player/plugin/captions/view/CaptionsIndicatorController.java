/*
 * Mirrors caption controller events into the drawable state of an indicator ImageView, so a
 * state-list drawable can show whether captions are supported, available, broken or enabled. Each
 * event adds or removes one state constant in a set and then replaces the image state with the
 * set's full contents. Every read and write of that set happens only inside tasks posted to
 * uiScheduler, never on the thread that delivers the event.
 */
package com.quadafen.android.player.plugin.captions.view;

import android.widget.ImageView;

import com.quadafen.android.player.plugin.captions.CaptionsController;
import com.quadafen.android.player.plugin.captions.CaptionsPlugin;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.util.PrimitiveArrays;

import java.util.HashSet;
import java.util.Set;

public class CaptionsIndicatorController extends CaptionsController.ObserverBase {

    private final ImageView captionsIndicator;
    private final Scheduler uiScheduler;
    /**
     * Holds each active state once; HashSet ignores duplicate adds, so a repeated event leaves the
     * image state unchanged.
     */
    private final Set<Integer> captionsState;

    public CaptionsIndicatorController(ImageView captionsIndicator, Scheduler uiScheduler) {
        this.captionsIndicator = captionsIndicator;
        this.uiScheduler = uiScheduler;
        captionsState = new HashSet<>();
        // Starts from an empty extra state; true merges it with the view's own base drawable state
        // rather than replacing it.
        uiScheduler.post(() -> captionsIndicator.setImageState(new int[0], true));
    }

    @Override
    public void captionsSupportChangedTo(boolean supported) {
        if (supported) {
            addIndicatorState(CaptionsPlugin.STATE_CAPTIONS_SUPPORTED);
        } else {
            removeIndicatorState(CaptionsPlugin.STATE_CAPTIONS_SUPPORTED);
        }
    }

    @Override
    public void captionsAvailabilityChangedTo(CaptionsController.CaptionsAvailability availability) {
        // AVAILABLE and BROKEN are set independently, so any other availability value clears both.
        if (availability == CaptionsController.CaptionsAvailability.AVAILABLE){
            addIndicatorState(CaptionsPlugin.STATE_CAPTIONS_AVAILABLE);
        } else {
            removeIndicatorState(CaptionsPlugin.STATE_CAPTIONS_AVAILABLE);
        }
        if (availability == CaptionsController.CaptionsAvailability.BROKEN){
            addIndicatorState(CaptionsPlugin.STATE_CAPTIONS_BROKEN);
        } else {
            removeIndicatorState(CaptionsPlugin.STATE_CAPTIONS_BROKEN);
        }
    }

    @Override
    public void captionsActivationChangedTo(boolean enabled) {
        if (enabled) {
            addIndicatorState(CaptionsPlugin.STATE_CAPTIONS_ENABLED);
        } else {
            removeIndicatorState(CaptionsPlugin.STATE_CAPTIONS_ENABLED);
        }
    }

    private void addIndicatorState(int state) {
        uiScheduler.post(() -> {
            captionsState.add(state);
            captionsIndicator.setImageState(PrimitiveArrays.intArrayFrom(captionsState), true);
        });
    }

    private void removeIndicatorState(int state) {
        uiScheduler.post(() -> {
            captionsState.remove(state);
            captionsIndicator.setImageState(PrimitiveArrays.intArrayFrom(captionsState), true);
        });
    }

}
