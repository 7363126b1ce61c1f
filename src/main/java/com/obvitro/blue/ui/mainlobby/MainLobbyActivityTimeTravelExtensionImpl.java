/*
 * Ties the main lobby's lifecycle to the time travel module: onCreate registers this object as a
 * listener, and onDestroy unregisters it. The resume, pause and activity-result hooks do nothing.
 * A travel event replaces the running lobby with a new one.
 */
package com.obvitro.blue.ui.mainlobby;

import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivityExtras;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelData;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelModule;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelServiceClientHelper;

/**
 * Time travel hooks of the main lobby. While enabled, a move to another time relaunches the lobby
 * without the loading screen so its content is fetched for the new time; disabled, every hook does
 * nothing.
 */
public class MainLobbyActivityTimeTravelExtensionImpl implements MainLobbyActivityTimeTravelExtension,
        NickApiTimeTravelModule.TimeTravelEventListener {

    private final NickApiTimeTravelModule timeTravelModule;
    private final NickApiTimeTravelServiceClientHelper timeTravelServiceClientHelper;
    private final BaseMainLobbyActivity.Launcher launcher;
    private final MainLobbyActivity activity;
    /**
     * Final, so the same value is seen by both onCreate and onDestroy, and every registration is
     * matched by an unregistration.
     */
    private final boolean enabled;

    public MainLobbyActivityTimeTravelExtensionImpl(NickApiTimeTravelModule timeTravelModule,
            NickApiTimeTravelServiceClientHelper timeTravelServiceClientHelper,
            BaseMainLobbyActivity.Launcher launcher, MainLobbyActivity activity, boolean enabled) {
        this.timeTravelModule = timeTravelModule;
        this.timeTravelServiceClientHelper = timeTravelServiceClientHelper;
        this.launcher = launcher;
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void onCreate() {
        if (enabled) {
            timeTravelModule.registerTimeTravelEventListener(this);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        if (enabled) {
            timeTravelModule.unregisterTimeTravelEventListener(this);
        }
    }

    @Override
    public void onActivityResult(int resultCode) {
    }

    @Override
    public void onTraveledToTime(NickApiTimeTravelData timeTravelData) {
        // The new lobby is built only from its extras, and the travel data is not read. Finishing
        // this activity afterwards leaves the new instance to fetch its content, with
        // skipLoadingScreen set.
        launcher.startActivity(activity, MainLobbyActivityExtras.builder().skipLoadingScreen(true).build());
        activity.finish();
    }
}
