/*
 * Captions button whose visibility follows caption availability once a real PlayerControlsWrapper
 * is attached. Until then, the NONE sentinel lets requested visibility pass through unchanged.
 */
package com.obvitro.blue.ui.video.views;

import android.content.Context;
import android.util.AttributeSet;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.ui.common.views.ColorFilter;

public class ClosedCaptionsImageView extends ColorFilter.ImageButton {
    private PlayerControlsWrapper playerControlsWrapper = PlayerControlsWrapper.NONE;

    public ClosedCaptionsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClosedCaptionsImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayerControlsWrapper(PlayerControlsWrapper playerControlsWrapper) {
        this.playerControlsWrapper = playerControlsWrapper;
    }

    @Override
    public void setVisibility(int visibility) {
        if (playerControlsWrapper != PlayerControlsWrapper.NONE) {
            // This overrides the caller's value, so setVisibility(VISIBLE) still yields GONE when
            // captions are unavailable.
            visibility = playerControlsWrapper.areCaptionsAvailable() ? VISIBLE : GONE;
        }
        super.setVisibility(visibility);
    }
}
