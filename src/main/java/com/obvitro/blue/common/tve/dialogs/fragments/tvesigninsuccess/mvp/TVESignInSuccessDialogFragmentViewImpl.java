/*
 * Bottom-anchored dialog view that shows or clears a provider logo image on request from its
 * presenter; providerImage is filled in by the matching ViewBinding class before these methods
 * run.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp;

import android.app.Dialog;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;

public class TVESignInSuccessDialogFragmentViewImpl extends NickDialogFragmentViewImpl<TVESignInSuccessDialogFragmentPresenter>
        implements TVESignInSuccessDialogFragmentView {

    @BindView(R.id.provider_image) protected NickFrescoDraweeV2View providerImage;

    public TVESignInSuccessDialogFragmentViewImpl(TVESignInSuccessDialogFragmentPresenter presenter) {
        super(presenter);
    }

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        Window window = dialog.getWindow();
        // Gravity is set after the base setup has run, pinning the dialog window to the bottom of
        // the screen.
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void showProviderLogo(Uri logoUri) {
        providerImage.setImageURI(logoUri);
    }

    @Override
    public void hideProviderLogo() {
        // The cast fixes which setImageURI overload receives the null, so hiding passes no image.
        providerImage.setImageURI((Uri) null);
    }
}
