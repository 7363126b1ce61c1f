/*
 * Static setters for the three @Inject fields that MoreEpisodesDialogFragment declares itself.
 * Each writes its argument straight into the field, and the inherited fields are set through the
 * base class's injector.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes;

import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.blue.ui.common.utils.SoundPlayer;

public final class MoreEpisodesDialogFragment_MembersInjector  {

    public static void injectSoundPlayer(MoreEpisodesDialogFragment instance, SoundPlayer soundPlayer) {
        instance.soundPlayer = soundPlayer;
    }

    public static void injectTveResponseDialogHelper(MoreEpisodesDialogFragment instance,
            TVEResponseDialogHelper tveResponseDialogHelper) {
        instance.tveResponseDialogHelper = tveResponseDialogHelper;
    }

    public static void injectTveReporter(MoreEpisodesDialogFragment instance,
            TVEReporter tveReporter) {
        instance.tveReporter = tveReporter;
    }
}
