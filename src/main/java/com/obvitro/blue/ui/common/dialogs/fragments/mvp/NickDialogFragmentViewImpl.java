/*
 * Inflates a dialog layout and binds its optional title, description, back, close and confirm
 * views, forwarding their clicks and the native back key to the presenter. It also sizes the
 * dialog window from a style's attributes and watches for the soft keyboard. A global layout
 * listener on the activity's decor view reports heights to the presenter, and the fragment answers
 * by calling resizeDialogForKeyboardChanges. onDialogSetup and onCreateView must run before
 * onDestroyView, which undoes both.
 */
package com.obvitro.blue.ui.common.dialogs.fragments.mvp;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.obvitro.blue.R;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.olmec.ui.dialogs.fragments.NickBaseDialogFragment;

import timber.log.Timber;

/**
 * Base class for implementations of {@link NickDialogFragmentView}s. Able to handle having a
 * title and description textview and a back, close and confirm button which are all already bound
 * in the {@code NickDialogFragmentViewImpl_ViewBinding} class.
 *
 * @param <P>
 *                The Presenter associated to this View (and its Model).
 */
public abstract class NickDialogFragmentViewImpl<P extends NickDialogFragmentPresenter> implements NickDialogFragmentView<P> {

    protected final P presenter;

    @BindView(R.id.back_button) protected View backButton;
    @BindView(R.id.close_button) protected View closeButton;

    @BindView(R.id.title_text_view) protected TextView titleTextView;
    @BindView(R.id.description_text_view) protected TextView descriptionTextView;
    @BindView(R.id.confirm_button) protected Button confirmButton;

    protected View activityDecorView;
    protected View rootView;
    private Unbinder unbinder;
    /**
     * This is set only in setCustomDialogSize. Until that has run with a style that enables it, it
     * stays false and keyboard resizing is skipped.
     */
    private boolean resizeDialogOnKeyboardChanges;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // This is the visible frame of the activity window, which shrinks while a soft
            // keyboard covers it; for example, top 0 and bottom 1100 give a screenHeight of 1100.
            activityDecorView.getWindowVisibleDisplayFrame(r);
            int screenHeight = r.bottom - r.top;

            // With a root view 1920 pixels tall and the 1100 above, the keyboard height computed
            // next is 820.
            int totalHeight = rootView.getRootView().getHeight();

            //Keyboard height
            int keyboardHeight = totalHeight - screenHeight;

            // This is reported on every layout pass, not only on changes. The fragment forwards
            // both values to its keyboard state, whose callbacks lead back here.
            presenter.onRootViewHeightInvalidated(totalHeight, keyboardHeight);
        }
    };

    public NickDialogFragmentViewImpl(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setStyle(NickBaseDialogFragment dialogFragment, int styleId) {
        // No frame is used, and styleId becomes the theme; the fragment calls this before it
        // builds its Dialog with getTheme().
        dialogFragment.setStyle(NickBaseDialogFragment.STYLE_NO_FRAME, styleId);
    }

    @Override
    public void setupDialog(Dialog dialog) {
        // The window stays non-focusable until the dialog is shown.
        dialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> onKeyEvent(keyCode, keyEvent));
        // The window cannot take focus until the dialog is shown. The show listener then clears
        // the flag so the dialog can receive keys, including the back key handled by onKeyEvent.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        );
        dialog.setOnShowListener(dialogInterface ->
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE));
    }

    @TargetApi(17)
    @Override
    public void setCustomDialogSize(Dialog dialog, int styleId) {
        final Window window = dialog.getWindow();
        TypedArray typedArray = window.getContext().obtainStyledAttributes(styleId, R.styleable.DialogStyle);
        // The index arguments here and below refer to entries of R.styleable.DialogStyle; an
        // absent attribute falls back to false or 0.
        resizeDialogOnKeyboardChanges = typedArray.getBoolean(2, false);
        int width = typedArray.getDimensionPixelSize(3, 0);
        int height = typedArray.getDimensionPixelSize(0, 0);
        try {
            // A fixed size on either axis wins, and the other axis becomes MATCH_PARENT if it is
            // 0, so width 600 and height 0 give setLayout(600, MATCH_PARENT).
            if (width != 0 || height != 0) {
                width = width == 0 ? WindowManager.LayoutParams.MATCH_PARENT : width;
                height = height == 0 ? WindowManager.LayoutParams.MATCH_PARENT : height;
                window.setLayout(width, height);
            } else {
                // Fractions are read with base 1, so 50% comes back as 0.5. A value of -1 marks an
                // absent attribute, and unless both are present the size is left unchanged.
                float widthPercentage = typedArray.getFraction(4, 1, 1, -1f);
                float heightPercentage = typedArray.getFraction(1, 1, 1, -1f);
                //Percentage was valid, let's set the correct size.
                if (widthPercentage != -1f && heightPercentage != -1f) {
                    final Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
                    final Point screenSize = new Point();
                    display.getRealSize(screenSize);

                    // For example, a 1080 by 1920 real display with fractions 0.5 and 0.8 gives a
                    // window of 540 by 1536.
                    int screenWidth = (int) (screenSize.x * widthPercentage);
                    int screenHeight = (int) (screenSize.y * heightPercentage);
                    window.setLayout(screenWidth, screenHeight);
                }
            }
        } catch (NullPointerException npe) {
            Timber.e(npe, "Dialog was null.");
        } finally {
            typedArray.recycle();
        }
    }


    @Override
    public void resizeDialogForKeyboardChanges(Dialog dialog, int styleId, int keyboardHeight) {
        if(!resizeDialogOnKeyboardChanges) {
            return;
        }
        final Window window = dialog.getWindow();
        // This keeps the current width and shortens the height by the keyboard height, so a decor
        // 1200 tall with a keyboard of 500 becomes 700.
        window.setLayout(window.getDecorView().getWidth(), window.getDecorView().getHeight() - keyboardHeight);
    }

    @Override
    public View onCreateView(int layoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(layoutId, container, false);
        // This fills the annotated fields from rootView; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDialogSetup(View decorView) {
        activityDecorView = decorView;
        activityDecorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    public void onDestroyView() {
        // This must follow onDialogSetup and onCreateView. Unbinding nulls the bound fields, which
        // the null checks in the setters below tolerate.
        activityDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        unbinder.unbind();
    }

    @Override
    public void setBackButtonVisibility(boolean visible) {
        if (backButton != null) backButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTitleText(int text) {
        if (titleTextView != null) {
            titleTextView.setText(text);
        }
    }

    @Override
    public void setTitleText(String text) {
        if (titleTextView != null) {
            titleTextView.setText(text);
        }
    }

    @Override
    public void setDescriptionText(int text) {
        if (descriptionTextView != null) descriptionTextView.setText(text);
    }

    @Optional @OnClick(R.id.back_button)
    protected void onBackButtonPressed() {
        presenter.onBackPressed(ClickableFactory.BackButtonType.IN_APP);
    }

    @Optional @OnClick(R.id.close_button)
    protected void onCloseButtonPressed() {
        presenter.onClosePressed();
    }

    /**
     * This is called whenever a key event reaches the dialog and contains the underlying
     * android keycode and event.  Releasing the native back button is handled as a back press;
     * this method can be overridden to handle other events.
     */
    protected boolean onKeyEvent(int keyCode, KeyEvent event) {
        // Only the release counts, so one back press, which sends a down and an up event, yields a
        // single onBackPressed; returning true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            presenter.onBackPressed(ClickableFactory.BackButtonType.NATIVE);
            return true;
        }
        return false;
    }

    @Optional @OnClick(R.id.confirm_button)
    protected void onConfirmButtonPressed() { presenter.onConfirmPressed(); }
}
