/*
 * Main lobby view. On top of the base setup it decorates the property selector, reports user drags
 * to a listener, and prepares the hide and show animators with the list's layout manager. Button
 * clicks and touch-downs are forwarded to the presenter as Clicked and Pressed calls. Whether the
 * games button should show is kept in a field; it is pushed to the show animator, used to move the
 * drop shadow, and saved and restored with the instance state next to the positioner's state.
 * hideNavBar leaves the bar invisible and scaled to zero before the show-on-load animation or
 * home-only mode.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarHideAnimator;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarShowAnimator;
import com.obvitro.blue.ui.mainlobby.decorators.PropertySelectorDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainLobbyActivityViewImpl
        extends BaseMainLobbyActivityViewImpl<MainLobbyActivityPresenter> implements MainLobbyActivityView {

    /**
     * Bundle key under which the games button flag survives recreation.
     */
    private static final String STATE_SHOULD_GAMES_BUTTON_BE_SHOWN = "MainLobbyActivityViewImpl.should_games_button_be_shown";

    /**
     * The same adapter instance the base class holds, kept here under its own field.
     */
    private final PropertySelectorAdapter propertySelectorAdapter;
    private final MainLobbyNavBarHideAnimator navBarHideAnimator;
    private final MainLobbyNavBarShowAnimator navBarShowAnimator;

    @BindView(R.id.main_nav_bar_top_part) protected ViewGroup mainNavBarTopPart;
    @BindView(R.id.main_navbar_drop_shadow) protected View navBarDropShadowView;
    @BindView(R.id.main_navbar_home_button) protected View navBarHomeButton;
    @BindView(R.id.main_navbar_grownups_button) protected View navBarGrownupsView;
    @BindView(R.id.main_navbar_legal_button) protected View navBarLegalView;
    @BindView(R.id.main_navbar_games_button) protected View navBarGamesButton;
    @BindView(R.id.main_navbar_games_button_container) protected View navBarGamesButtonContainer;
    @BindView(R.id.main_navbar_logo) protected View navBarLogoView;
    @BindView(R.id.main_navbar_home_button_icon) protected View navBarHomeButtonIcon;
    @BindView(R.id.main_navbar_helpshift_badge) protected View navBarNotificationBadge;

    /**
     * Pixel thresholds handed to the nav bar positioner for its top and bottom parts. They are
     * bound together with the views in the base setContentView.
     */
    @BindDimen(R.dimen.main_navbar_top_part_translation_threshold) protected int mainNavBarTopPartTranslationThreshold;
    @BindDimen(R.dimen.main_navbar_bottom_part_translation_threshold) protected int mainNavBarBottomPartTranslationThreshold;

    /**
     * Half of one selector step (item width plus left margin) in pixels. It is set in
     * setContentView and used both to shift the list and to shift it back.
     */
    private int temporaryPropertySelectorShift;
    /**
     * May be null, in which case user drags are ignored.
     */
    private PropertySelectorUserScrolledListener propertySelectorUserScrolledListener;
    private boolean shouldGamesButtonBeShown;
    /**
     * Set in setContentView from a dimension resource; returned by getNoGamesHubShift and
     * subtracted from the drop shadow margin when the games button is hidden.
     */
    private int noGamesHubShift;
    /**
     * Drop shadow's top margin from resources, used as-is while the games button is shown.
     */
    private int navBarDropShadowTopMargin;

    public MainLobbyActivityViewImpl(
        MainLobbyActivityPresenter presenter,
        PropertySelectorAdapter propertySelectorAdapter,
        MainLobbyNavBarHideAnimator navBarHideAnimator,
        MainLobbyNavBarShowAnimator navBarShowAnimator,
        MainLobbyNavBarPositioner navBarPositioner,
        NotificationCountExtension notificationCountExtension) {
        super(
            presenter,
            propertySelectorAdapter,
            navBarPositioner,
            notificationCountExtension);
        this.propertySelectorAdapter = propertySelectorAdapter;
        this.navBarHideAnimator = navBarHideAnimator;
        this.navBarShowAnimator = navBarShowAnimator;
    }

    @Override
    public void setContentView(Activity activity) {
        // Super must run first. It inflates and binds every annotated field, including this
        // class's views and dimensions. It also sets the layout manager used below and calls
        // setupNavBarPositioner.
        super.setContentView(activity);
        propertySelectorView.addItemDecoration(new PropertySelectorDecoration(activity.getResources()));
        propertySelectorView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the start of a finger drag counts. scrollBy and the smooth revert scroll
                // never enter the dragging state, so the temporary shift does not trigger the
                // listener.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && propertySelectorUserScrolledListener != null) {
                    propertySelectorUserScrolledListener.onPropertySelectorUserScrolled();
                }
            }
        });

        // Both animators receive the layout manager the base class installed, so this must follow
        // super.
        navBarHideAnimator.setup(activity, propertySelectorView.getLayoutManager());
        navBarShowAnimator.setup(activity, propertySelectorView.getLayoutManager());

        Resources resources = propertySelectorView.getResources();
        // Integer division drops the half pixel: a 200 px item plus a 25 px margin gives 112.
        temporaryPropertySelectorShift =
                (resources.getDimensionPixelSize(R.dimen.main_navbar_property_selector_item_width)
                        + resources.getDimensionPixelSize(R.dimen.main_navbar_property_selector_item_left_margin)) / 2;
        noGamesHubShift = resources.getDimensionPixelSize(R.dimen.main_navbar_shift_up_when_no_games_hub);
        navBarDropShadowTopMargin = resources.getDimensionPixelSize(R.dimen.main_navbar_drop_shadow_top_margin);
    }

    @Override
    public void setPropertySelectorUserScrolledListener(PropertySelectorUserScrolledListener listener) {
        this.propertySelectorUserScrolledListener = listener;
    }

    @Override
    public void shiftTemporarilyPropertySelector() {
        // Scrolls left at once by the shift, then queues the smooth revert for 2.5 seconds later.
        // Until then the list stays at the partly scrolled position.
        propertySelectorView.scrollBy(-temporaryPropertySelectorShift, 0);
        propertySelectorView.postDelayed(revertPropertySelectorShiftRunnable, 2500L);
    }

    @Override
    public void cancelRevertingPropertySelectorShift() {
        // Drops any pending revert, which leaves the list at its shifted position unless something
        // else scrolls it.
        propertySelectorView.removeCallbacks(revertPropertySelectorShiftRunnable);
    }

    private final Runnable revertPropertySelectorShiftRunnable = new Runnable() {
        @Override
        public void run() {
            // Scrolls right by the same amount, undoing the shift from
            // shiftTemporarilyPropertySelector.
            propertySelectorView.smoothScrollBy(temporaryPropertySelectorShift, 0);
        }
    };

    @Override
    public void showOnlyHomeButton() {
        // Everything is hidden first, then the home button and its icon are shown. The icon's
        // visibility is what isHomeButtonVisible later reads when restoring state.
        hideNavBar();
        navBarHomeButton.setVisibility(View.VISIBLE);
        navBarHomeButtonIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelAnimatingHidingNavBar() {
        navBarHideAnimator.cancelAnimatingHidingNavBar();
    }

    @Override
    public void endAnimatingHidingNavBar() {
        navBarHideAnimator.endAnimatingHidingNavBar();
    }

    @Override
    public void animateHidingNavBar(View rootView, boolean animateReverse) {
        navBarHideAnimator.animateHidingNavBar(rootView, animateReverse);
    }

    @Override
    public void animateShowingNavBarOnLeavingHub(View rootView) {
        navBarShowAnimator.animateShowingNavBarOnLeavingHub(rootView);
    }

    @Override
    public void endAnimatingShowingNavBarOnLeavingHub() {
        navBarShowAnimator.endShowingNavBarOnLeavingHub();
    }

    @Override
    public void animateShowingNavBarOnLobbyLoad() {
        // Hiding first resets the bar to invisible and zero scale, whatever state it was in,
        // before the show animation is started.
        hideNavBar();
        navBarShowAnimator.animateShowingNavBarOnLobbyLoad();
    }

    @Override
    public boolean isAnimatingHidingNavBar() {
        return navBarHideAnimator.isAnimatingHidingNavBar();
    }

    @Override
    public void hideGamesButtonImmediate() {
        // INVISIBLE, not GONE, so the container keeps its place in the layout.
        navBarGamesButtonContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void shouldGamesButtonBeShown(boolean shouldGamesButtonBeShown) {
        // Stored so onSaveInstanceState can keep it. The animator is then told whether to bring
        // the games button in with the bar, and the shadow moves to match.
        this.shouldGamesButtonBeShown = shouldGamesButtonBeShown;
        navBarShowAnimator.setAnimateGamesButtonWithNavBar(shouldGamesButtonBeShown);
        adjustDropShadowPosition();
    }

    /**
     * Click handlers only delegate. They are wired to these ids when the base setContentView binds
     * this object.
     */
    @OnClick(R.id.main_navbar_grownups_hit_area)
    void onShowGrownupsButtonClicked() {
        presenter.onShowGrownupsButtonClicked();
    }

    @OnClick(R.id.main_navbar_legal_hit_area)
    void onShowPrivacyButtonClicked() {
        presenter.onShowPrivacyButtonClicked();
    }

    @OnClick(R.id.main_navbar_games_button)
    void onGamesButtonClicked() {
        presenter.onGamesButtonClicked();
    }

    @OnClick(R.id.main_navbar_home_button)
    void onHomeButtonClicked() {
        presenter.onHomeButtonClicked();
    }

    @OnTouch(R.id.main_navbar_grownups_hit_area)
    boolean onShowGrownupsButtonTouched(MotionEvent motionEvent) {
        // Reports the press on touch down and returns false, so the event is not consumed and the
        // view can still deliver the click to the OnClick handler.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.onShowGrownupsButtonPressed();
        }
        return false;
    }

    @OnTouch(R.id.main_navbar_legal_hit_area)
    boolean onShowPrivacyButtonTouched(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.onShowPrivacyButtonPressed();
        }
        return false;
    }

    @OnTouch(R.id.main_navbar_games_button)
    boolean onGamesButtonTouched(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.onGamesButtonPressed();
        }
        return false;
    }

    @OnTouch(R.id.main_navbar_home_button)
    boolean onHomeButtonTouched(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            presenter.onHomeButtonPressed();
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Base state is written first, then the games flag is added to the same bundle.
        outState.putBoolean(STATE_SHOULD_GAMES_BUTTON_BE_SHOWN, shouldGamesButtonBeShown);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing key reads as false. The flag and the animator are set before the container's
        // visibility is decided.
        shouldGamesButtonBeShown = savedInstanceState.getBoolean(STATE_SHOULD_GAMES_BUTTON_BE_SHOWN);
        navBarShowAnimator.setAnimateGamesButtonWithNavBar(shouldGamesButtonBeShown);
        // The container shows only if the flag is set and home-only mode is off; with the flag
        // true and the home icon visible, it stays INVISIBLE.
        navBarGamesButtonContainer.setVisibility(shouldGamesButtonBeShown && !isHomeButtonVisible() ?
                View.VISIBLE :
                View.INVISIBLE);
        // Positioner state is restored after the visibility is set here. The drop shadow is
        // adjusted last, from the restored flag.
        super.onRestoreInstanceState(savedInstanceState);
        adjustDropShadowPosition();
    }

    @Override
    public int getNoGamesHubShift() {
        return noGamesHubShift;
    }

    @Override
    void setupNavBarPositioner(Activity activity) {
        // The list order is the order handed to the positioner. The games button container is
        // passed separately as the bottom part, together with the bottom threshold.
        List<View> topNavBarItems = new ArrayList<>();
        topNavBarItems.add(navBarGamesButton);
        topNavBarItems.add(navBarLogoView);
        topNavBarItems.add(navBarGrownupsView);
        topNavBarItems.add(navBarNotificationBadge);
        topNavBarItems.add(navBarLegalView);
        View navBarBottomPart = navBarGamesButtonContainer;
        navBarPositioner.setup(
                activity, topNavBarItems, mainNavBarTopPartTranslationThreshold,
                mainNavBarBottomPartTranslationThreshold, navBarBottomPart);
    }

    private void hideNavBar() {
        // Both visibility and scale are changed. Making these views visible again would still
        // leave the five scaled items at zero size.
        mainNavBarTopPart.setVisibility(View.INVISIBLE);
        propertySelectorView.setVisibility(View.INVISIBLE);
        navBarGamesButtonContainer.setVisibility(View.INVISIBLE);
        navBarDropShadowView.setVisibility(View.INVISIBLE);
        scaleDownView(navBarGamesButton);
        scaleDownView(navBarLogoView);
        scaleDownView(navBarLegalView);
        scaleDownView(navBarGrownupsView);
        scaleDownView(navBarNotificationBadge);
    }

    private void scaleDownView(View view) {
        view.setScaleX(0);
        view.setScaleY(0);
    }

    private void adjustDropShadowPosition() {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) navBarDropShadowView.getLayoutParams();
        int oldTopMargin = layoutParams.topMargin;
        // With a 40 px margin and a 30 px no-games shift, the shadow sits at 40 when the games
        // button shows and at 10 when it does not.
        int newTopMargin = navBarDropShadowTopMargin - (shouldGamesButtonBeShown ? 0 : noGamesHubShift);

        // Layout is requested only on a real change, so repeated calls with the same flag do no
        // layout work.
        if (newTopMargin != oldTopMargin) {
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    newTopMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            navBarDropShadowView.requestLayout();
        }
    }

    private boolean isHomeButtonVisible() {
        // Reads the icon, which showOnlyHomeButton makes visible, as the sign of home-only mode.
        return navBarHomeButtonIcon.getVisibility() == View.VISIBLE;
    }
}
