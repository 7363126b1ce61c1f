package com.obvitro.blue.ui.common.dialogs.fragments.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.olmec.ui.dialogs.fragments.NickBaseDialogFragment;

/**
 * Top level View interface for Views associated with a <code>NickDialogFragmentPresenter</code>.
 *
 * @param <P>
 *                The NickDialogFragmentPresenter associated to this View (and its Model).
 */
public interface NickDialogFragmentView<P extends NickDialogFragmentPresenter> extends NickView<P> {

    /**
     * Called once the dialog has been set up, with the decor view of the activity.
     */
    void onDialogSetup(View decorView);

    /**
     * Sets the style of this dialog.
     * @param dialogFragment
     *                      The current NickDialogFragment.
     * @param styleId
     *                      The resource style id from one of the style resources
     */
    void setStyle(NickBaseDialogFragment dialogFragment, int styleId);

    /**
     * Sets attributes and listeners on the dialog.
     * @param dialog
     *                      The current Dialog.
     */
    void setupDialog(Dialog dialog);

    /**
     * If the styleId defines a custom dialog size, the size of the dialog
     * is made to be that size.
     * @param dialog
     *                      The current Dialog.
     * @param styleId
     *                      The resource style id from one of the style resources
     */
    void setCustomDialogSize(Dialog dialog, int styleId);

    /**
     * Resizes the dialog according to its current height, width and the height of the keyboard.
     * @param dialog
     *                      The current Dialog.
     * @param styleId
     *                      The resource style id from one of the style resources
     * @param keyboardHeight
     *                      The current keyboard height in the window.
     */
    void resizeDialogForKeyboardChanges(Dialog dialog, int styleId, int keyboardHeight);

    /**
     * Called when the dialog fragment creates its view.
     */
    View onCreateView(int layoutId, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Called directly in the dialog fragment's <code>onDestroyView</code> method.
     */
    void onDestroyView();

    /**
     * Called from doCreateView after onCreateView, so bound views exist. The title and description
     * setters follow the same order.
     */
    void setBackButtonVisibility(boolean visible);

    /**
     * Takes a string resource id. The String overload is used instead when the dialog's title
     * string is non-empty.
     */
    void setTitleText(int text);

    void setTitleText(String text);

    /**
     * Takes a string resource id. doCreateView sets it on every view creation.
     */
    void setDescriptionText(int text);
}
