/*
 * Treats a player exception as meaning the video won't play only when its level is FATAL or
 * CRITICAL; any other level gives false.
 */
package com.obvitro.blue.ui.video;

import com.quadafen.util.PlayerException;

public abstract class BaseVideoErrorHelperImpl implements VideoErrorHelper {

    @Override
    public boolean videoWontPlay(PlayerException playerException) {
        return (PlayerException.Level.FATAL == playerException.getLevel() ||
                PlayerException.Level.CRITICAL == playerException.getLevel());
    }
}
