/*
 * Runs the sequence that collapses the main nav bar into its home button and then reveals a new
 * content view out of that button, reporting completion to the presenter. animateHidingNavBar
 * builds four animators and plays them together, ordering them only by their start delays.
 * currentAnimator holds the running set and doubles as the busy flag, so a call made while a
 * sequence runs is ignored. Ending jumps the set to its final state and still notifies the
 * presenter, while cancelling removes the listeners first so the presenter is not told; both paths
 * stop the games-header task.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.CreateGamesHeaderTask;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityPresenter;
import com.obvitro.olmec.media.animation.SimpleAnimationListener;
import com.obvitro.olmec.ui.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MainLobbyNavBarHideAnimator extends BaseMainLobbyNavBarAnimator {

    /**
     * Delay before the items scale down; every later stage's delay is this value plus the offsets
     * of the stages before it.
     */
    private static final long ANIMATION_START_DELAY = 165L;
    /**
     * Used as the hub header's start delay, counted from the moment the hub reveal starts.
     */
    private static final long HUB_COVER_HEADER_ANIMATION_DELAY = 528L;

    /**
     * Non-null exactly while a hide sequence is in progress; the set's end listener or a cancel
     * clears it.
     */
    private AnimatorSet currentAnimator;
    private ViewUtils viewUtils;
    private CreateGamesHeaderTask createGamesHeaderTask;

    public MainLobbyNavBarHideAnimator(MainLobbyActivityPresenter presenter,
                                       MainLobbyNavBarPositioner positioner,
                                       ViewUtils viewUtils,
                                       CreateGamesHeaderTask createGamesHeaderTask) {
        super(presenter, positioner);
        this.viewUtils = viewUtils;
        this.createGamesHeaderTask = createGamesHeaderTask;
    }

    public void animateHidingNavBar(View newContentBlocksView, boolean shouldAnimate) {
        // Overlapping requests are dropped, so two sequences never drive the same views.
        if (currentAnimator != null) {
            return;
        }

        List<Animator> sequentiallyPlayedAnimatorSets = createAnimators(newContentBlocksView,
                shouldAnimate);

        currentAnimator = new AnimatorSet();
        // All four animators start at once; their different start delays are what make them play
        // one after another.
        currentAnimator.playTogether(sequentiallyPlayedAnimatorSets);
        // The field is reset before the presenter is told, so isAnimatingHidingNavBar already
        // reads false inside that callback.
        currentAnimator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                currentAnimator = null;
                presenter.onNavBarHideAnimationFinished();
            }
        });
        currentAnimator.start();
    }

    public void endAnimatingHidingNavBar() {
        if (currentAnimator != null) {
            // end() runs the set's end listener synchronously, so the presenter has been notified
            // and currentAnimator is null by the time the task is stopped.
            currentAnimator.end();
            createGamesHeaderTask.stop();
        }
    }

    public void cancelAnimatingHidingNavBar() {
        if (currentAnimator != null) {
            // Removing the listeners first means cancel never reaches the end listener, so the
            // presenter is not told that the hide finished.
            currentAnimator.removeAllListeners();
            currentAnimator.cancel();
            createGamesHeaderTask.stop();
            currentAnimator = null;
        }
    }

    public boolean isAnimatingHidingNavBar() {
        return currentAnimator != null;
    }

    private List<Animator> createAnimators(View newContentBlocksView, boolean shouldAnimate) {
        // Timeline measured from the call: items scale down at 165 ms, the bar collapses at 693
        // ms, the home button pulses at 1122 ms, and the hub reveal starts at 1353 ms.
        List<Animator> sequentiallyPlayedAnimators = new ArrayList<>();
        sequentiallyPlayedAnimators.add(hideItemsAnimator(ANIMATION_START_DELAY));
        sequentiallyPlayedAnimators.add(circularlyHideNavBarAnimator(ANIMATION_START_DELAY + 528L));
        sequentiallyPlayedAnimators.add(
                showHomeButtonAnimator(ANIMATION_START_DELAY + 528L + 429L));
        sequentiallyPlayedAnimators.add(circularlyShowHubAnimator(newContentBlocksView,
                ANIMATION_START_DELAY + 528L + 429L + 231L, shouldAnimate));
        return sequentiallyPlayedAnimators;
    }

    private Animator hideItemsAnimator(long startDelay) {
        // Only item views currently attached to the layout manager are animated; items off screen
        // are not touched.
        int childCount = propertySelectorLayoutManager.getChildCount();
        List<Animator> animators = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            View childAt = propertySelectorLayoutManager.getChildAt(i);
            animators.add(loadAnimator(childAt, R.animator.navbar_view_scale_down, startDelay));
        }
        animators.add(loadAnimator(navBarGamesButton, R.animator.navbar_view_scale_down, startDelay));
        animators.add(loadAnimator(navBarLogoView, R.animator.navbar_view_scale_down, startDelay));
        animators.add(loadAnimator(navBarLegalView, R.animator.navbar_view_scale_down, startDelay));
        animators.add(loadAnimator(navBarGrownupsView, R.animator.navbar_view_scale_down, startDelay));
        animators.add(loadAnimator(navBarNotificationBadge, R.animator.navbar_view_scale_down, startDelay));

        AnimatorSet hideItemsAnimatorSet = new AnimatorSet();
        hideItemsAnimatorSet.playTogether(animators);
        return hideItemsAnimatorSet;
    }

    private Animator circularlyHideNavBarAnimator(long startDelay) {
        // The collapse starts from a circle as wide as the property selector and shrinks to the
        // home button's inner circle over 430 ms.
        int propertySelectorWidth = propertySelectorView.getWidth();
        Animator hideNavBarAnimator = createCircularRevealToHomeButtonAnimator(mainNavBarLayout,
                propertySelectorWidth);
        hideNavBarAnimator.setDuration(430L);
        hideNavBarAnimator.setStartDelay(startDelay);
        // Once the collapse ends, the rest of the bar is hidden and only the home button and its
        // icon stay visible.
        hideNavBarAnimator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showOnlyHomeButton();
            }
        });
        return hideNavBarAnimator;
    }

    private Animator circularlyShowHubAnimator(final View newContentBlocksView, long startDelay,
                                               final boolean shouldAnimate) {
        // Kept invisible until the reveal begins; the reveal sits behind a long delay, and the
        // view would otherwise appear early.
        newContentBlocksView.setVisibility(View.INVISIBLE);
        View parent = (View) mainNavBarLayout.getParent();

        // The larger side of the nav bar's parent becomes the reveal's final radius; for example,
        // a 1080x1920 parent gives 1920.
        int containerBiggerDimension = Math.max(parent.getWidth(), parent.getHeight());

        Animator showHubAnimator = createCircularRevealFromHomeButtonAnimator(newContentBlocksView,
                containerBiggerDimension);
        // With shouldAnimate false the reveal takes no time, so the hub simply appears at its slot
        // in the timeline, because the delay still applies.
        showHubAnimator.setDuration(shouldAnimate ? 627L : 0L);
        showHubAnimator.setStartDelay(startDelay);
        showHubAnimator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                newContentBlocksView.setVisibility(View.VISIBLE);
                // Starting the header animation here makes its 528 ms delay count from the start
                // of the reveal, not from the start of the whole sequence.
                animateHubHeader(newContentBlocksView, HUB_COVER_HEADER_ANIMATION_DELAY);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                newContentBlocksView.setVisibility(View.VISIBLE);
            }
        });
        return showHubAnimator;
    }

    private void animateHubHeader(View newContentBlocksView, long startDelay) {
        View headerView = newContentBlocksView.findViewById(R.id.header_img_container);
        // Content without a header container gets no header animation.
        if (headerView == null) {
            return;
        }

        // Hidden while the set waits out its delay; the slide-in listener shows it again.
        headerView.setVisibility(View.INVISIBLE);

        AnimatorSet headerAnimator = new AnimatorSet();
        // Timings relative to the set's start: slide in from above by height plus top margin over
        // 0–330 ms, move 5dp down over 330–363 ms, then return to 0 over 363–396 ms.
        headerAnimator.playTogether(
                showHubHeaderAnimator(headerView), moveHubHeaderSlightlyDownAnimator(headerView),
                moveHubHeaderToRestingPositionAnimator(headerView));
        headerAnimator.setStartDelay(startDelay);

        // When the header contains a games header, starting is handed to createGamesHeaderTask
        // with headerAnimator::start as the callback. Otherwise the header animation starts
        // immediately.
        if (hasGamesHeader(headerView)) {
            createGamesHeaderTask.start(headerAnimator::start, headerView);
        } else {
            headerAnimator.start();
        }
    }

    private Animator showHubHeaderAnimator(View headerView) {
        Animator headerShowAnimator = viewTranslationYAnimator(headerView, 0, 330,
                -getViewHeightWithTopMargin(headerView), 0);
        headerShowAnimator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Shown only when the slide actually begins, after the set's delay has passed.
                headerView.setVisibility(View.VISIBLE);
            }
        });
        return headerShowAnimator;
    }

    private Animator moveHubHeaderSlightlyDownAnimator(View headerView) {
        // Begins at 330 ms, when the slide-in ends, and dips 5dp over 33 ms.
        return viewTranslationYAnimator(headerView, 330, 33, 0, viewUtils.dpToPx(5));
    }

    private Animator moveHubHeaderToRestingPositionAnimator(View headerView) {
        Animator headerPositionSettingAnimator =
                viewTranslationYAnimator(headerView, 363L, 33, viewUtils.dpToPx(5), 0);
        return headerPositionSettingAnimator;
    }

    private void showOnlyHomeButton() {
        // The top part, selector, games button and shadow are hidden while the home button and its
        // icon are forced visible, leaving the button as the bar's only visible part.
        mainNavBarTopPart.setVisibility(View.INVISIBLE);
        propertySelectorView.setVisibility(View.INVISIBLE);
        navBarGamesButtonContainer.setVisibility(View.INVISIBLE);
        navBarDropShadowView.setVisibility(View.INVISIBLE);

        navBarHomeButton.setVisibility(View.VISIBLE);
        navBarHomeButtonIcon.setVisibility(View.VISIBLE);
    }

    private Animator showHomeButtonAnimator(long startDelay) {
        AnimatorSet buttonScaleUpAndDownAnimator = new AnimatorSet();
        buttonScaleUpAndDownAnimator
                .playTogether(loadAnimator(navBarHomeButton, R.animator.home_button_scale_up_then_down,
                        startDelay), loadAnimator(navBarHomeButtonIcon,
                        R.animator.home_button_icon_scale_up_then_down, startDelay));
        // After the pulse, the icon is reset to scale 1, so it rests at full size whatever scale
        // the XML animator ends on.
        buttonScaleUpAndDownAnimator.addListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resetScaleOnView(navBarHomeButtonIcon);
            }
        });
        return buttonScaleUpAndDownAnimator;
    }
}
