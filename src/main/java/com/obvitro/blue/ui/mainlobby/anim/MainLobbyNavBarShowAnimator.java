/*
 * Builds and runs the staggered sequence that brings in the main lobby navigation bar, either when
 * the lobby loads or when leaving a hub screen. Each public entry point builds a list of per-view
 * animators, each with its own start delay counted from one shared start, and hands the list to a
 * single AnimatorSet that plays them together, so the delays alone set the order. That set is held
 * in currentAnimator until it ends: a new request while one runs is dropped, and
 * endShowingNavBarOnLeavingHub can jump it to its end. Several builders change views at once,
 * while the list is built, so those changes do not wait for the animation to start.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityPresenter;
import com.obvitro.olmec.media.animation.SimpleAnimationListener;
import com.obvitro.olmec.ui.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MainLobbyNavBarShowAnimator extends BaseMainLobbyNavBarAnimator {

    /**
     * When true, both sequences include the games button. It is read when the animator list is
     * built, so changing it only affects sequences requested afterwards.
     */
    protected boolean animateGamesButtonWithNavBar;

    /**
     * Non-null exactly while a show sequence runs. The end listener set in animateShowingNavBar
     * clears it, and that listener also fires when the set is cancelled or ended early.
     */
    private AnimatorSet currentAnimator;

    private ViewUtils viewUtils;

    public MainLobbyNavBarShowAnimator(
            MainLobbyActivityPresenter presenter,
            MainLobbyNavBarPositioner positioner,
            ViewUtils viewUtils) {
        super(presenter, positioner);
        this.viewUtils = viewUtils;
    }

    public void animateShowingNavBarOnLeavingHub(final View contentView) {
        animateShowingNavBar(createAnimatorsForLeavingHub(contentView));
    }

    public void animateShowingNavBarOnLobbyLoad() {
        animateShowingNavBar(createAnimatorsOnLobbyLoad());
    }

    /**
     * end() jumps every child to its final value and fires their end listeners. These include the
     * one that clears currentAnimator, the visibility changes and the presenter callback. It does
     * nothing when no sequence is running.
     */
    public void endShowingNavBarOnLeavingHub() {
        if (currentAnimator != null) {
            currentAnimator.end();
        }
    }

    public void setAnimateGamesButtonWithNavBar(boolean animateGamesButtonWithNavBar) {
        this.animateGamesButtonWithNavBar = animateGamesButtonWithNavBar;
    }

    // Ignored while a previous show animation is still running
    private void animateShowingNavBar(List<Animator> animatorList) {
        if (currentAnimator != null) {
            return;
        }
        // A fresh set is built for every request, so the list's start delays are always counted
        // from this start() call.
        currentAnimator = new AnimatorSet();
        currentAnimator.playTogether(animatorList);
        currentAnimator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
            }
        });
        currentAnimator.start();
    }

    /**
     * Lobby-load timing in ms: the top part slides in from 0 over 198 ms, and its stretch begins
     * at 198, as the slide ends. The logo (and games button) pop at 132, and the grown-up buttons
     * at 231. The selector slides from 231 for 528 ms, ending at 759, which is exactly when its
     * stretch starts.
     */
    protected List<Animator> createAnimatorsOnLobbyLoad() {
        List<Animator> animators = new ArrayList<>();
        animators.add(showNavBarTopPartByTranslationAnimator(0L));
        animators.add(stretchNavBarTopPartAnimator(198L));
        animators.add(showLogoAnimator(132L));
        if (animateGamesButtonWithNavBar) {
            animators.add(showGamesAnimator(132L));
        }
        animators.add(showLegalAnimator(231L));
        animators.add(showGrownupsAnimator(231L));
        animators.add(showGrownupsBadgeAnimator(231L));
        animators.add(showPropertySelectorAnimator(231L, 528L, 396L));
        animators.add(stretchPropertySelectorAnimator(759L));
        return animators;
    }

    /**
     * Leaving-hub timing in ms: the header slides up from 33 to 363 and the home icon shrinks at
     * 297. The hub content closes toward the home button from 297 for 495 ms, until 792, when the
     * top part's 462 ms reveal begins; 792 + 462 = 1254 is when its stretch starts. The selector
     * slides from 1287 for 528 ms, and its stretch starts at 1815.
     */
    protected List<Animator> createAnimatorsForLeavingHub(View contentView) {
        List<Animator> animators = new ArrayList<>();
        // findViewById returns null when the content has no such view; that hub then gets no
        // header animator.
        View headerContainerView = contentView.findViewById(R.id.header_img_container);
        if (headerContainerView != null) {
            animators.add(hideHubHeaderAnimator(headerContainerView, 33L, 330L));
        }
        animators.add(hideHomeButtonIconAnimator(297L));
        // The width is read now, while the list is built, so the content must already be laid out
        // or the diameter is 0.
        animators.add(circularlyHideHubAnimator(contentView, 297L, 495L, contentView.getWidth()));
        animators.add(scaleDownAndUpHomeButtonAnimator(693L));
        animators.add(circularlyShowNavBarTopPart(792L));
        animators.add(stretchNavBarTopPartAnimator(1254L));
        animators.add(showLogoAnimator(1188L));
        if (animateGamesButtonWithNavBar) {
            animators.add(showGamesAnimator(1188L));
        }
        animators.add(showLegalAnimator(1287L));
        animators.add(showGrownupsAnimator(1287L));
        animators.add(showGrownupsBadgeAnimator(1287L));
        animators.add(showPropertySelectorAnimator(1287L, 528L, 396L));
        animators.add(stretchPropertySelectorAnimator(1815L));
        return animators;
    }

    // =============================== Hub animators ============================================= //

    protected Animator hideHubHeaderAnimator(View headerContainerView, long startDelay, long duration) {
        // Moves the header from 0 up by the amount getViewHeightWithTopMargin returns, over the
        // given duration, after the given delay.
        return viewTranslationYAnimator(
                headerContainerView,
                startDelay,
                duration,
                0,
                -getViewHeightWithTopMargin(headerContainerView)
        );
    }

    protected Animator hideHomeButtonIconAnimator(long startDelay) {
        Animator animator = loadAnimator(
                navBarHomeButtonIcon,
                R.animator.home_button_icon_scale_down,
                startDelay
        );
        // Hides the icon at the end whatever scale the loaded resource leaves it at, so it stays
        // out of sight until something makes it visible again.
        animator.addListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                navBarHomeButtonIcon.setVisibility(View.INVISIBLE);
            }
        });
        return animator;
    }

    protected Animator scaleDownAndUpHomeButtonAnimator(long startDelay) {
        return loadAnimator(
                navBarHomeButton,
                R.animator.home_button_scale_down_then_up,
                startDelay
        );
    }

    protected Animator circularlyShowNavBarTopPart(long startDelay) {
        // The reveal takes its size from the top part's width at build time. Its 462 ms duration
        // makes it end exactly at the stretch start in both the base and portrait hub sequences.
        final Animator animator =
                createCircularRevealFromHomeButtonAnimator(mainNavBarTopPart, mainNavBarTopPart.getWidth());
        animator.setDuration(462);
        animator.setStartDelay(startDelay);
        // Visibility changes only when the reveal actually starts after its delay, so the bar
        // appears at the same moment the home button is hidden.
        animator.addListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationStart(Animator animation) {
                mainNavBarTopPart.setVisibility(View.VISIBLE);
                navBarHomeButton.setVisibility(View.INVISIBLE);
            }
        });
        return animator;
    }

    protected Animator showNavBarTopPartByTranslationAnimator(long startDelay) {
        // Slides the top part from minus its build-time height down to 0 over 198 ms.
        final Animator animator = viewTranslationYAnimator(
                mainNavBarTopPart,
                startDelay,
                198,
                -mainNavBarTopPart.getHeight(),
                0
        );
        animator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mainNavBarTopPart.setVisibility(View.VISIBLE);
                navBarHomeButton.setVisibility(View.INVISIBLE);
            }
        });
        return animator;
    }

    protected Animator circularlyHideHubAnimator(
            final View contentView, long startDelay, long duration, int diameterToFlatten) {
        // When a games header is present, the duration becomes 0. The content then closes
        // instantly once its delay passes, and the presenter is told at 297 ms instead of 792 in
        // the base sequence.
        boolean shouldShowHeader = !hasGamesHeader(contentView);
        Animator animator = createCircularRevealToHomeButtonAnimator(contentView, diameterToFlatten);
        animator.setDuration(shouldShowHeader ? duration : 0);
        animator.setStartDelay(startDelay);
        animator.addListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                // Fires on normal end and also when the set is ended or cancelled early, so the
                // presenter is always notified once the sequence finishes.
                presenter.onContentBlocksHideAnimationFinished();
            }
        });
        return animator;
    }

    protected Animator stretchNavBarTopPartAnimator(long startDelay) {
        return stretchViewAnimator(mainNavBarTopPart, startDelay);
    }

    protected Animator stretchPropertySelectorAnimator(long startDelay) {
        final Animator animator = stretchViewAnimator(propertySelectorView, startDelay);
        // In the base sequences this stretch is the last step, so the drop shadow appears only
        // after everything else has settled.
        animator.addListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                navBarDropShadowView.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    protected Animator stretchViewAnimator(View viewToBeStretched, long startDelay) {
        return stretchViewAnimator(
                viewToBeStretched,
                startDelay,
                createUpdateListenerForHeightAnimation(viewToBeStretched)
        );
    }

    /**
     * Heights are fixed from getHeight() at build time. For example, at a density where dpToPx(10)
     * = 20 and dpToPx(4) = 8, a 100 px view goes 100 → 120 → 128 → 100 in three 66 ms steps, 198
     * ms in total after startDelay. The one listener receives every step's value.
     */
    protected Animator stretchViewAnimator(
            View viewToBeStretched,
            long startDelay,
            ValueAnimator.AnimatorUpdateListener updateListener) {
        int initialHeight = viewToBeStretched.getHeight();
        int stretchedHeight = initialHeight + viewUtils.dpToPx(10);
        int finalHeight = stretchedHeight + viewUtils.dpToPx(4);

        // Animator to stretch
        ValueAnimator stretchAnimator = ValueAnimator.ofInt(initialHeight, stretchedHeight);
        stretchAnimator.addUpdateListener(updateListener);
        stretchAnimator.setDuration(66);

        // Animator to stretch some more
        ValueAnimator stretchAgainAnimator = ValueAnimator.ofInt(stretchedHeight, finalHeight);
        stretchAgainAnimator.addUpdateListener(updateListener);
        stretchAgainAnimator.setDuration(66);

        // Animator to become original height
        ValueAnimator returnAnimator = ValueAnimator.ofInt(finalHeight, initialHeight);
        returnAnimator.addUpdateListener(updateListener);
        returnAnimator.setDuration(66);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(stretchAnimator, stretchAgainAnimator, returnAnimator);
        animatorSet.setStartDelay(startDelay);
        return animatorSet;
    }

    protected Animator showLogoAnimator(long startDelay) {
        // The view is scaled to zero right now, at build time, so it stays out of sight during its
        // start delay. After the bouncing scale-up it is animated to the positioner's current
        // scale instead of keeping the resource's end value.
        scaleViewToZero(navBarLogoView);
        Animator animator = loadAnimator(navBarLogoView, R.animator.navbar_view_scale_up_with_bouncing, startDelay);
        animateUpdatingViewToCurrentScaleAfterAnimatorEnd(animator, navBarLogoView);
        return animator;
    }

    protected Animator showGamesAnimator(long startDelay) {
        scaleViewToZero(navBarGamesButton);
        // The container is made visible at build time, before any delay, and only the button
        // inside it is scaled.
        navBarGamesButtonContainer.setVisibility(View.VISIBLE);
        Animator animator = loadAnimator(navBarGamesButton, R.animator.navbar_view_scale_up_with_bouncing, startDelay);
        animateUpdatingViewToCurrentScaleAfterAnimatorEnd(animator, navBarGamesButton);
        return animator;
    }

    protected Animator showLegalAnimator(long startDelay) {
        // The legal, grown-ups and badge builders all follow the same pattern with the grown-up
        // button resource; the three share one delay, so they pop together.
        scaleViewToZero(navBarLegalView);
        Animator animator = loadAnimator(navBarLegalView, R.animator.grownup_button_show, startDelay);
        animateUpdatingViewToCurrentScaleAfterAnimatorEnd(animator, navBarLegalView);
        return animator;
    }

    protected Animator showGrownupsAnimator(long startDelay) {
        scaleViewToZero(navBarGrownupsView);
        Animator animator = loadAnimator(navBarGrownupsView, R.animator.grownup_button_show, startDelay);
        animateUpdatingViewToCurrentScaleAfterAnimatorEnd(animator, navBarGrownupsView);
        return animator;
    }

    protected Animator showGrownupsBadgeAnimator(long startDelay) {
        scaleViewToZero(navBarNotificationBadge);
        Animator animator = loadAnimator(navBarNotificationBadge, R.animator.grownup_button_show, startDelay);
        animateUpdatingViewToCurrentScaleAfterAnimatorEnd(animator, navBarNotificationBadge);
        return animator;
    }

    /**
     * Slides the selector from minus its build-time height down to 0. When the slide starts, it
     * builds and starts a separate item animator, which is not part of currentAnimator. Ending the
     * main set early therefore does not end the items' bounces.
     */
    protected Animator showPropertySelectorAnimator(
            long startDelay, long duration, final long itemAnimatorsStartDelay) {
        // Main Animator
        Animator showAnimator = ObjectAnimator.ofFloat(propertySelectorView,
                View.TRANSLATION_Y, -propertySelectorView.getHeight(), 0f);
        showAnimator.setDuration(duration);
        showAnimator.setStartDelay(startDelay);
        showAnimator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                propertySelectorView.setVisibility(View.VISIBLE);
                // start Properties button items animation
                showPropertySelectorItemsAnimator(itemAnimatorsStartDelay).start();
            }
        });
        return showAnimator;
    }

    /**
     * Add AnimatorListener that animates the View's scaleXandY to the scale in the
     * MainLobbyNavBarPositioner after the given animator ends.
     * @param targetAnimation the Animator to add AnimatorListener to
     * @param viewToBeUpdated the View to have its scaleXandY changed after the targetAnimation ends
     */
    protected void animateUpdatingViewToCurrentScaleAfterAnimatorEnd(
            Animator targetAnimation,
            final View viewToBeUpdated) {
        targetAnimation.addListener(new SimpleAnimationListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                // The start scale is read from the view when the target animation ends, and the
                // target scale is read from the positioner at that moment. This correction
                // animator runs on its own, outside currentAnimator.
                ObjectAnimator viewScaleX =
                        ObjectAnimator.ofFloat(viewToBeUpdated,
                                View.SCALE_X,
                                viewToBeUpdated.getScaleX(),
                                positioner.getCurrentViewsScale()
                        );
                ObjectAnimator viewScaleY =
                        ObjectAnimator.ofFloat(viewToBeUpdated,
                                View.SCALE_Y,
                                viewToBeUpdated.getScaleY(),
                                positioner.getCurrentViewsScale()
                        );
                AnimatorSet updateScaleAnimator = new AnimatorSet();
                updateScaleAnimator.playTogether(viewScaleX, viewScaleY);
                updateScaleAnimator.start();
            }
        });
    }

    protected ValueAnimator.AnimatorUpdateListener createUpdateListenerForHeightAnimation(final View viewToBeUpdated) {
        // Every value produced by the height animators is passed to updateViewHeight for the view
        // given here.
        return new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateViewHeight(animation, viewToBeUpdated);
            }
        };
    }

    /**
     * Each child currently held by the layout manager is scaled to zero and given the same bounce,
     * with a delay that grows by 66 ms per child. For example, a delay of 396 with three children
     * gives 396, 462 and 528 ms after the selector slide starts. Children attached later are not
     * animated.
     */
    private Animator showPropertySelectorItemsAnimator(long startDelay) {
        // Loop through all items of the PropertyList Recycler View and attach same Animations with
        // delay for each one of them
        int childCount = propertySelectorLayoutManager.getChildCount();
        List<Animator> itemsAnimators = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            propertySelectorLayoutManager.getChildAt(i).setScaleX(0);
            propertySelectorLayoutManager.getChildAt(i).setScaleY(0);
            itemsAnimators.add(
                    loadAnimator(propertySelectorLayoutManager.getChildAt(i),
                    R.animator.navbar_view_scale_up_with_bouncing, startDelay));
            startDelay = startDelay + 66;
        }
        AnimatorSet itemsAnimatorSet = new AnimatorSet();
        itemsAnimatorSet.playTogether(itemsAnimators);
        return itemsAnimatorSet;
    }
}
