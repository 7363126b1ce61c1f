/*
 * Binds the view implementation's flipper, get-started container and fragment holder from the
 * inflated layout. It routes debounced clicks on the get-started button to
 * onGetStartedButtonClicked. unbind reverses this: it clears those fields and the click listener,
 * then lets the parent binding clean up its own part.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class BaseMoreEpisodesDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private BaseMoreEpisodesDialogFragmentViewImpl target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tveGetStartedButton;

  public BaseMoreEpisodesDialogFragmentViewImpl_ViewBinding(BaseMoreEpisodesDialogFragmentViewImpl target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required. A missing id or a wrong view type makes construction fail with a
    // message that names the field or method.
    target.tveGetStartedFlipper = Utils.findRequiredViewAsType(source, R.id.tve_get_started_flipper, "field 'tveGetStartedFlipper'", ViewFlipper.class);
    target.tveGetStartedContainer = Utils.findRequiredView(source, R.id.tve_get_started_container, "field 'tveGetStartedContainer'");
    target.tveFragmentHolder = Utils.findRequiredViewAsType(source, R.id.tve_fragment_holder, "field 'tveFragmentHolder'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tve_get_started_button, "method 'onGetStartedButtonClicked'");
    tveGetStartedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseMoreEpisodesDialogFragmentViewImpl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tveGetStartedFlipper = null;
    target.tveGetStartedContainer = null;
    target.tveFragmentHolder = null;

    tveGetStartedButton.setOnClickListener(null);
    tveGetStartedButton = null;

    super.unbind();
  }
}
