/*
 * Module for the contact-us dialog that adds no bindings or state beyond its base module.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;

public class ContactUsDialogFragmentModule extends NickBaseDialogFragmentModule
{

	public ContactUsDialogFragmentModule()
	{
	}

}
