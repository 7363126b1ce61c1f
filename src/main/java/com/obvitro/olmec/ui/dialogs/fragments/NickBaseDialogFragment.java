/*
 * A support-library dialog fragment that holds a NickDialog and, when it is detached from its
 * host, tells each listener in its list which dialog went away; clearListeners empties that list.
 */
package com.obvitro.olmec.ui.dialogs.fragments;

import android.support.v4.app.DialogFragment;

import com.obvitro.olmec.ui.dialogs.NickDialog;

import java.util.ArrayList;
import java.util.List;

public class NickBaseDialogFragment extends DialogFragment {

    protected NickDialog dialog;
    private List<FragmentDetachedListener> fragmentDetachedListeners = new ArrayList<>();

    public NickDialog getNickDialog() {
        return dialog;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Listeners run in list order, after the superclass has finished detaching, and receive
        // the dialog field as it stands.
        for (FragmentDetachedListener listener: fragmentDetachedListeners) {
            listener.onFragmentDetached(dialog);
        }
    }

    public void clearListeners() {
        fragmentDetachedListeners.clear();
    }

    public interface FragmentDetachedListener {

        void onFragmentDetached(NickDialog dialog);
    }
}
