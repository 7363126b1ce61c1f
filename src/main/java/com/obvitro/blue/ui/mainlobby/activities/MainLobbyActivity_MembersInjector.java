/*
 * Sets each @Inject field of MainLobbyActivity through its own static method that takes the
 * activity and the value, one method for each of the ten fields. Each method is a plain field
 * assignment with no checks, so a null argument leaves the field null.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.mainlobby.MainLobbySoundPlayer;
import com.obvitro.blue.ui.mainlobby.PropertySelectorShiftManager;
import com.obvitro.olmec.common.distribution.NickUpdateManager;
import com.obvitro.olmec.common.distribution.NickUserMetricsManager;

/**
 * The methods can write the protected fields because this class is in the activity's package.
 */
public final class MainLobbyActivity_MembersInjector {
    public static void injectNickUpdateManager(MainLobbyActivity instance, NickUpdateManager nickUpdateManager) {
        instance.nickUpdateManager = nickUpdateManager;
    }

    public static void injectNickUserMetricsManager(MainLobbyActivity instance, NickUserMetricsManager nickUserMetricsManager) {
        instance.nickUserMetricsManager = nickUserMetricsManager;
    }

    /**
     * Both factory fields share one type, so only the method name decides which field gets a given
     * factory: this one serves the lobby and property hubs, the next one the games hub.
     */
    public static void injectContentBlocksFragmentFactory(MainLobbyActivity instance, BaseContentBlocksDialogFragment.Factory contentBlocksFragmentFactory) {
        instance.contentBlocksFragmentFactory = contentBlocksFragmentFactory;
    }

    public static void injectGamesContentBlocksFragmentFactory(MainLobbyActivity instance, BaseContentBlocksDialogFragment.Factory gamesContentBlocksFragmentFactory) {
        instance.gamesContentBlocksFragmentFactory = gamesContentBlocksFragmentFactory;
    }

    public static void injectSoundPlayer(MainLobbyActivity instance, MainLobbySoundPlayer soundPlayer) {
        instance.soundPlayer = soundPlayer;
    }

    public static void injectPropertySelectorShiftManager(MainLobbyActivity instance, PropertySelectorShiftManager propertySelectorShiftManager) {
        instance.propertySelectorShiftManager = propertySelectorShiftManager;
    }

    public static void injectAppConfig(MainLobbyActivity instance, NickAppConfig appConfig) {
        instance.appConfig = appConfig;
    }

    public static void injectLauncher(MainLobbyActivity instance, BaseMainLobbyActivity.Launcher launcher) {
        instance.launcher = launcher;
    }

    public static void injectSsoDialogHelper(MainLobbyActivity instance, TVEResponseDialogHelper ssoDialogHelper) {
        instance.ssoDialogHelper = ssoDialogHelper;
    }

    public static void injectContentPortability(MainLobbyActivity instance, ContentPortability contentPortability) {
        instance.contentPortability = contentPortability;
    }
}
