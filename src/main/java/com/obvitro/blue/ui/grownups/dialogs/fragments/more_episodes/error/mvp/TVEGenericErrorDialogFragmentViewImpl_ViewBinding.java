/*
 * Butter Knife binding that fills the error view's subtitle text view and default strings from the
 * layout and resources, after the base class binds the inherited fields; unbind reverses this.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class TVEGenericErrorDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private TVEGenericErrorDialogFragmentViewImpl target;

  public TVEGenericErrorDialogFragmentViewImpl_ViewBinding(TVEGenericErrorDialogFragmentViewImpl target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no subtitle_text_view or if that view is not a TextView.
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_text_view, "field 'subtitleTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Strings are read through the source view's context, so they follow that context's locale.
    target.defaultSubtitle = res.getString(R.string.please_try_again);
    target.defaultDescription = res.getString(R.string.error_while_processing_request_try_again);
  }

  @Override
  public void unbind() {
    TVEGenericErrorDialogFragmentViewImpl target = this.target;
    // A second unbind fails here because the first unbind cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subtitleTextView = null;

    // This class clears its own field before the base class releases its bindings.
    super.unbind();
  }
}
