/*
 * Android view for the age gate dialog. Butter Knife binds the layout's widgets and resources into
 * the protected fields. Clicks and text changes go to the presenter, which calls back into the
 * show, hide, enable and disable methods to change the screen. A separate hint field sits
 * alongside the input. Each edit makes the already-typed part of the hint transparent, so the
 * remaining hint characters appear to trail the digits.
 */
package com.obvitro.blue.ui.agegate.activities.mvp;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindBool;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.agegate.activities.KeyboardUtil;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class AgeGateDialogFragmentViewImpl
        extends NickDialogFragmentViewImpl<AgeGateDialogFragmentPresenter>
        implements AgeGateDialogFragmentView {

    @BindView(R.id.age_gate_edit_text)
    protected EditText birthYearEditText;

    @BindView(R.id.age_gate_submit_button)
    protected Button submitButton;

    @BindView(R.id.age_gate_error)
    protected TextView errorText;

    @BindView(R.id.age_gate_frame_layout)
    protected FrameLayout ageGateOutline;

    /**
     * Decides which end of the hint setHint hides.
     */
    @BindBool(R.bool.is_right_to_left)
    protected boolean isRightToLeft;

    @BindView(R.id.age_gate_hint_edit_text)
    protected EditText ageGateHintText;

    @BindString(R.string.age_gate_intl_year_hint)
    protected String ageGateHintString;

    @BindView(R.id.age_gate_text)
    protected TextView ageGateText;

    @BindView(R.id.age_gate_lockout_subtitle)
    protected TextView ageGateLockoutSubtitle;

    /**
     * The same presenter is also passed to the superclass constructor; this typed copy is the one
     * the click and text handlers call.
     */
    private final AgeGateDialogFragmentPresenter fragmentPresenter;
    private final KeyboardUtil keyboardUtil;

    public AgeGateDialogFragmentViewImpl(AgeGateDialogFragmentPresenter fragmentPresenter,
                                         KeyboardUtil keyboardUtil) {
        super(fragmentPresenter);
        this.fragmentPresenter = fragmentPresenter;
        this.keyboardUtil = keyboardUtil;
    }

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // END is a relative gravity, so the dialog docks to the right edge in left-to-right
            // layouts and to the left edge in right-to-left ones. The window can be null, hence
            // the check.
            window.setGravity(Gravity.END);
        }
    }

    @Override
    public void focusKeyboard() {
        birthYearEditText.requestFocus();
    }

    @Override
    public void showInputErrorMessage() {
        errorText.setVisibility(View.VISIBLE);
        ageGateOutline.setBackgroundResource(R.drawable.age_gate_error);
    }

    @Override
    public void hideInputErrorMessage() {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not shift as
        // the message toggles.
        errorText.setVisibility(View.INVISIBLE);
        ageGateOutline.setBackgroundResource(R.drawable.age_gate_focused);
    }

    @Override
    public void enableSubmitButton() {
        submitButton.setEnabled(true);
    }

    @Override
    public void disableSubmitButton() {
        submitButton.setEnabled(false);
    }


    @Override
    public void showLockoutSubtitle() {
        ageGateLockoutSubtitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayLockoutTitle() {
        ageGateText.setText(R.string.age_gate_intl_lockout_title);
    }

    @Override
    public void disableYearInput() {
        // Lockout reuses the error outline and disables the field, so no more years can be typed.
        ageGateOutline.setBackgroundResource(R.drawable.age_gate_error);
        birthYearEditText.setEnabled(false);
    }

    @Override
    public String getBirthDate() {
        // Empty when nothing has been typed.
        return birthYearEditText.getText().toString();
    }

    @OnClick(R.id.age_gate_submit_button)
    protected void onSubmitButtonClicked() {
        fragmentPresenter.submitAge();
    }

    @OnTextChanged(R.id.age_gate_edit_text)
    protected void handleBirthYearChanged(CharSequence s, int start, int before, int count) {
        // The presenter is notified first, then the hint is redrawn for the new length.
        fragmentPresenter.onBirthYearUpdated();
        // start + count is where the changed text ends, which equals the typed length when editing
        // at the end. Typing a second digit gives start 1 and count 1, so 2 hint characters are
        // hidden. Deleting it gives start 1 and count 0, so 1 is hidden.
        setHint(start + count);
    }

    @OnClick(R.id.age_gate_edit_text)
    protected void adjustCaret() {
        // Forcing the caret to the end on every tap keeps edits at the end of the text, which the
        // length passed to setHint relies on.
        birthYearEditText.setSelection(birthYearEditText.getText().length());
    }

    @Override
    public void hideKeyboard() {
        keyboardUtil.hideKeyboard(birthYearEditText);
    }

    // Hides the part of the hint that is already covered by typed digits
    private void setHint(int lengthOfHangingText) {
        SpannableString spannableString = new SpannableString(ageGateHintString);
        // Example with a four-character hint and 2 typed: left-to-right hides [0, 2) and
        // right-to-left hides [2, 4), the side the digits cover. The range is valid only while the
        // typed length stays within the hint's length.
        int startPos = isRightToLeft ? ageGateHintString.length() - lengthOfHangingText : 0;
        int endPos = isRightToLeft ? ageGateHintString.length() : lengthOfHangingText;
        // Color 0 is fully transparent, so the spanned characters vanish but keep their width,
        // leaving the rest of the hint in place.
        ForegroundColorSpan textColorSpan = new ForegroundColorSpan(0);
        spannableString.setSpan(textColorSpan, startPos, endPos, 0);
        ageGateHintText.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
