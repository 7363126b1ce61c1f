/*
 * Shows the more-episodes dialog as a ViewFlipper with two children: a get-started screen and a
 * frame that hosts further content. It switches between them by child index. Clicks on the
 * get-started button go to the presenter. A layout-change listener on the frame is added in
 * onCreateView and removed in onDestroyView. Each time the frame lays out, the listener looks up
 * an OK button and a picker inside it. If they are present, it wires the OK click to the presenter
 * and stops the picker's parent from taking its touch gestures.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class BaseMoreEpisodesDialogFragmentViewImpl<P extends BaseMoreEpisodesDialogFragmentPresenter>
        extends NickDialogFragmentViewImpl<P>
        implements BaseMoreEpisodesDialogFragmentView<P> {

    @BindView(R.id.tve_get_started_flipper)
    protected ViewFlipper tveGetStartedFlipper;
    @BindView(R.id.tve_get_started_container)
    protected View tveGetStartedContainer;
    @BindView(R.id.tve_fragment_holder)
    protected FrameLayout tveFragmentHolder;

    /**
     * Built once in the constructor so the same instance can be added and later removed. On every
     * layout of the holder it re-runs both lookups, which only find views that exist in the holder
     * at that moment.
     */
    private final View.OnLayoutChangeListener tveLayoutChangeListener;

    public BaseMoreEpisodesDialogFragmentViewImpl(P presenter) {
        super(presenter);
        tveLayoutChangeListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            updateProviderNotListedOkButton();
            updateProviderList();
        };
    }

    @Override
    public void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);

        // Anchors the dialog window to the top and end edges of the screen; the end edge is the
        // right edge in left-to-right layouts.
        dialog.getWindow().setGravity(Gravity.TOP | Gravity.END);
    }

    @OnClick(R.id.tve_get_started_button)
    protected void onGetStartedButtonClicked() {
        presenter.onGetStartedButtonClicked();
    }

    @Override
    public void showTveMoreEpisodesDialog() {
        switchToView(tveFragmentHolder);
    }

    @Override
    public void showGetStartedScreen() {
        switchToView(tveGetStartedContainer);
    }

    @Override
    public boolean isGetStartedScreenShown() {
        return isViewFlipperChildShown(tveGetStartedContainer);
    }

    @Override
    public void setGetStartedBackground() {}

    @Override
    public void showTveGetStartedFlipper() {
        tveGetStartedFlipper.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(int layoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(layoutId, inflater, container, savedInstanceState);
        // tveFragmentHolder must already be bound when super.onCreateView returns, or this call
        // fails.
        tveFragmentHolder.addOnLayoutChangeListener(tveLayoutChangeListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView, while the field still refers to the holder the
        // listener was added to.
        tveFragmentHolder.removeOnLayoutChangeListener(tveLayoutChangeListener);
        super.onDestroyView();
    }

    protected void switchToView(View view) {
        // The view is expected to be a direct child of tveGetStartedFlipper, so its child index
        // selects it.
        int layout = tveGetStartedFlipper.indexOfChild(view);
        tveGetStartedFlipper.setDisplayedChild(layout);
    }

    private boolean isViewFlipperChildShown(View view) {
        // Shown means the view's child index equals the index the flipper is currently displaying.
        return ((tveGetStartedFlipper.indexOfChild(view)) == (tveGetStartedFlipper.getDisplayedChild()));
    }

    private void updateProviderNotListedOkButton() {
        View notListedOkBtn = tveFragmentHolder.findViewById(R.id.tve_notListed_ok_btn);
        // The holder's current content may not have this button; the next layout change looks
        // again.
        if (notListedOkBtn == null) {
            return;
        }
        // Each layout sets a new listener, which replaces the previous one, so repeated layouts
        // don't stack handlers.
        notListedOkBtn.setOnClickListener(view ->
                presenter.onProviderNotListedOkButtonClicked());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void updateProviderList() {
        View view = tveFragmentHolder.findViewById(R.id.tve_full_picker);
        // Same early exit as for the OK button when the picker isn't in the holder yet.
        if (view == null) {
            return;
        }
        // The listener forwards every event to the picker's own onTouchEvent and then returns
        // true. The down/up pair keeps an enclosing scrolling parent from taking the gesture while
        // the finger is on the picker.
        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Disallow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    // Allow the parent to intercept touch events.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            // Let the view handle the touch event itself.
            v.onTouchEvent(event);
            return true;
        });
    }
}
