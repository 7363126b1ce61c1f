/*
 * Defines the lobby screen's view contract. The activity attaches it, and it saves and restores
 * its own state. It moves the main navigation bar and works with content-blocks dialog fragments
 * inside a FragmentManager that is passed on every call, finding them by tag or by top position.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Optional;
import com.obvitro.blue.tve.TVEDisplayMessageView;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.blue.ui.common.views.bala.BaseBalaNotificationView;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;

@SuppressWarnings("TypeParameterHidesVisibleType")
public interface BaseMainLobbyActivityView<P> extends TVEDisplayMessageView, NickView<P> {

    void setContentView(final Activity activity);

    void onSaveInstanceState(final Bundle outState);

    void onRestoreInstanceState(final Bundle savedState);

    void showContentView();

    void lockMainNavBarPosition();

    void unlockMainNavBarPosition();

    void resetMainNavBarPosition();

    /**
     * Shifts the navigation bar by the offset y; lock, unlock and reset control that position.
     */
    void translateMainNavBarPositionBy(final int y);

    void setPropertySelectorItemsClickListener(final PropertySelectorAdapter.OnItemClickedListener listener);

    BaseBalaNotificationView getBalaNotificationView();

    void addContentBlocksFragment(final FragmentManager fm, final ContentBlocksDialogFragment fragment, final String tag);

    void removeTopContentBlocksFragment(final FragmentManager fm);

    /**
     * Returns absent rather than null when no fragment has the tag.
     */
    Optional<ContentBlocksDialogFragment> getContentBlocksFragment(final FragmentManager fm, final String tag);

    int getContentBlocksFragmentsCount(final FragmentManager fm);

    boolean hasAnyContentBlocksFragment(final FragmentManager fm);

    Optional<ContentBlocksDialogFragment> getTopContentBlocksFragment(final FragmentManager fm);

    void hideContentBlocksFragment(final FragmentManager fm, final String tag);

    void showContentBlocksFragment(final FragmentManager fm, final String tag);

    /**
     * Optional extension that a view can implement to show a notification count and toggle its
     * visibility.
     */
    public static interface NotificationCountExtension {

        void setNotificationCount(final int count);

        void setNotificationCountVisible(boolean visible);

    }

}
