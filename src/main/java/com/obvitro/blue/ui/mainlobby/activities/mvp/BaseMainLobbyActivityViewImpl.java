/*
 * Main lobby view setup shared by its subclasses: it inflates the lobby layout, binds its views,
 * and wires the horizontal property selector list to its adapter, then lets a subclass set up the
 * nav bar positioner. Content-blocks fragments are stacked in one container, each added as its own
 * back stack entry. The back stack count therefore serves as the number of open fragments, and
 * popping it removes the top one. Nav bar movement and saved state are forwarded to the
 * positioner. The presenter is told once when the content view first finishes layout.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.views.bala.BaseBalaNotificationView;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.blue.ui.tve.TVEDisplayMessageViewHelper;
import com.obvitro.olmec.media.flump.ui.FlumpAnimationView;

/**
 * Subclasses supply setupNavBarPositioner, which setContentView calls once the views are bound.
 * The presenter of type P is the one notified of the first content layout.
 */
public abstract class BaseMainLobbyActivityViewImpl<P extends BaseMainLobbyActivityPresenter>
        implements BaseMainLobbyActivityView<P> {

    protected final P presenter;
    protected final PropertySelectorAdapter propertySelectorAdapter;
    protected final NotificationCountExtension notificationCountExtension;
    protected final MainLobbyNavBarPositioner navBarPositioner;

    /**
     * Filled in by ButterKnife.bind in setContentView and null until then, so no method that
     * touches a view may run before it.
     */
    @BindView(R.id.main_lobby_activity) protected View contentView;
    @BindView(R.id.main_navbar_property_selector) protected RecyclerView propertySelectorView;
    @BindView(R.id.bala_notification_view) protected BaseBalaNotificationView balaNotificationView;
    @BindView(R.id.tve_display_message) protected View tveMessageView;
    @BindView(R.id.flump_animation_view) protected FlumpAnimationView flumpAnimationView;

    public BaseMainLobbyActivityViewImpl(
            P presenter,
            PropertySelectorAdapter propertySelectorAdapter,
            MainLobbyNavBarPositioner navBarPositioner,
            NotificationCountExtension notificationCountExtension) {
        this.propertySelectorAdapter = propertySelectorAdapter;
        this.navBarPositioner = navBarPositioner;
        this.presenter = presenter;
        this.notificationCountExtension = notificationCountExtension;
    }

    @Override
    public void setContentView(Activity activity) {
        activity.setContentView(R.layout.main_lobby_activity);
        // Binding must come before any field use below. The notification extension is bound
        // separately against the same activity so that its own annotated fields resolve.
        ButterKnife.bind(this, activity);
        ButterKnife.bind(notificationCountExtension, activity);
        // Horizontal and not reversed, so items run left to right.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        propertySelectorView.setLayoutManager(layoutManager);
        propertySelectorView.setAdapter(propertySelectorAdapter);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // With change animations off, an item updated through the adapter is redrawn in place
        // instead of cross-fading.
        itemAnimator.setSupportsChangeAnimations(false);
        propertySelectorView.setItemAnimator(itemAnimator);
        // Jumps without animation to the start item the adapter picks.
        propertySelectorView.scrollToPosition(propertySelectorAdapter.getStartingItemPosition());

        // The hook runs after binding and list setup, so a subclass may use any bound view or the
        // list's layout manager here.
        setupNavBarPositioner(activity);

        listenForContentViewLayoutEvent();
        setFlumpAnimationAspectRatio(activity);
    }

    @Override
    public void showContentView() {
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentBlocksFragment(FragmentManager fragmentManager, String contentBlocksFragmentTag) {
        // Looks the fragment up by the tag it was given in addContentBlocksFragment.
        Fragment contentBlocksFragment = fragmentManager.findFragmentByTag(contentBlocksFragmentTag);
        fragmentManager
                .beginTransaction()
                .show(contentBlocksFragment)
                .commit();
    }

    @Override
    public void hideContentBlocksFragment(FragmentManager fragmentManager, String contentBlocksFragmentTag) {
        Fragment contentBlocksFragment = fragmentManager.findFragmentByTag(contentBlocksFragmentTag);
        fragmentManager
                .beginTransaction()
                .hide(contentBlocksFragment)
                .commit();
    }

    @Override
    public void addContentBlocksFragment(
            FragmentManager fragmentManager,
            ContentBlocksDialogFragment contentBlocksFragment,
            String contentBlocksFragmentTag) {
        // Each add goes into fragment_container and onto the back stack as its own entry.
        // getContentBlocksFragmentsCount therefore rises by one, and
        // removeTopContentBlocksFragment can undo exactly this add.
        fragmentManager
                .beginTransaction()
                .add(
                        R.id.fragment_container,
                        contentBlocksFragment,
                        contentBlocksFragmentTag)
                .addToBackStack(null)
                .commit();
        // Runs the commit now instead of later on the main thread, so a lookup by tag or by
        // container right after this call already finds the new fragment.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public void removeTopContentBlocksFragment(FragmentManager fragmentManager) {
        // Synchronously reverses the latest back stack entry, which removes the most recently
        // added fragment; with an empty back stack nothing is popped.
        fragmentManager.popBackStackImmediate();
    }

    @Override
    public Optional<ContentBlocksDialogFragment> getTopContentBlocksFragment(FragmentManager fragmentManager) {
        // findFragmentById returns the most recently added fragment in the container, which is the
        // top of the stack built by addContentBlocksFragment.
        return fragmentToOptional(fragmentManager.findFragmentById(R.id.fragment_container));
    }

    @Override
    public Optional<ContentBlocksDialogFragment> getContentBlocksFragment(FragmentManager fragmentManager, String tag) {
        return fragmentToOptional(fragmentManager.findFragmentByTag(tag));
    }

    @Override
    public boolean hasAnyContentBlocksFragment(FragmentManager fragmentManager) {
        // True when the back stack holds at least one entry; every entry counts, whatever fragment
        // it added.
        return getContentBlocksFragmentsCount(fragmentManager) != 0;
    }

    @Override
    public void setPropertySelectorItemsClickListener(PropertySelectorAdapter.OnItemClickedListener clickListener) {
        propertySelectorAdapter.setOnItemClickListener(clickListener);
    }

    @Override
    public int getContentBlocksFragmentsCount(FragmentManager fragmentManager) {
        // Equals the number of fragments added by addContentBlocksFragment and not yet popped, as
        // each add is exactly one back stack entry.
        return fragmentManager.getBackStackEntryCount();
    }

    @Override
    public void translateMainNavBarPositionBy(int deltaY) {
        navBarPositioner.translateMainNavBarPositionBy(deltaY);
    }

    @Override
    public void resetMainNavBarPosition() {
        navBarPositioner.resetMainNavBarPosition();
    }

    @Override
    public void lockMainNavBarPosition() {
        navBarPositioner.lockNavBar();
    }

    @Override
    public void unlockMainNavBarPosition() {
        navBarPositioner.unlockNavBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        navBarPositioner.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        navBarPositioner.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public BaseBalaNotificationView getBalaNotificationView() {
        return balaNotificationView;
    }

    @Override
    public void showTVEDisplayMessage(String message) {
        TVEDisplayMessageViewHelper.setTextAndAnimateView(tveMessageView, message);
    }

    private Optional<ContentBlocksDialogFragment> fragmentToOptional(Fragment fragment) {
        // Null and fragments of any other type both give absent, so callers never receive a cast
        // failure.
        if (fragment != null && fragment instanceof ContentBlocksDialogFragment) {
            return Optional.of((ContentBlocksDialogFragment) fragment);
        }
        return Optional.absent();
    }

    /**
     * Package-private hook called near the end of setContentView; implementations hand the
     * positioner the views it moves.
     */
    abstract void setupNavBarPositioner(Activity activity);

    private void listenForContentViewLayoutEvent() {
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the presenter is told exactly once per
                // registration, after the first layout pass when view sizes are known. If it
                // stayed registered it would fire on every later layout.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                presenter.onContentViewLayout();
            }
        });
    }

    private void setFlumpAnimationAspectRatio(Activity activity) {
        // Only landscape gets an explicit ratio; in portrait the view is left untouched.
        if (onLandscape(activity)) {
            flumpAnimationView.setAnimationClipBoundsAspectRatio(calculateAspectRatio(activity));
        }
    }

    private boolean onLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private float calculateAspectRatio(Context context) {
        Display displayMetrics = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics  = new DisplayMetrics();
        displayMetrics.getMetrics(metrics);
        // Float division keeps the fraction: 1920 by 1080 gives about 1.78, where integer division
        // would give 1. A zero height yields infinity instead of an exception.
        return (float) metrics.widthPixels / (float) metrics.heightPixels;
    }
}
