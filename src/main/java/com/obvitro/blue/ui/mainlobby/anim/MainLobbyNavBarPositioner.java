/*
 * Tracks how far the main nav bar is shifted up as content scrolls and applies that offset as its
 * translationY, clamped between zero and minus the top-part threshold. Scroll deltas arrive
 * through translateMainNavBarPositionBy and absolute positions through
 * translateMainNavBarPositionTo; both are ignored while the bar is locked. Locking pins the bar at
 * 0 but keeps the stored offset for unlocking. The offset also drives a scale shared by
 * viewsToScale and fires listener callbacks when the top part fully hides or starts to show. setup
 * must run first; the offset and lock state are saved to and restored from a Bundle.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;

import java.util.List;

public class MainLobbyNavBarPositioner {

    private static final String SAVED_INSTANCE_STATE_NAVBAR_TRANSLATION = "MainLobbyNavBarPositioner.navbar_translation";
    private static final String SAVED_INSTANCE_STATE_NAVBAR_IS_LOCKED = "MainLobbyNavBarPositioner.navbar_is_locked";
    private static final float VIEW_SCALE_NORMAL = 1.0F;

    /**
     * Always within [-threshold, 0]; negative values move the bar up, so -40 means 40 px up.
     */
    private int totalMainNavBarTranslation;

    @BindView(R.id.main_nav_bar)
    protected ViewGroup mainNavBarLayout;

    protected View mainNavBarBottomContainer;
    protected int mainNavBarTopPartTranslationThreshold;
    protected int mainNavBarBottomPartTranslationThreshold;
    /**
     * Derived from the offset: 1 at rest, falling to 0 once the offset reaches half the threshold.
     */
    private float currentViewsScale = VIEW_SCALE_NORMAL;

    private boolean isNavBarLocked;
    protected List<View> viewsToScale;

    public interface MainNavBarVisibilityChangesListener {

        public void onTopNavBarPartBecomesVisible();

        public void onTopNavBarPartBecomesCompletelyGone();
    }

    protected final MainNavBarVisibilityChangesListener listener;

    public MainLobbyNavBarPositioner(MainNavBarVisibilityChangesListener listener) {
        this.listener = listener;
    }

    public void setup(Activity activity, List<View> viewsToScale, int mainNavBarTopPartTranslationThreshold,
                      int mainNavBarBottomPartTranslationThreshold, View mainNavBarBottomContainer) {
        ButterKnife.bind(this, activity);
        this.viewsToScale = viewsToScale;
        this.mainNavBarBottomContainer = mainNavBarBottomContainer;
        this.mainNavBarTopPartTranslationThreshold = mainNavBarTopPartTranslationThreshold;
        this.mainNavBarBottomPartTranslationThreshold = mainNavBarBottomPartTranslationThreshold;
    }

    public void lockNavBar() {
        isNavBarLocked = true;
        // The bar is pinned at 0 while totalMainNavBarTranslation is kept, so unlocking can
        // restore it.
        updateNavBarTranslation();
    }

    public void unlockNavBar() {
        isNavBarLocked = false;
        // The stored offset is negative, so it is negated back into the positive upward distance
        // that translateMainNavBarPositionTo takes.
        translateMainNavBarPositionTo(-totalMainNavBarTranslation);
    }

    public void resetMainNavBarPosition() {
        translateMainNavBarPositionTo(0);
        updateScalableViews();
    }

    public void translateMainNavBarPositionBy(int translationBy) {
        if (translationBy == 0 || isNavBarLocked) {
            return;
        }
        // A positive delta moves the bar up. With threshold 100, a delta of 30 from 0 gives -30,
        // and a further delta of 90 clamps at -100.
        totalMainNavBarTranslation -= translationBy;
        totalMainNavBarTranslation = ensureRange(totalMainNavBarTranslation,
                -mainNavBarTopPartTranslationThreshold, 0);

        // Must run before updateNavBarTranslation, because it compares the new offset with the
        // translation still on the view, which is the previous one.
        detectTopBarVisibilityChanges();
        updateNavBarTranslation();

        updateScalableViews();
    }

    public void translateMainNavBarPositionTo(int translationTo) {
        if (isNavBarLocked) {
            return;
        }
        // translationTo is a positive upward distance; for example, 50 stores -50.
        totalMainNavBarTranslation = -translationTo;
        totalMainNavBarTranslation = ensureRange(totalMainNavBarTranslation,
                -mainNavBarTopPartTranslationThreshold, 0);

        updateNavBarTranslation();

        // Only recomputes the scale; the views in viewsToScale are not rescaled by this call.
        calculateCurrentViewsScale();
    }

    public float getCurrentViewsScale() {
        return currentViewsScale;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVED_INSTANCE_STATE_NAVBAR_TRANSLATION, totalMainNavBarTranslation);
        outState.putBoolean(SAVED_INSTANCE_STATE_NAVBAR_IS_LOCKED, isNavBarLocked);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        isNavBarLocked = savedInstanceState.getBoolean(SAVED_INSTANCE_STATE_NAVBAR_IS_LOCKED);
        // The saved value is the negative offset, so negating it gives the positive distance that
        // translateMainNavBarPositionTo expects.
        translateMainNavBarPositionTo(-savedInstanceState.getInt(SAVED_INSTANCE_STATE_NAVBAR_TRANSLATION));
        updateScalableViews();
    }

    protected void updateNavBarTranslation() {
        if (isNavBarLocked) {
            mainNavBarLayout.setTranslationY(0);
        } else {
            mainNavBarLayout.setTranslationY(totalMainNavBarTranslation);
        }
    }

    private void detectTopBarVisibilityChanges() {
        if (isTopPartCompletelyGone()) {
            // Fires only on a crossing: the bar was fully hidden and the new offset falls short of
            // the threshold, for example going from -100 to -80 with threshold 100.
            if (-totalMainNavBarTranslation < mainNavBarTopPartTranslationThreshold && listener != null) {
                listener.onTopNavBarPartBecomesVisible();
            }
        } else {
            // The opposite crossing: the bar was not fully hidden and the offset now reaches the
            // threshold.
            if (-totalMainNavBarTranslation >= mainNavBarTopPartTranslationThreshold && listener != null) {
                listener.onTopNavBarPartBecomesCompletelyGone();
            }
        }
    }

    private boolean isTopPartCompletelyGone() {
        // Reads the translation currently on the view, truncated to int, which is the last offset
        // applied.
        return -(int) mainNavBarLayout.getTranslationY() == mainNavBarTopPartTranslationThreshold;
    }

    private void updateScalableViews() {
        calculateCurrentViewsScale();
        for (View view : viewsToScale) {
            scaleView(view);
        }
    }

    private void calculateCurrentViewsScale() {
        // The scale falls twice as fast as the offset grows. With threshold 100, an offset of -25
        // gives 1 - 0.25 * 2 = 0.5, and -50 gives 0.
        currentViewsScale = VIEW_SCALE_NORMAL - ((float) -totalMainNavBarTranslation /
                (float) mainNavBarTopPartTranslationThreshold)
                * ((float) 2);

        // Offsets beyond half the threshold would go negative, for example -75 gives -0.5, so the
        // scale is clamped at 0.
        if (currentViewsScale < 0) {
            currentViewsScale = 0;
        }
    }

    private void scaleView(View view) {
        view.setScaleX(currentViewsScale);
        view.setScaleY(currentViewsScale);
    }

    private int ensureRange(int value, int min, int max) {
        // Clamps value into [min, max]; this holds as long as min does not exceed max, which here
        // means the threshold is not negative.
        return Math.min(Math.max(value, min), max);
    }
}
