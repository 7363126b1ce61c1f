/*
 * Static setter for field injection. It writes the given NickDialogManager into the activity's
 * protected field, which it can reach because both classes share a package.
 */
package com.obvitro.blue.ui.common.activities;

import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

public final class NickAppBaseActivity_MembersInjector<M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> {

    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectDialogManager(NickAppBaseActivity<M, V, C> instance, NickDialogManager dialogManager) {
        instance.dialogManager = dialogManager;
    }
}
