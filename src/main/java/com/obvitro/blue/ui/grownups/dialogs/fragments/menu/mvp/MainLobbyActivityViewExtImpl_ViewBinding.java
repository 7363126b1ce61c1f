/*
 * Binds the two badge fields of MainLobbyActivityViewExtImpl to views inside the given source
 * view. unbind clears them again; the binding can be used for only one unbind.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.menu.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class MainLobbyActivityViewExtImpl_ViewBinding implements Unbinder {
  private MainLobbyActivityViewExtImpl target;

  @UiThread
  public MainLobbyActivityViewExtImpl_ViewBinding(MainLobbyActivityViewExtImpl target,
      View source) {
    this.target = target;

    // This is the untyped lookup, since the field is a plain View. It still throws if the id is
    // absent.
    target.helpshiftBadgeView = Utils.findRequiredView(source, R.id.main_navbar_helpshift_badge, "field 'helpshiftBadgeView'");
    target.helpshiftBadgeTextView = Utils.findRequiredViewAsType(source, R.id.helpshift_notification_badge_textview, "field 'helpshiftBadgeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLobbyActivityViewExtImpl target = this.target;
    // A second call throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helpshiftBadgeView = null;
    target.helpshiftBadgeTextView = null;
  }
}
