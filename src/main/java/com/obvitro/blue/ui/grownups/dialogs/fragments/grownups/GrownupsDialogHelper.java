/*
 * Shows grown-ups dialogs through the dialog manager and gives each shown fragment one shared
 * back-press listener, which reports a grown-ups page view. listenTo attaches that same listener
 * to a fragment that was shown some other way. The two showDialog overloads differ only in whether
 * args are passed; the one-argument form passes null args.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups;

import android.os.Bundle;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

public class GrownupsDialogHelper {

    private final GrownupsReporter grownupsReporter;
    private final NickDialogManager dialogManager;

    public GrownupsDialogHelper(GrownupsReporter grownupsReporter, NickDialogManager dialogManager) {
        this.grownupsReporter = grownupsReporter;
        this.dialogManager = dialogManager;
    }

    /*package*/ void showDialog(NickMainBaseDialogIdSpec dialogIdSpec, Bundle args) {
        NickDialog dialog = dialogIdSpec.dialog();
        // The result of show is cast to NickMainBaseDialogFragment, so a spec whose dialog yields
        // another fragment type throws ClassCastException here, before any listener is set.
        NickMainBaseDialogFragment fragment = (NickMainBaseDialogFragment) dialogManager.show(dialog, args);
        fragment.setEventsListener(fragmentBackPressedListener);
    }

    /*package*/ void showDialog(NickMainBaseDialogIdSpec dialogIdSpec) {
        showDialog(dialogIdSpec, null);
    }

    /**
     * This field initializer runs before the constructor body, which is harmless because
     * grownupsReporter is only read when onBackPressed fires, after construction.
     */
    private final NickMainBaseDialogFragment.EventsListener fragmentBackPressedListener = new NickMainBaseDialogFragment.EventsListener() {
        @Override
        public void onBackPressed(NickDialog dialog) {
            grownupsReporter.onGrownupsPageView();
        }
    };

    /*package*/ void listenTo(NickMainBaseDialogFragment dialogFragment) {
        dialogFragment.setEventsListener(fragmentBackPressedListener);
    }
}
