/*
 * Binds the views and strings of an inflated item layout into a TveViewHolder, wires up its
 * sign-out button, and releases the view bindings on unbind. The constructor looks up each
 * required view in source and stores it on the target. It also installs a debounced click listener
 * that calls onClickSignOutButton, and reads two strings from the source view's resources. unbind
 * nulls the view fields and removes the listener.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;

public class TveViewHolder_ViewBinding implements Unbinder {
  private TveViewHolder target;

  /**
   * Keeps the sign-out button so unbind can detach its click listener; set to null in unbind.
   */
  private View view2131362432;

  public TveViewHolder_ViewBinding(final TveViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, if source has no view with this
    // id.
    target.moreEpisodesButton = Utils.findRequiredView(source, R.id.enjoy_more_button, "field 'moreEpisodesButton'");
    target.providerContainer = Utils.findRequiredView(source, R.id.provider_container, "field 'providerContainer'");
    target.providerImage = Utils.findRequiredViewAsType(source, R.id.provider_image, "field 'providerImage'", NickFrescoDraweeV2View.class);
    target.providerSignedInTextView = Utils.findRequiredViewAsType(source, R.id.provider_signed_in_text_view, "field 'providerSignedInTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.provider_sign_out_button, "method 'onClickSignOutButton'");
    view2131362432 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so rapid taps
    // reach onClickSignOutButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignOutButton();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // These string fields are not cleared by unbind.
    target.providerDefaultTitle = res.getString(R.string.you_are_signed_in_with);
    target.providerTitleNoImage = res.getString(R.string.you_are_signed_in);
  }

  @Override
  public void unbind() {
    TveViewHolder target = this.target;
    // A null target marks this binding as already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moreEpisodesButton = null;
    target.providerContainer = null;
    target.providerImage = null;
    target.providerSignedInTextView = null;

    view2131362432.setOnClickListener(null);
    view2131362432 = null;
  }
}
