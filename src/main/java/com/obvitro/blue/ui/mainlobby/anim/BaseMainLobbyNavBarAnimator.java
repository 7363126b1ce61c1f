/*
 * Shared helpers for the nav bar animators. setup binds the annotated view fields from the
 * activity and stores the property selector's layout manager, and subclasses then build their
 * animators from those fields. The circular reveals are centred on the home button's on-screen
 * centre and use its inner radius, so one reveal can collapse a view onto the button and another
 * can grow a view out of it. setup must run before any helper that reads a bound field or the
 * layout manager, because both stay null until then.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityPresenter;

import io.codetail.animation.ViewAnimationUtils;

public class BaseMainLobbyNavBarAnimator {

    @BindView(R.id.main_navbar_property_selector)
    protected RecyclerView propertySelectorView;

    @BindView(R.id.main_nav_bar)
    protected ViewGroup mainNavBarLayout;
    @BindView(R.id.main_nav_bar_top_part)
    protected ViewGroup mainNavBarTopPart;

    @BindView(R.id.main_navbar_logo)
    protected View navBarLogoView;
    @BindView(R.id.main_navbar_grownups_button)
    protected View navBarGrownupsView;
    @BindView(R.id.main_navbar_helpshift_badge)
    protected View navBarNotificationBadge;
    @BindView(R.id.main_navbar_legal_button)
    protected View navBarLegalView;
    @BindView(R.id.main_navbar_games_button)
    protected View navBarGamesButton;
    @BindView(R.id.main_navbar_games_button_container)
    protected View navBarGamesButtonContainer;
    @BindView(R.id.main_navbar_home_button)
    protected View navBarHomeButton;
    @BindView(R.id.main_navbar_home_button_icon)
    protected View navBarHomeButtonIcon;
    @BindView(R.id.main_navbar_drop_shadow)
    protected View navBarDropShadowView;

    protected final MainLobbyActivityPresenter presenter;
    protected final MainLobbyNavBarPositioner positioner;

    /**
     * Supplied through setup rather than bound by id; subclasses read its current children, which
     * are only the item views attached to the list at that moment.
     */
    protected RecyclerView.LayoutManager propertySelectorLayoutManager;

    public BaseMainLobbyNavBarAnimator(MainLobbyActivityPresenter presenter,
                                       MainLobbyNavBarPositioner positioner) {
        this.presenter = presenter;
        this.positioner = positioner;
    }

    public void setup(Activity activity, RecyclerView.LayoutManager propertySelectorLayoutManager) {
        // The binding class looks up every id as required, so a missing or mistyped view fails
        // here rather than later inside an animation.
        ButterKnife.bind(this, activity);
        this.propertySelectorLayoutManager = propertySelectorLayoutManager;
    }

    /**
     * Inflates a new animator instance on each call, so one XML resource can drive many views at
     * once, each with its own delay.
     */
    protected Animator loadAnimator(View view, int animatorResId, long startDelay) {
        Animator animator = AnimatorInflater.loadAnimator(view.getContext(), animatorResId);
        animator.setTarget(view);
        animator.setStartDelay(startDelay);
        return animator;
    }

    protected Animator viewTranslationYAnimator(View view, long startDelay, long duration,
                                                int fromDistance, int toDistance) {
        // Moves the view from fromDistance to toDistance pixels along Y; for example, (-120, 0)
        // slides a view down from 120 px above its laid-out position into place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromDistance, toDistance);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }

    /**
     * Shrinks the visible circle of the view from radiusFrom down to the home button's inner
     * radius, centred on the button.
     */
    protected Animator createCircularRevealToHomeButtonAnimator(View view, int radiusFrom) {
        int[] center = getHomeButtonCenter();
        return ViewAnimationUtils.createCircularReveal(view, center[0], center[1], radiusFrom,
                getHomeButtonRadius());
    }

    /**
     * The mirror of the collapse above: the circle grows from the home button's inner radius out
     * to radiusTo.
     */
    protected Animator createCircularRevealFromHomeButtonAnimator(View view, int radiusTo) {
        int[] center = getHomeButtonCenter();
        return ViewAnimationUtils.createCircularReveal(view, center[0], center[1], getHomeButtonRadius(),
                radiusTo);
    }

    protected int getViewHeightWithTopMargin(View view) {
        // The cast requires layout params that support margins. Height 100 with top margin 20
        // gives 120, which is the distance needed to lift the view clear of its slot.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        return view.getHeight() + lp.topMargin;
    }

    /**
     * Intended as an update callback for an integer ValueAnimator. Each frame writes the animated
     * value as the layout height, and setLayoutParams then requests a new layout.
     */
    protected void updateViewHeight(ValueAnimator animation, View view) {
        int height = (Integer) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    protected void scaleViewToZero(View view) {
        scaleView(view, 0f);
    }

    protected void resetScaleOnView(View view) {
        scaleView(view, 1f);
    }

    protected boolean hasGamesHeader(View view) {
        // Searches the view itself and all of its descendants for the games_header id.
        return view.findViewById(R.id.games_header) != null;
    }

    private void scaleView(View view, float scale) {
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    private int[] getHomeButtonCenter() {
        int[] homeButtonCenter = new int[2];
        navBarHomeButton.getLocationOnScreen(homeButtonCenter);
        // getLocationOnScreen yields the top-left corner, and adding half the size moves it to the
        // centre. For example, a corner at (40, 600) on a 96x96 button gives (88, 648).
        homeButtonCenter[0] += navBarHomeButton.getWidth() / 2;
        homeButtonCenter[1] += navBarHomeButton.getHeight() / 2;
        return homeButtonCenter;
    }

    private int getHomeButtonRadius() {
        Resources res = navBarHomeButton.getResources();
        int homeButtonPadding = res.getDimensionPixelSize(R.dimen.main_navbar_home_button_padding_in_image);
        // The padding is subtracted on both sides and the result halved: a 96 px button with 12 px
        // padding gives (96 - 24) / 2 = 36.
        return (navBarHomeButton.getWidth() - 2 * homeButtonPadding) / 2;
    }
}
