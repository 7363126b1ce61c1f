package com.obvitro.blue.ui.common.snackbar;

import android.support.design.widget.BaseTransientBottomBar;
import android.support.v7.widget.AppCompatTextView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;

/**
 * This is custom snackbar extends {@link BaseTransientBottomBar}.
 * <p>
 * Library {@link android.support.design.widget.Snackbar} does not support custom layout.
 * <p>
 */
public final class NickSnackbar extends BaseTransientBottomBar<NickSnackbar> {

    /**
     * NickSnackbar_ViewBinding assigns these views directly from the same package, so they stay
     * non-private. Each id must exist in the inflated layout.
     */
    @BindView(R.id.nick_snackbar_image) protected ImageView imageView;
    @BindView(R.id.nick_snackbar_text) protected AppCompatTextView textView;
    @BindView(R.id.nick_snackbar_button) protected Button actionButton;

    protected NickSnackbar() {
        super(null, null, null);
    }
}
