/*
 * CC dialog view that anchors the dialog window to the end edge and exposes the legal view, which
 * the generated binding class fills from the layout.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp;

import android.app.Dialog;
import android.view.Gravity;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;

public class CCDialogFragmentViewImpl extends NickDialogFragmentViewImpl<CCDialogFragmentPresenter> implements
		CCDialogFragmentView
{

	/**
	 * Stays null until the binding class runs and is set back to null on unbind.
	 */
	@BindView(R.id.legal_view)
	protected NickLegalView legalView;

	public CCDialogFragmentViewImpl(CCDialogFragmentPresenter presenter)
	{
		super(presenter);
	}

	@Override
	public void setupDialog(Dialog dialog)
	{
		super.setupDialog(dialog);

		// Runs after the base setup; getWindow() must return a window here, or this line throws.
		dialog.getWindow().setGravity(Gravity.END);
	}

	@Override
	public NickLegalView getLegalView()
	{
		return legalView;
	}

}
