/*
 * Presenter contract for the age gate dialog. The view calls submitAge on a submit tap and
 * onBirthYearUpdated on every text change.
 */
package com.obvitro.blue.ui.agegate.activities.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface AgeGateDialogFragmentPresenter extends
        NickDialogFragmentPresenter<AgeGateDialogFragmentModel, AgeGateDialogFragmentView> {

    void submitAge();

    void onBirthYearUpdated();
}
