/*
 * Declares how the closed-captions button's visibility is set from the player controls wrapper.
 */
package com.obvitro.blue.ui.video;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.ui.video.views.ClosedCaptionsImageView;

public interface CaptionsButtonVisibilityPolicy {

    void apply(ClosedCaptionsImageView closedCaptionsImageView,
               PlayerControlsWrapper playerControlsWrapper);
}
