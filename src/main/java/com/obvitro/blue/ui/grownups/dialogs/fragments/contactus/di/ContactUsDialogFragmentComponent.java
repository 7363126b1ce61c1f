/*
 * Component type for the contact-us dialog that adds nothing to the base dialog component.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.contactus.di;

import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;

public interface ContactUsDialogFragmentComponent extends NickBaseDialogFragmentComponent
{

}
