/*
 * Device queries: whether a view fills the screen, Amazon device-family checks, and an instance
 * UUID.
 */
package com.quadafen.android.util;

import android.view.View;

import java.util.UUID;

public interface SystemServices {

	boolean isViewFullscreen(View view, float sizeMarginInDPs);

	boolean isKindle();
	boolean isFireTV();

	UUID getInstanceId();
}
