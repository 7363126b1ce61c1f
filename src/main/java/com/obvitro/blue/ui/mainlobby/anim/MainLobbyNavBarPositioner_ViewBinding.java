/*
 * Connects a MainLobbyNavBarPositioner to its single view: the constructor looks up main_nav_bar
 * in source as a required ViewGroup, and unbind sets it back to null.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class MainLobbyNavBarPositioner_ViewBinding implements Unbinder {
  private MainLobbyNavBarPositioner target;

  @UiThread
  public MainLobbyNavBarPositioner_ViewBinding(MainLobbyNavBarPositioner target, View source) {
    this.target = target;

    target.mainNavBarLayout = Utils.findRequiredViewAsType(source, R.id.main_nav_bar, "field 'mainNavBarLayout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainLobbyNavBarPositioner target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainNavBarLayout = null;
  }
}
