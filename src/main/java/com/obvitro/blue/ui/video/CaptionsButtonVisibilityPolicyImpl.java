/*
 * Shows the captions button when the wrapper reports that captions are available, and sets it to
 * GONE otherwise. It keeps the button in step by registering a listener that applies the same rule
 * on every later availability change.
 */
package com.obvitro.blue.ui.video;

import android.view.View;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.ui.video.views.ClosedCaptionsImageView;

public class CaptionsButtonVisibilityPolicyImpl implements CaptionsButtonVisibilityPolicy {

    @Override
    public void apply(ClosedCaptionsImageView closedCaptionsImageView,
                      PlayerControlsWrapper playerControlsWrapper) {
        setVisibility(closedCaptionsImageView, playerControlsWrapper.areCaptionsAvailable());
        playerControlsWrapper.setOnCaptionsAvailabilityChangedListener(
                available -> setVisibility(closedCaptionsImageView, available));
    }

    private void setVisibility(View closedCaptionsImageView, boolean captionsAreAvailable) {
        // GONE rather than INVISIBLE, so the button takes up no layout space while captions are
        // unavailable.
        closedCaptionsImageView.setVisibility(captionsAreAvailable ? View.VISIBLE: View.GONE);
    }
}
