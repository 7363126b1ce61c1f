/*
 * Defines the dependency-injection component contract for the game activity, combining the base
 * activity component with the parent interfaces of four dialog fragment components so that one
 * graph serves the activity and those dialogs.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentComponent;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;

public interface GameActivityComponent
        extends TVESignInSuccessDialogFragmentComponent.ParentComponent,
                NickBaseActivityComponent,
                ErrorDialogFragmentComponent.ParentComponent,
                TVEAuthErrorDialogFragmentComponent.ParentComponent,
                MoreEpisodesDialogFragmentComponent.ParentComponent {

    /**
     * Populates the injectable members of the given activity from this graph.
     */
    void inject(GameActivity activity);

}
