/*
 * Butter Knife binding that sets providerImage from the inflated view after the base bindings are
 * made, and on unbind clears it before the base class clears its own fields.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp;

import android.view.View;

import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;

public class TVESignInSuccessDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
    private TVESignInSuccessDialogFragmentViewImpl target;

    public TVESignInSuccessDialogFragmentViewImpl_ViewBinding(TVESignInSuccessDialogFragmentViewImpl target, View source) {
        super(target, source);

        this.target = target;

        // Fails if the view is missing or is not a NickFrescoDraweeV2View; the text names the
        // field in that error.
        target.providerImage = Utils.findRequiredViewAsType(source, R.id.provider_image, "field 'providerImage'", NickFrescoDraweeV2View.class);
    }

    @Override
    public void unbind() {
        TVESignInSuccessDialogFragmentViewImpl target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.providerImage = null;

        super.unbind();
    }
}
