/*
 * Contact-us dialog fragment built on the shared dialog base, typed with the plain model and view
 * types. It builds no dependency component of its own, so nothing is injected into it.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.contactus;

import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.di.ContactUsDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.mvp.ContactUsDialogFragmentPresenter;

/**
 * Dialog fragment that is its own presenter. It uses the plain NickModel and view types.
 */
public class ContactUsDialogFragment extends
		NickMainBaseDialogFragment<NickModel, NickDialogFragmentView, ContactUsDialogFragmentComponent> implements
		ContactUsDialogFragmentPresenter {

	/**
	 * Returns null in place of a component, so no subcomponent is built from the activity
	 * component.
	 */
	@Override
	protected ContactUsDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
		return null;
	}

	/**
	 * Empty, since there is no component to inject from.
	 */
	@Override
	protected void injectDaggerComponent(ContactUsDialogFragmentComponent daggerComponent) {
	}
}
