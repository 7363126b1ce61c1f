/*
 * Badge extension for the main lobby view: it writes a formatted notification count into the bound
 * TextView and shows or hides the bound badge container.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.menu.mvp;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.support.NotificationCountFormatterKt;
import com.obvitro.blue.ui.mainlobby.activities.mvp.BaseMainLobbyActivityView;

public class MainLobbyActivityViewExtImpl implements BaseMainLobbyActivityView.NotificationCountExtension {

    @BindView(R.id.main_navbar_helpshift_badge)
    protected View helpshiftBadgeView;

    @BindView(R.id.helpshift_notification_badge_textview)
    protected TextView helpshiftBadgeTextView;

    @Override
    public void setNotificationCount(int numberOfNotifications) {
        helpshiftBadgeTextView.setText(NotificationCountFormatterKt.formatNotificationCount(numberOfNotifications));
    }

    @Override
    public void setNotificationCountVisible(boolean visible) {
        // INVISIBLE hides the badge but keeps its space in the layout, so nearby navbar views do
        // not move when it toggles.
        helpshiftBadgeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
