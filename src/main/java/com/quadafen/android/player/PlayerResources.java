/*
 * Declares the strings the player needs: config service URL and referer, version labels, device
 * descriptors and an advertising id.
 */
package com.quadafen.android.player;

public interface PlayerResources {
	String playerConfigServiceUrlBase();

	String playerConfigRefererString(String affiliateId);

    String playerVersion();

	String coreVersion();

	String deviceBrand();

	String deviceManufacturer();

	String deviceModel();

	String deviceHardware();

	String deviceCoreName();

	String deviceBootloaderVersion();

	String deviceRadioVersion();

	String advertisingId();
}
