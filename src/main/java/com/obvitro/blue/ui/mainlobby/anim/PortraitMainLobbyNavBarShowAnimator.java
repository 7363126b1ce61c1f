/*
 * Portrait version of the show sequences. It shows the games button last, after the property
 * selector, in three steps: the container slides down, the button pops, then the container
 * stretches. When the games button is included, that container stretch reveals the drop shadow
 * instead of the selector stretch. The overridden games animator leaves the container's visibility
 * to the slide animator.
 */
package com.obvitro.blue.ui.mainlobby.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.mainlobby.activities.mvp.MainLobbyActivityPresenter;
import com.obvitro.olmec.media.animation.SimpleAnimationListener;
import com.obvitro.olmec.ui.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PortraitMainLobbyNavBarShowAnimator extends MainLobbyNavBarShowAnimator {

    public PortraitMainLobbyNavBarShowAnimator(
            MainLobbyActivityPresenter presenter,
            MainLobbyNavBarPositioner positioner,
            ViewUtils viewUtils) {
        super(presenter, positioner, viewUtils);
    }

    /**
     * Portrait lobby-load timing in ms: the selector slides from 329 for 462 ms, and its stretch
     * starts at 791. The games container slides from 923 for 330 ms, until 1253. The button pops
     * at 1187, and the container stretch starts at 1286.
     */
    @Override
    protected List<Animator> createAnimatorsOnLobbyLoad() {
        List<Animator> animators = new ArrayList<>();
        animators.add(showNavBarTopPartByTranslationAnimator(0L));
        animators.add(showLogoAnimator(132L));
        animators.add(stretchNavBarTopPartAnimator(197L));
        animators.add(showLegalAnimator(230L));
        animators.add(showGrownupsAnimator(230L));
        animators.add(showGrownupsBadgeAnimator(230L));
        animators.add(showPropertySelectorAnimator(329L, 462L, 270L));
        animators.add(stretchPropertySelectorAnimator(791L));
        if (animateGamesButtonWithNavBar) {
            animators.add(showGamesButtonContainerAnimator(923L));
            animators.add(showGamesAnimator(1187L));
            animators.add(stretchGamesButtonContainerAnimator(1286L));
        }
        return animators;
    }

    /**
     * The hub closes along the content height from 396 for 429 ms, ending at 825, when the top
     * part's reveal starts. 825 + 462 = 1287 is when its stretch starts. The games container
     * slides from 2013 to 2343, and its stretch starts at 2376.
     */
    @Override
    protected List<Animator> createAnimatorsForLeavingHub(View contentView) {
        List<Animator> animators = new ArrayList<>();

        View headerContainerView = contentView.findViewById(R.id.header_img_container);
        if (headerContainerView != null) {
            animators.add(hideHubHeaderAnimator(headerContainerView, 33L, 429L));
        }
        animators.add(hideHomeButtonIconAnimator(363L));
        animators.add(circularlyHideHubAnimator(contentView, 396L, 429L, contentView.getHeight()));
        animators.add(scaleDownAndUpHomeButtonAnimator(716L));
        animators.add(circularlyShowNavBarTopPart(825L));

        // Stage 2
        animators.add(showLogoAnimator(1221L));
        animators.add(stretchNavBarTopPartAnimator(1287L));
        animators.add(showLegalAnimator(1320L));
        animators.add(showGrownupsAnimator(1320L));
        animators.add(showGrownupsBadgeAnimator(1320L));
        animators.add(showPropertySelectorAnimator(1419L, 462L, 270L));
        animators.add(stretchPropertySelectorAnimator(1881L));
        if (animateGamesButtonWithNavBar) {
            animators.add(showGamesButtonContainerAnimator(2013L));
            animators.add(showGamesAnimator(2277L));
            animators.add(stretchGamesButtonContainerAnimator(2376L));
        }
        return animators;
    }

    @Override
    protected Animator showGamesAnimator(long startDelay) {
        scaleViewToZero(navBarGamesButton);
        Animator animator = loadAnimator(
                navBarGamesButton, R.animator.navbar_view_scale_up_with_bouncing, startDelay);
        animateUpdatingViewToCurrentScaleAfterAnimatorEnd(animator, navBarGamesButton);
        return animator;
    }

    @Override
    protected Animator stretchPropertySelectorAnimator(long startDelay) {
        final Animator animator = stretchViewAnimator(propertySelectorView, startDelay);
        // With the games button included, the shadow is shown by the games container stretch
        // instead, so it appears only after the final step.
        if (!animateGamesButtonWithNavBar) {
            animator.addListener(new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    navBarDropShadowView.setVisibility(View.VISIBLE);
                }
            });
        }
        return animator;
    }

    private Animator showGamesButtonContainerAnimator(long startDelay) {
        final ObjectAnimator animator =
                ObjectAnimator.ofFloat(
                        navBarGamesButtonContainer,
                        View.TRANSLATION_Y,
                        -navBarGamesButtonContainer.getHeight(),
                        0f);
        animator.setDuration(330);
        animator.setStartDelay(startDelay);
        animator.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Slide down to the drop shadow's current position
                        animator.setFloatValues(
                                -navBarGamesButtonContainer.getHeight(),
                                navBarDropShadowView.getTranslationY());
                        navBarGamesButtonContainer.setVisibility(View.VISIBLE);
                    }
                });
        return animator;
    }

    private Animator stretchGamesButtonContainerAnimator(long startDelay) {
        final Animator animator =
                stretchViewAnimator(
                        navBarGamesButtonContainer,
                        startDelay,
                        createUpdateListenerForGamesButtonContainerHeightAnimation());
        animator.addListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        navBarDropShadowView.setVisibility(View.VISIBLE);
                    }
                });
        return animator;
    }

    /**
     * The check runs on every frame against the container's current height, which earlier frames
     * of the same stretch have already changed. For example, a container 60 px tall at
     * translationY -60 cancels the running step instead of resizing.
     */
    private ValueAnimator.AnimatorUpdateListener createUpdateListenerForGamesButtonContainerHeightAnimation() {
        return new ValueAnimator.AnimatorUpdateListener(){
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Stop stretching once the container is fully translated out of view
                if (navBarGamesButtonContainer.getHeight() ==
                        -navBarGamesButtonContainer.getTranslationY()) {
                    animation.cancel();
                } else {
                    updateViewHeight(animation, navBarGamesButtonContainer);
                }
            }
        };
    }
}
