/*
 * Declares the application-wide object graph as accessors layered on NickBaseAppComponent:
 * launchers for the lobby, video and game screens, reporting helpers, content-block dialog
 * factories, article repos, a content-block cache and audio players. Code that cannot receive
 * injection fetches shared objects through these methods. Each accessor resolves its return type
 * from the bindings the component is built with.
 */
package com.obvitro.blue.application.di;

import com.obvitro.blue.metrics.reporting.OrientationChangeReporter;
import com.obvitro.blue.metrics.reporting.PageNameProvider;
import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelper;
import com.obvitro.blue.metrics.reporting.TVEReporter;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.common.utils.UIContentHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

public interface NickAppComponent extends NickBaseAppComponent {

    /**
     * Returned as the raw Launcher type, and NickAppModule builds it for MainLobbyActivity.
     */
    BaseMainLobbyActivity.Launcher mainActivityLauncher();
    VideoActivity.Launcher videoActivityLauncher();
    GameActivity.Launcher gameActivityLauncher();
    TVEReporter tveReporter();
    TVERelatedTrayContentReportingHelper tveRelatedTrayContentReportingHelper();
    OrientationChangeReporter orientationChangeReporter();
    UIContentHelper uiContentHelper();
    BaseContentBlocksDialogFragment.Factory contentBlocksDialogFragmentFactory();
    GrownupsArticleDataRepo grownupsArticleDataRepo();
    LegalArticleDataRepo legalArticleDataRepo();
    ContentBlocksCache contentBlocksCache();
    /**
     * Has the same return type as contentBlocksDialogFragmentFactory. NickAppModule has two
     * provider methods for this type, and they differ only in the dialog id they pass.
     */
    BaseContentBlocksDialogFragment.Factory gamesContentBlocksDialogFragmentFactory();
    PageNameProvider pageNameProvider();
    VoiceOverPlayer voiceOverPlayer();
    SoundPlayer soundPlayer();
}
