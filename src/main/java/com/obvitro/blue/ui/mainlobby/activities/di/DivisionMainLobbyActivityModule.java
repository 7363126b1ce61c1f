/*
 * Supplies a new AgeGateDialogFragmentModule on each call, with no state held between calls.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentModule;

public class DivisionMainLobbyActivityModule {

    public AgeGateDialogFragmentModule provideAgeGateDialogFragmentModule() {
        return new AgeGateDialogFragmentModule();
    }
}
