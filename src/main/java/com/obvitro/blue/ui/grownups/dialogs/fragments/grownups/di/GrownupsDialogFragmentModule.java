/*
 * Dagger module that supplies the dialog's feed button click handler. It combines click tracking,
 * clickable creation, a Bundle provider and the dialog helper into one
 * GrownupsFeedButtonClickHandlerImpl.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import android.os.Bundle;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsFeedButtonClickHandler;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsFeedButtonClickHandlerImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Provider;

@Module
public class GrownupsDialogFragmentModule extends BaseGrownupsDialogFragmentModule<GrownupsDialogFragmentModule> {
  @Provides
  public GrownupsFeedButtonClickHandler provideClickHandler(ClickTracker clickTracker,
                                                            ClickableFactory clickableFactory,
                                                            Provider<Bundle> userStateProvider,
                                                            GrownupsDialogHelper grownupsDialogHelper) {
    // The handler gets the Provider itself rather than one Bundle, so it decides when to call
    // get(). Every call to this method builds a new handler instance.
    return new GrownupsFeedButtonClickHandlerImpl(
        clickTracker, clickableFactory, userStateProvider, grownupsDialogHelper);
  }
}
