/*
 * Butter Knife binding for the portrait positioner. It lets the parent binding fill the shared
 * fields first, then looks up the drop-shadow view. Unbinding clears that field before delegating
 * to the parent, and it rejects a second call.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.view.View;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

/**
 * Class that handles the matching of {@link butterknife.BindView} annotations to views in
 * {@link PortraitMainLobbyNavBarPositioner}
 */
public class PortraitMainLobbyNavBarPositioner_ViewBinding extends MainLobbyNavBarPositioner_ViewBinding {
    private PortraitMainLobbyNavBarPositioner target;

    public PortraitMainLobbyNavBarPositioner_ViewBinding(PortraitMainLobbyNavBarPositioner target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView fails when the source has no main_navbar_drop_shadow view; the quoted
        // field name is used in that failure message.
        target.mainNavBarDropShadowView = Utils.findRequiredView(source, R.id.main_navbar_drop_shadow, "field 'mainNavBarDropShadowView'");
    }

    @Override
    public void unbind() {
        PortraitMainLobbyNavBarPositioner target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainNavBarDropShadowView = null;
        super.unbind();
    }
}
