package com.obvitro.blue.ui.common.dialogs.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.clicks.TapAwayClickTracker;
import com.obvitro.blue.ui.common.activities.NickBaseActivity;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.utils.KeyboardState;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogId;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.dialogs.fragments.NickBaseDialogFragment;
import com.obvitro.olmec.ui.utils.ViewUtils;

/**
 * Sets up the basics of the NickBaseDialogFragment. Implements the NickDialogFragmentPresenter
 * to handle some dialog UI related events, such as back or close button presses.
 *
 * @param <M>
 *                The Model associated to the given Presenter.
 * @param <V>
 *                The View associated to the given Presenter (and the Model).
 * @param <C>
 *                The NickBaseDialogFragmentComponent that provides dependency injection for this Fragment.
 */
public abstract class NickMainBaseDialogFragment<M extends NickModel, V extends NickDialogFragmentView, C extends NickBaseDialogFragmentComponent>
        extends NickBaseDialogFragment
        implements NickDialogFragmentPresenter<M, V>, KeyboardState.Callback {

    private EventsListener eventsListener;
    protected M model;
    protected V view;
    protected NickDialogManager dialogManager;
    protected ClickTracker clickTracker;
    protected ClickableFactory clickableFactory;
    protected KeyboardState keyboardState;
    protected TapAwayClickTracker tapAwayClickTracker;
    private C fragmentComponent;

    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    /**
     * Runs from onCreateDialog, or from onCreateView when no dialog exists. Until it runs, the
     * injected fields and the dialog field are null.
     */
    protected void setup() {
        // Only build a component if none has been set on this fragment yet.
        if (getDaggerComponent() == null) {
            // The host context must be a NickBaseActivity, or this cast throws. Its component is
            // the parent for the fragment's own component.
            setDaggerComponent(onBuildDaggerComponent(((NickBaseActivity)getContext()).getDaggerComponent()));
        }
        injectDaggerComponent(fragmentComponent);
        // The arguments must hold a NickDialogId under EXTRA_DIALOG_ID. If the arguments or that
        // entry are absent, the call on null throws.
        dialog = ((NickDialogId) getArguments().getSerializable(NickDialog.EXTRA_DIALOG_ID)).dialog();
        setCancelable(dialog.isCancelable());
        keyboardState.setCallback(this);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // setup runs first because setStyle goes through the injected view.
        setup();
        view.setStyle(this, dialog.getStyleId());
        // The system UI is hidden again each time this dialog's window regains focus.
        Dialog customDialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                if(hasFocus)
                    ViewUtils.hideSystemUI(getWindow());
            }
        };
        view.setupDialog(customDialog);
        // Registers the view's layout listener on the activity decor view. That listener drives
        // keyboard detection.
        view.onDialogSetup(getActivityDecorView());
        return customDialog;
    }

    /**
     * Try not to override this method. Rather, use
     * {@link #doCreateView(LayoutInflater, ViewGroup, Bundle)} to build the root of the
     * View's hierarchy.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /*
         * Without a dialog, onCreateDialog has not run, so the setup happens here instead.
         */
        if (getDialog() == null) {
            // Without a dialog, the layout listener is still needed, so keyboard changes keep
            // being reported.
            setup();
            view.onDialogSetup(getActivityDecorView());
        }
        return doCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizing and hiding the system UI only apply when this fragment shows a dialog.
        if (getDialog() != null) {
            view.setCustomDialogSize(getDialog(), dialog.getStyleId());
            ViewUtils.hideSystemUI(getDialog().getWindow());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        view.onDestroyView();
    }

    @Override
    public void onDetach() {
        if (eventsListener != null) {
            // The listener hears about the detach before the fragment is detached.
            eventsListener.onFragmentDetached(dialog);
        }
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (eventsListener != null) {
            eventsListener.onDismissed(dialog);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Every cancel is counted as a tap away. Dismissal then follows the same rule as the close
        // button.
        tapAwayClickTracker.trackClick();
        // With no flag in the arguments this is true, so every dialog known to the manager is
        // dismissed.
        if (shouldCloseAllDialogs()) {
            dialogManager.dismissAllDialogs();
        }  else {
            dialogManager.dismiss(dialog);
        }
    }

    @Override
    public void onBackPressed(ClickableFactory.BackButtonType type) {
        // Back notifies the listener, then tracks, then dismisses only this fragment.
        // shouldCloseAllDialogs is not consulted here.
        if (eventsListener != null) {
            eventsListener.onBackPressed(dialog);
        }
        clickTracker.trackClick(clickableFactory.getBackButton(type));

        dismiss();
    }

    @Override
    public void onClosePressed() {
        clickTracker.trackClick(clickableFactory.getCloseButtonClickable());
        if (shouldCloseAllDialogs()) {
            dialogManager.dismissAllDialogs();
        }  else {
            dialogManager.dismiss(dialog);
        }
    }

    /**
     * If an events listener has been attached to this dialog fragment, it will fire
     * the `onConfirmPressed` with the current dialog.
     */
    @Override
    public void onConfirmPressed() {
        if (eventsListener != null) {
            eventsListener.onConfirmPressed(dialog);
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        /*
         * Resize the Dialog and its window according to the styles to fit above the keyboard if a
         * dialog currently exists.
         */
        Dialog dialog = getDialog();
        if(dialog != null) {
            // The local dialog shadows the field, so this.dialog is needed for the style id.
            view.resizeDialogForKeyboardChanges(dialog, this.dialog.getStyleId(), keyboardHeight);
        }
    }

    @Override
    public void onKeyboardResized(int keyboardHeight) {
        /*
         * Resize the Dialog and its window according to the styles to fit above the keyboard if a
         * dialog currently exists.
         */
        Dialog dialog = getDialog();
        if(dialog != null) {
            view.resizeDialogForKeyboardChanges(dialog, this.dialog.getStyleId(), keyboardHeight);
        }
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
        /*
         * Resize the Dialog and its window according to the styles to fit above the keyboard if a
         * dialog currently exists or hide the system ui of the Activity if no dialog currently
         * exists.
         */
        Dialog dialog = getDialog();
        if(dialog != null) {
            view.resizeDialogForKeyboardChanges(dialog, this.dialog.getStyleId(), keyboardHeight);
            ViewUtils.hideSystemUI(getDialog().getWindow());
        } else {
            // With no dialog, the host activity's window is re-hidden. The context must be a
            // NickBaseActivity.
            ViewUtils.hideSystemUI(((NickBaseActivity) getContext()).getWindow());
        }
    }

    @Override
    public void onRootViewHeightInvalidated(int rootViewHeight, int windowHeightDifference) {
        // keyboardState was given this fragment as its callback in setup.
        keyboardState.updateState(rootViewHeight, windowHeightDifference);
    }

    /**
     * Stores the specified Dagger component on this dialog fragment.
     *
     * @param component
     *                  The Dagger component to store on this dialog fragment.
     */
    public void setDaggerComponent(C component) {
        fragmentComponent = component;
    }

    /**
     * Gets the Dagger component previously stored on this dialog fragment.
     *
     * @return
     *                  The Dagger component stored on this dialog fragment.
     */
    public C getDaggerComponent() {
        return fragmentComponent;
    }

    /**
     * Called after the setup method.
     */
    protected View doCreateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        // The local view shadows the field, so the presenter's view is reached through this.view.
        final View view = this.view.onCreateView(dialog.getLayoutId(), inflater, container, savedInstanceState);
        this.view.setBackButtonVisibility(dialog.hasBackButton());
        // A non-empty title string wins over the title resource id. getTitleString must not return
        // null.
        if (!dialog.getTitleString().isEmpty()) {
            this.view.setTitleText(dialog.getTitleString());
        } else {
            this.view.setTitleText(dialog.getTitle());
        }

        this.view.setDescriptionText(dialog.getDescription());
        return view;
    }

    /**
     * Called only when no component was set through setDaggerComponent beforehand.
     */
    protected abstract C onBuildDaggerComponent(NickBaseActivityComponent parentComponent);

    /**
     * Must fill every field the fragment uses without a null check: view, keyboardState,
     * dialogManager, clickTracker, clickableFactory and tapAwayClickTracker.
     */
    protected abstract void injectDaggerComponent(C component);

    private boolean shouldCloseAllDialogs() {
        // The flag defaults to true when the key is absent.
        return getArguments().getBoolean("NickMainBaseDialogFragment.shouldCloseAllDialogs", true);
    }

    private View getActivityDecorView() {
        return ((NickBaseActivity) getContext()).getWindow().getDecorView();
    }

    /**
     * This allows another class to listen to certain dialog fragment events.
     */
    public static class EventsListener {

        /**
         * Every callback is an empty default, so a subclass overrides only what it needs. Each
         * receives the NickDialog read from the arguments.
         */
        public void onDismissed(NickDialog dialog) {

        }

        public void onBackPressed(NickDialog dialog) {

        }

        public void onFragmentDetached(NickDialog dialog) {

        }

        public void onConfirmPressed(NickDialog dialog) {
            /* no-op */
        }
    }
}
