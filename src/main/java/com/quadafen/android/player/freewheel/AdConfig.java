/*
 * Declares the getters a serializable ad configuration must supply, from string and numeric
 * settings to a key-value map and an FWAdManager user system.
 */
package com.quadafen.android.player.freewheel;

import com.quadafen.android.freewheel.impl.FWAdManager;

import java.io.Serializable;
import java.util.Map;

public interface AdConfig extends Serializable {

	public String getSiteSection();

	public boolean useSharedMgid();

	public String getGroup();

	public int getNetworkId();

	public Map<String, String> getAdKeyValuesMap();

	public FWAdManager.AdUserSystem getUserSystem();

	public long getTimeSinceLastAd();

	public String getAdvertisingId();

}
