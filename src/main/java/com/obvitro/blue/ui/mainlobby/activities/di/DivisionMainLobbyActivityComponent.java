/*
 * Combines the base activity graph with the age gate dialog's parent contract, and adds member
 * injection for MainLobbyActivity.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.agegate.activities.di.AgeGateDialogFragmentComponent;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;

public interface DivisionMainLobbyActivityComponent extends
        NickBaseActivityComponent,
        AgeGateDialogFragmentComponent.ParentComponent {

    /**
     * Fills MainLobbyActivity's injectable members from this graph.
     */
    void inject(MainLobbyActivity activity);
}
