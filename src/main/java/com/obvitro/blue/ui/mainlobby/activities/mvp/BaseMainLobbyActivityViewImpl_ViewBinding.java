/*
 * Connects the lobby base view's five view fields to views found by id under a root view, and
 * clears them again on unbind. The constructor fails at once if any id is missing or, for typed
 * fields, if the view is of the wrong class. unbind may be called only once.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.views.bala.BaseBalaNotificationView;
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView;

public class BaseMainLobbyActivityViewImpl_ViewBinding implements Unbinder {
  private BaseMainLobbyActivityViewImpl target;

  public BaseMainLobbyActivityViewImpl_ViewBinding(BaseMainLobbyActivityViewImpl target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is absent.
    target.contentView = Utils.findRequiredView(source, R.id.main_lobby_activity, "field 'contentView'");
    target.propertySelectorView = Utils.findRequiredViewAsType(source, R.id.main_navbar_property_selector, "field 'propertySelectorView'", RecyclerView.class);
    target.balaNotificationView = Utils.findRequiredViewAsType(source, R.id.bala_notification_view, "field 'balaNotificationView'", BaseBalaNotificationView.class);
    target.tveMessageView = Utils.findRequiredView(source, R.id.tve_display_message, "field 'tveMessageView'");
    target.flumpAnimationView = Utils.findRequiredViewAsType(source, R.id.flump_animation_view, "field 'flumpAnimationView'", FlumpAnimationView.class);
  }

  @Override
  public void unbind() {
    BaseMainLobbyActivityViewImpl target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this object's references to the old layout's views.
    target.contentView = null;
    target.propertySelectorView = null;
    target.balaNotificationView = null;
    target.tveMessageView = null;
    target.flumpAnimationView = null;
  }
}
