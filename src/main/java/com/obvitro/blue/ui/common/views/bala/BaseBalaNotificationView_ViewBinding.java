/*
 * Wires BaseBalaNotificationView's title and body text fields and its dismiss-icon click handler
 * to views in the inflated layout, then releases them on unbind. The constructor looks up each
 * view by id and fails if one is missing. It keeps the dismiss view so that unbind can detach its
 * listener.
 */
package com.obvitro.blue.ui.common.views.bala;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class BaseBalaNotificationView_ViewBinding implements Unbinder {
  private BaseBalaNotificationView target;

  private View view2131361883;

  public BaseBalaNotificationView_ViewBinding(final BaseBalaNotificationView target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.bala_notification_title_text, "field 'titleTextView'", TextView.class);
    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.bala_notification_body_text, "field 'bodyTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bala_notification_icon_dismiss, "method 'onDismissButtonClicked'");
    view2131361883 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not accept
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDismissButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseBalaNotificationView target = this.target;
    // Nulling target first means a second unbind throws rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bodyTextView = null;

    view2131361883.setOnClickListener(null);
    view2131361883 = null;
  }
}
