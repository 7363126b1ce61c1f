/*
 * Declares the two grown-ups feed button actions, FAQ and closed captions.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups;

import android.app.Activity;

public interface GrownupsFeedButtonClickHandler {

    void onFaqButtonClicked(Activity activity);

    void onCcButtonClicked();
}
