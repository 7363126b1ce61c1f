/*
 * Empty model for the age gate dialog that holds no state.
 */
package com.obvitro.blue.ui.agegate.activities.mvp;

public class AgeGateDialogFragmentModelImpl implements AgeGateDialogFragmentModel {

    public AgeGateDialogFragmentModelImpl() {
    }
}
