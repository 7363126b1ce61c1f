/*
 * Shows and dismisses NickDialog fragments through one FragmentManager, tagging each fragment
 * "dialog" plus the dialog id so that show, getOpenDialog and dismiss find it again. show reuses a
 * fragment already under that tag; otherwise it builds one with the factory and adds it.
 * dismissAllDialogs dismisses each NickBaseDialogFragment whose tag has the "dialog" prefix, then
 * notifies the listener if one is set.
 */
package com.obvitro.olmec.ui.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.obvitro.olmec.ui.dialogs.fragments.NickBaseDialogFragment;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import java.util.List;

public class NickDialogManager {
	private static final String TAG = "NickDialogManager";

	private final NickDialogFragmentFactory dialogFragmentFactory;
	private final FragmentManager fragmentManager;
	/**
	 * This may be null, and dismissAllDialogs calls it only when it is non-null.
	 */
	private DismissAllDialogsListener onDismissAllDialogsListener;

	public NickDialogManager(NickDialogFragmentFactory dialogFragmentFactory,
							 FragmentManager fragmentManager) {
		this.dialogFragmentFactory = Preconditions.checkNotNull(dialogFragmentFactory,
				TAG + " requires non-null dialog fragment factory");
		this.fragmentManager = Preconditions.checkNotNull(fragmentManager,
				TAG + " requires non-null fragment manager");
	}

	public interface DismissAllDialogsListener {
		void dismissedAllDialogs();
	}

	/**
	 * The shorter overloads pass null args and allowStateLoss false.
	 */
	public DialogFragment show(NickDialog dialog) {
		return show(dialog, null);
	}

	public DialogFragment show(NickDialog dialog, Bundle args) {
		return show(dialog, args, false);
	}

	public DialogFragment show(NickDialog dialog, Bundle args, boolean allowStateLoss) {
		Preconditions.checkNotNull(dialog, "dialog must not be null");
		// When a dialog with that tag is already present, that instance is returned.
		// The tag depends on the id's toString; two ids with the same string share one tag and
		// block each other.
		String dialogTag = "dialog" + dialog.getId();
		Fragment existingFragment = fragmentManager.findFragmentByTag(dialogTag);
		if (existingFragment != null) {
			return (DialogFragment) existingFragment;
		}
		DialogFragment dialogFragment = dialogFragmentFactory.createDialog(dialog, args);
		{
			// commitAllowingStateLoss still adds the fragment after the host has saved its state,
			// where DialogFragment.show would throw IllegalStateException; the cost is that the
			// dialog is not restored with that saved state.
			if (allowStateLoss) {
				fragmentManager.beginTransaction()
						.add(dialogFragment, dialogTag).commitAllowingStateLoss();
			} else {
				dialogFragment.show(fragmentManager, dialogTag);
			}
		}
		return dialogFragment;
	}

	/**
	 * Because this uses checkState, a null dialog throws IllegalStateException rather than
	 * NullPointerException; the result is absent when no fragment holds the tag.
	 */
	public Optional<DialogFragment> getOpenDialog(NickDialog dialog) {
		Preconditions.checkState(dialog != null);
		String dialogTag = "dialog" + dialog.getId();
		DialogFragment dialogFragment =
				(DialogFragment) fragmentManager.findFragmentByTag(dialogTag);
		return Optional.fromNullable(dialogFragment);
	}

	public void dismiss(NickDialog dialog) {
		Optional<DialogFragment> dialogFragment = getOpenDialog(dialog);
		if (dialogFragment.isPresent()) {
			dialogFragment.get().dismiss();
		}
	}

	public void dismissAllDialogs() {
		List<Fragment> baseFragmentArrayList = fragmentManager
				.getFragments();
		// Returning here also skips the dismiss-all listener.
		if (baseFragmentArrayList == null) {
			return;
		}
		for (Fragment fragment : baseFragmentArrayList) {
			if (fragment instanceof NickBaseDialogFragment) {
				String dialogTag = fragment.getTag();
				// NickBaseDialogFragment instances whose tag lacks the "dialog" prefix that show
				// adds are left open.
				if (!Strings.isNullOrEmpty(dialogTag) && dialogTag
						.startsWith("dialog")) {
					NickBaseDialogFragment dialogFragment = (NickBaseDialogFragment) fragment;
					dialogFragment.clearListeners();
					dialogFragment.dismiss();

				}
			}
		}
        // The listener fires once per run that reached the loop, even if no dialog was dismissed.
        if (onDismissAllDialogsListener != null) {
            onDismissAllDialogsListener.dismissedAllDialogs();
        }
	}
}
