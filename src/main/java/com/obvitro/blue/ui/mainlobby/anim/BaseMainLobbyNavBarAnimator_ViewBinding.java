/*
 * Connects a BaseMainLobbyNavBarAnimator to its views. The constructor looks up each of the twelve
 * ids in source and writes the matching protected field, and unbind clears them all again. Because
 * the fields are assigned directly, they must stay non-private in the animator.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class BaseMainLobbyNavBarAnimator_ViewBinding implements Unbinder {
  private BaseMainLobbyNavBarAnimator target;

  @UiThread
  public BaseMainLobbyNavBarAnimator_ViewBinding(BaseMainLobbyNavBarAnimator target, View source) {
    this.target = target;

    // Every lookup is required: a missing id fails with the quoted field name in the message. The
    // typed form also casts the view to the given class.
    target.propertySelectorView = Utils.findRequiredViewAsType(source, R.id.main_navbar_property_selector, "field 'propertySelectorView'", RecyclerView.class);
    target.mainNavBarLayout = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'mainNavBarLayout'", ViewGroup.class);
    target.mainNavBarTopPart = Utils.findRequiredViewAsType(source, R.id.main_nav_bar_top_part, "field 'mainNavBarTopPart'", ViewGroup.class);
    // These fields are declared as plain View, so no cast is needed.
    target.navBarLogoView = Utils.findRequiredView(source, R.id.main_navbar_logo, "field 'navBarLogoView'");
    target.navBarGrownupsView = Utils.findRequiredView(source, R.id.main_navbar_grownups_button, "field 'navBarGrownupsView'");
    target.navBarNotificationBadge = Utils.findRequiredView(source, R.id.main_navbar_helpshift_badge, "field 'navBarNotificationBadge'");
    target.navBarLegalView = Utils.findRequiredView(source, R.id.main_navbar_legal_button, "field 'navBarLegalView'");
    target.navBarGamesButton = Utils.findRequiredView(source, R.id.main_navbar_games_button, "field 'navBarGamesButton'");
    target.navBarGamesButtonContainer = Utils.findRequiredView(source, R.id.main_navbar_games_button_container, "field 'navBarGamesButtonContainer'");
    target.navBarHomeButton = Utils.findRequiredView(source, R.id.main_navbar_home_button, "field 'navBarHomeButton'");
    target.navBarHomeButtonIcon = Utils.findRequiredView(source, R.id.main_navbar_home_button_icon, "field 'navBarHomeButtonIcon'");
    target.navBarDropShadowView = Utils.findRequiredView(source, R.id.main_navbar_drop_shadow, "field 'navBarDropShadowView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMainLobbyNavBarAnimator target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any repeat call hit the check above.
    this.target = null;

    // After this, the animator no longer refers to the activity's views, and any helper that reads
    // these fields would dereference null.
    target.propertySelectorView = null;
    target.mainNavBarLayout = null;
    target.mainNavBarTopPart = null;
    target.navBarLogoView = null;
    target.navBarGrownupsView = null;
    target.navBarNotificationBadge = null;
    target.navBarLegalView = null;
    target.navBarGamesButton = null;
    target.navBarGamesButtonContainer = null;
    target.navBarHomeButton = null;
    target.navBarHomeButtonIcon = null;
    target.navBarDropShadowView = null;
  }
}
