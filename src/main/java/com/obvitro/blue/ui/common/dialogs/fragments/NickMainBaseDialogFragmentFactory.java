package com.obvitro.blue.ui.common.dialogs.fragments;

import android.os.Bundle;

import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.fragments.NickBaseDialogFragment;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

/**
 * Creates `NickBaseDialogFragment`s from a given `NickDialog`.
 * The dialog arguments are set into the bundle and passed to the new dialog fragment.
 * The fragment itself comes from the dialog's id, which is expected to be a
 * `NickMainBaseDialogIdSpec`.
 */
public class NickMainBaseDialogFragmentFactory extends NickDialogFragmentFactory {

    @Override
    public NickBaseDialogFragment createDialog(NickDialog dialog, Bundle arguments) {
        final Bundle dialogArguments = setDialogArguments(dialog, arguments);
        // The dialog's id must be a NickMainBaseDialogIdSpec, otherwise this cast throws
        // ClassCastException. The arguments are prepared first and attached to the fresh fragment.
        final NickBaseDialogFragment fragment = ((NickMainBaseDialogIdSpec) dialog.getId()).newFragment();
        fragment.setArguments(dialogArguments);
        return fragment;
    }
}
