/*
 * Android view for the settings article dialog: it holds the legal content view, the tracking
 * layout and the opt-out switch bound by id, docks the dialog window to the end edge and relays
 * switch changes to the presenter. The presenter drives it through the view interface, while the
 * binding class fills its fields and wires the checked-change handler.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;

public class SettingsArticleDialogFragmentViewImpl extends NickDialogFragmentViewImpl<SettingsArticleDialogFragmentPresenter>
        implements SettingsArticleDialogFragmentView {

    @BindView(R.id.legal_view)
    protected NickLegalView legalView;

    @BindView(R.id.tracking_layout)
    protected RelativeLayout trackingLayout;

    @BindView(R.id.tracking_opt_out)
    protected SwitchCompat switchCompat;

    /**********************************************************************************************/
    /**********************************  Constructor & Lifecycle  *********************************/
    /**********************************************************************************************/

    public SettingsArticleDialogFragmentViewImpl(SettingsArticleDialogFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Gravity.END places the window at the right in left-to-right layouts and at the left in
        // right-to-left ones.
        dialog.getWindow().setGravity(Gravity.END);
    }

    /**********************************************************************************************/
    /*****************************  SettingsArticleDialogFragmentView  ****************************/
    /**********************************************************************************************/

    @Override
    public NickLegalView getLegalView() {
        return legalView;
    }

    @Override
    public RelativeLayout getTrackingLayout() {
        return trackingLayout;
    }

    @Override
    public void setupTrackingOptOutSwitcher(boolean trackingOptOut) {
        // The switch shows the inverse of the opt-out flag: opt-out true leaves it unchecked, and
        // opt-out false checks it.
        switchCompat.setChecked(!trackingOptOut);
    }

    @Override
    public void setTitleText(String text) {
        // The guard lets a title that arrives while titleTextView is null, such as one delivered
        // after the views are unbound, be dropped instead of throwing.
        if (titleTextView == null) {
            return;
        }
        titleTextView.setText(text);
    }

    /**********************************************************************************************/
    /*************************************  On Click Actions  *************************************/
    /**********************************************************************************************/

    @OnCheckedChanged(R.id.tracking_opt_out)
    void onTrackingOptOutCheckedChanged(boolean isChecked) {
        // Runs for user toggles and also when setupTrackingOptOutSwitcher changes the checked
        // state, because setChecked notifies the listener whenever the state actually changes.
        presenter.onTrackingOptOutChanged(isChecked);
    }
}
