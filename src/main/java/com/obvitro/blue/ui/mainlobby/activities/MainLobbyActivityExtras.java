/*
 * Holds the launch options for the main lobby as a Parcelable value built through an AutoParcel
 * builder: which screen to open, the property for a property page, whether to skip the loading
 * screen or the lobby, and the TVE response to report.
 */
package com.obvitro.blue.ui.mainlobby.activities;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.obvitro.blue.common.tve.TVEResponse;
import com.obvitro.olmec.rest.models.NickProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class MainLobbyActivityExtras implements Parcelable {

    /**
     * Every field starts with a default (lobby screen, no property, both skip flags false,
     * TVEResponse.NONE), so callers set only what differs.
     */
    public static Builder builder() {
        return new AutoParcel_MainLobbyActivityExtras.Builder()
                .nickProperty(null)
                .screen(Screen.MAIN_LOBBY)
                .skipLoadingScreen(false)
                .skipMainLobby(false)
                .tveResponse(TVEResponse.NONE);
    }

    public abstract boolean skipLoadingScreen();

    public abstract boolean skipMainLobby();

    /**
     * Read only for PROPERTY_PAGE; initializeGrid opens just the lobby when it is null.
     */
    @Nullable
    public abstract NickProperty nickProperty();

    public abstract Screen screen();

    public abstract TVEResponse tveResponse();

    public abstract Builder toBuilder();

    /**
     * initializeGrid treats EPISODES_HUB like MAIN_LOBBY and adds only the lobby grid.
     */
    public enum Screen {
        MAIN_LOBBY,
        PROPERTY_PAGE,
        GAMES_HUB,
        EPISODES_HUB,
    }

    @AutoParcel.Builder
    public abstract static class Builder {

        public abstract Builder screen(Screen screen);

        public abstract Builder skipLoadingScreen(boolean skipLoadingScreen);

        public abstract Builder skipMainLobby(boolean skipMainLobby);

        public abstract Builder nickProperty(@Nullable NickProperty nickProperty);

        public abstract Builder tveResponse(TVEResponse tveResponse);

        public abstract MainLobbyActivityExtras build();
    }

}
