/*
 * Error dialog view that binds a subtitle text view and two default strings, then anchors its
 * window to the end edge. The companion _ViewBinding class performs the binding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.mvp;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class TVEGenericErrorDialogFragmentViewImpl extends NickDialogFragmentViewImpl<NickDialogFragmentPresenter>
        implements TVEGenericErrorDialogFragmentView {

    @BindString(R.string.please_try_again)
    protected String defaultSubtitle;

    @BindString(R.string.error_while_processing_request_try_again)
    protected String defaultDescription;

    @BindView(R.id.subtitle_text_view)
    protected TextView subtitleTextView;

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Gravity.END follows layout direction, so the dialog sits on the right in left-to-right
        // locales and on the left in right-to-left ones; getWindow must return non-null here or
        // this line throws.
        dialog.getWindow().setGravity(Gravity.END);
    }

    protected TVEGenericErrorDialogFragmentViewImpl() {
        super(null);
    }

}
