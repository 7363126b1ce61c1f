package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.mvp;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class TVEGenericErrorDialogFragmentViewImpl extends NickDialogFragmentViewImpl<Object>
        implements TVEGenericErrorDialogFragmentView {

    @BindString
    protected String defaultSubtitle;

    @BindString
    protected String defaultDescription;

    @BindView
    protected TextView subtitleTextView;

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Runs after the base setup. It pins the window to the end edge, which follows layout
        // direction.
        dialog.getWindow().setGravity(Gravity.END);
    }

    protected TVEGenericErrorDialogFragmentViewImpl() {
        super(null);
    }

}
