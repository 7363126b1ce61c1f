/*
 * Portrait nav bar positioner. After the parent has applied the nav bar translation, it moves the
 * bottom container and the drop shadow along with the bar, but never higher than the bottom-part
 * threshold. The drop-shadow view is injected through a Butter Knife binding.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.view.View;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;

public class PortraitMainLobbyNavBarPositioner extends MainLobbyNavBarPositioner {

    @BindView(R.id.main_navbar_drop_shadow)
    protected View mainNavBarDropShadowView;

    public PortraitMainLobbyNavBarPositioner(MainNavBarVisibilityChangesListener visibilityChangesListener) {
        super(visibilityChangesListener);
    }

    @Override
    protected void updateNavBarTranslation() {
        super.updateNavBarTranslation();
        // Skipped when the bottom container is null or not VISIBLE, which leaves both translations
        // unchanged. Example: a bar at -150 with a threshold of 80 gives max(-150, -80) = -80, so
        // the bottom part stops at -80; a bar at -30 moves both to -30.
        if (mainNavBarBottomContainer != null && mainNavBarBottomContainer.getVisibility() == View.VISIBLE) {
            // Keep the bottom part and its shadow within the translation threshold
            float translationValue = Math.max(
                    mainNavBarLayout.getTranslationY(), -mainNavBarBottomPartTranslationThreshold);
            mainNavBarBottomContainer.setTranslationY(translationValue);
            mainNavBarDropShadowView.setTranslationY(translationValue);
        }
    }
}
