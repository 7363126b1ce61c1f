/*
 * Gathers the dependency contracts needed by the video screen into one interface. It extends
 * NickBaseActivityComponent plus the ParentComponent contracts of four dialog fragment components
 * (TVE sign-in success, error, TVE auth error and more episodes), so one object can serve all of
 * them.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;
import com.obvitro.blue.ui.video.activities.VideoActivity;

public interface VideoActivityComponent
        extends
        TVESignInSuccessDialogFragmentComponent.ParentComponent,
        NickBaseActivityComponent,
        ErrorDialogFragmentComponent.ParentComponent,
        TVEAuthErrorDialogFragmentComponent.ParentComponent,
        MoreEpisodesDialogFragmentComponent.ParentComponent {
    /**
     * Fills the injectable members of the given VideoActivity from this component's bindings.
     */
    void inject(VideoActivity videoActivity);
}
