/*
 * Contract for loading an advertising id into a player context and then notifying a callback.
 */
package com.obvitro.blue.common.ads;

import com.quadafen.android.player.AndroidPlayerContext;

public interface AdvertisementIdProvider {
    void fetch(AdvertisementIdProviderCallback callback, AndroidPlayerContext playerContext);
}
