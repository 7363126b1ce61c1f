/*
 * Connects SettingsArticleDialogFragmentViewImpl to its layout: the constructor looks up the legal
 * view, the tracking layout and the opt-out switch by id, stores them in the target's fields and
 * routes the switch's checked changes to onTrackingOptOutCheckedChanged. unbind reverses all of
 * this and may be called only once.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;

public class SettingsArticleDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
    private SettingsArticleDialogFragmentViewImpl target;

    /**
     * Kept separately so unbind can still detach the listener after the target's switch field has
     * been nulled.
     */
    private View trackingOptOutView;

    public SettingsArticleDialogFragmentViewImpl_ViewBinding(final SettingsArticleDialogFragmentViewImpl target, View source) {
        super(target, source);
        this.target = target;

        // Required lookups throw if the id is missing from the layout or the view has a different
        // type, so a mismatched layout fails at bind time rather than later.
        target.legalView = Utils.findRequiredViewAsType(source, R.id.legal_view, "field 'legalView'", NickLegalView.class);
        target.trackingLayout = Utils.findRequiredViewAsType(source, R.id.tracking_layout, "field 'trackingLayout'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tracking_opt_out, "field 'switchCompat' and method 'onTrackingOptOutCheckedChanged'");
        target.switchCompat = Utils.castView(view, R.id.tracking_opt_out, "field 'switchCompat'", SwitchCompat.class);
        trackingOptOutView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onTrackingOptOutCheckedChanged(isChecked);
            }
        });
    }

    @Override public void unbind() {
        SettingsArticleDialogFragmentViewImpl target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.legalView = null;
        target.trackingLayout = null;
        target.switchCompat = null;

        ((CompoundButton) trackingOptOutView).setOnCheckedChangeListener(null);
        // Dropping the reference lets the switch view be released along with the layout.
        trackingOptOutView = null;

        super.unbind();
    }
}
