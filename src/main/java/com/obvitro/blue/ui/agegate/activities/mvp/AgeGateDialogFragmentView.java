/*
 * Operations the age gate presenter drives on its view: error and lockout display, enabling submit
 * and input, keyboard handling, and reading the typed birth year.
 */
package com.obvitro.blue.ui.agegate.activities.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentView;

public interface AgeGateDialogFragmentView extends
        NickDialogFragmentView<AgeGateDialogFragmentPresenter> {

    void focusKeyboard();

    void hideInputErrorMessage();

    void showInputErrorMessage();

    void enableSubmitButton();

    void disableSubmitButton();

    void showLockoutSubtitle();

    void displayLockoutTitle();

    void disableYearInput();

    /**
     * Returns the raw typed text with no validation.
     */
    String getBirthDate();

    void hideKeyboard();
}
