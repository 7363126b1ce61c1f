/*
 * Looks up the three child views of a snackbar layout by id and stores them in a NickSnackbar's
 * fields. The constructor fills the fields, and unbind nulls them again. unbind works only once
 * per binding.
 */
package com.obvitro.blue.ui.common.snackbar;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public final class NickSnackbar_ViewBinding implements Unbinder {
    private NickSnackbar target;

    public NickSnackbar_ViewBinding(NickSnackbar target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted string names the field in that error.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.nick_snackbar_image, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.nick_snackbar_text, "field 'textView'", AppCompatTextView.class);
        target.actionButton = Utils.findRequiredViewAsType(source, R.id.nick_snackbar_button, "field 'actionButton'", Button.class);
    }

    @Override public void unbind() {
        NickSnackbar target = this.target;
        if (target == null) {
            // A second unbind call ends up here, because the first call already set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageView = null;
        target.textView = null;
        target.actionButton = null;
    }
}
