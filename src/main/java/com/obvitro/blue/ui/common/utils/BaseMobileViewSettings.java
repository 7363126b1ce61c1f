/*
 * Adds mobile-only UI settings to the shared view settings. Both are read from the Resources given
 * at construction, so the values follow the device's current resource qualifiers and
 * configuration.
 */
package com.obvitro.blue.ui.common.utils;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;

/**********************************************************************************************************************
 * Define UI settings for mobile devices.
 **********************************************************************************************************************/
public abstract class BaseMobileViewSettings extends BaseViewSettings {

    protected BaseMobileViewSettings(Resources resources) {
        super(resources);
    }

    public boolean shouldShowMainLobbyInPortrait() {
        return resources.getBoolean(R.bool.show_main_lobby_in_portrait);
    }

    /**
     * Returns the Configuration orientation constant, for example ORIENTATION_PORTRAIT or
     * ORIENTATION_LANDSCAPE.
     */
    public int getConfigurationOrientation() {
        return resources.getConfiguration().orientation;
    }
}
