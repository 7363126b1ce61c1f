/*
 * Concrete more-episodes dialog. It adds a voice-over sound played at setup and released on
 * detach, plus funnel-close reporting. It builds its Dagger component from the activity component
 * and injects itself with that component. The TVE sign-in flow itself comes from the base class.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes;

import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentView;

import javax.inject.Inject;

public class MoreEpisodesDialogFragment
        extends BaseMoreEpisodesDialogFragment<MoreEpisodesDialogFragmentModel,
                                               MoreEpisodesDialogFragmentView,
                                               MoreEpisodesDialogFragmentComponent> implements MoreEpisodesDialogFragmentPresenter {

    @Inject
    protected SoundPlayer soundPlayer;

    @Inject
    protected TVEResponseDialogHelper tveResponseDialogHelper;
    @Inject
    protected TVEReporter tveReporter;

    @Override
    protected void setup() {
        super.setup();
        // The sound plays after the base setup has run. The same sound id is released in onDetach.
        soundPlayer.playSound(NickAppSoundId.VOICE_OVER_MORE_FREE_EPISODES.sound());
    }

    @Override
    public void onDetach() {
        // The sound is released before super.onDetach runs.
        soundPlayer.release(NickAppSoundId.VOICE_OVER_MORE_FREE_EPISODES.sound());
        super.onDetach();
    }

    @Override
    public void onClosePressed() {
        // The funnel close is reported before the base close handling runs.
        tveReporter.onFunnelClose();
        super.onClosePressed();
    }

    @Override
    protected MoreEpisodesDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // The explicit check fails with a ClassCastException that names the interface the activity
        // component needs. A bare cast would fail without saying what was required.
        if (!(activityComponent instanceof MoreEpisodesDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException(
                    "activityComponent must implement MoreEpisodesDialogFragmentComponent.ParentComponent");
        }
        final MoreEpisodesDialogFragmentComponent.ParentComponent parentComponent =
                (MoreEpisodesDialogFragmentComponent.ParentComponent) activityComponent;
        // Takes the parent's tveFragmentModule(), passes this fragment to it through
        // withGrownupsFragment, and builds the child component from the result with plus.
        return parentComponent.plus(parentComponent
                .tveFragmentModule()
                .withGrownupsFragment(this));
    }

    @Override
    protected void injectDaggerComponent(MoreEpisodesDialogFragmentComponent component) {
        component.inject(this);
    }
}
