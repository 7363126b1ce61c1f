/*
 * Base for factories that build a NickBaseDialogFragment for a NickDialog; the shared helper
 * writes the dialog's id into the fragment arguments.
 */
package com.obvitro.olmec.ui.dialogs.fragments;

import android.os.Bundle;

import com.obvitro.olmec.ui.dialogs.NickDialog;

public abstract class NickDialogFragmentFactory {

    public abstract NickBaseDialogFragment createDialog(NickDialog dialog, Bundle arguments);

    protected Bundle setDialogArguments(NickDialog dialog, Bundle arguments) {
        // A null bundle is replaced by a new one, while a given bundle is changed in place and
        // returned.
        Bundle localArguments = arguments == null ? new Bundle() : arguments;
        localArguments.putSerializable(NickDialog.EXTRA_DIALOG_ID, dialog.getId());
        return localArguments;
    }
}
