/*
 * Callbacks BaseBalaNotificationView forwards to its listener; BalaNotificationsManager implements
 * them.
 */
package com.obvitro.blue.ui.common.views.bala;

import android.os.Bundle;

import com.obvitro.olmec.ui.dialogs.NickDialogId;

public interface BaseBalaNotificationViewEventListener {

    void onDismissButtonClicked();

    /**
     * The bundle is null unless a subclass overrides getPrivacyDialogBundle.
     */
    void onLinkClicked(NickDialogId dialogId, Bundle bundle);
}
