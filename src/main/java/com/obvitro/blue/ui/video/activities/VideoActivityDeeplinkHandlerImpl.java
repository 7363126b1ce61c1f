/*
 * Once a deeplinked activity finishes, sends the user to the main lobby on the page of the
 * property that was deeplinked to, using the launcher and context given at construction.
 */
package com.obvitro.blue.ui.video.activities;

import android.content.Context;

import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivityExtras;
import com.obvitro.olmec.rest.models.NickProperty;

/**
 * Handles deeplinking out of a VideoActivity
 */
public class VideoActivityDeeplinkHandlerImpl implements VideoActivityDeeplinkHandler {

    private final BaseMainLobbyActivity.Launcher mainLobbyLauncher;

    /**
     * The lobby is started from this stored context, not from whatever activity is current when
     * the deeplinked one finishes.
     */
    private final Context activityContext;

    public VideoActivityDeeplinkHandlerImpl(BaseMainLobbyActivity.Launcher mainLobbyLauncher,
                                            Context activityContext) {
        this.mainLobbyLauncher = mainLobbyLauncher;
        this.activityContext = activityContext;
    }

    @Override
    public void onDeeplinkedActivityFinish(NickProperty deeplinkedProperty) {
        // The extras name the property-page screen, set the loading-screen skip flag and carry the
        // finished property unchanged, null included.
        MainLobbyActivityExtras extras = MainLobbyActivityExtras.builder()
                .nickProperty(deeplinkedProperty)
                .screen(MainLobbyActivityExtras.Screen.PROPERTY_PAGE)
                .skipLoadingScreen(true)
                .build();
        mainLobbyLauncher.startActivity(activityContext, extras);
    }
}
