/*
 * Implements SystemServices on an Android Application. Screen questions are answered from the
 * app's DisplayMetrics and device checks from Build fields. isViewFullscreen converts a dp margin
 * to pixels and compares the view size with the screen size; the height check also subtracts the
 * status bar height. getInstanceId reads a UUID from shared preferences, or creates and stores
 * one, and caches it on the instance.
 */
package com.quadafen.android.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.UUID;

public class SystemServicesImpl implements SystemServices {

	private final Application appContext;
	private final Resources resources;
	private final Configuration configuration;
	private final DisplayMetrics displayMetrics;

	public SystemServicesImpl(Application appContext) {
		this.appContext = appContext;
		this.resources = appContext.getResources();
		this.configuration = appContext.getResources().getConfiguration();
		this.displayMetrics = appContext.getResources().getDisplayMetrics();
	}

	public int getStatusBarHeight() {
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource is absent, and then no status bar height is
		// subtracted.
		return (resourceId > 0) ? resources.getDimensionPixelSize(resourceId) : 0;
	}

	@Override
	public boolean isKindle() {
		return "Amazon".equals(Build.MANUFACTURER) && ("Kindle Fire".equals(Build.MODEL) || Build.MODEL.startsWith("KF"));
	}

	@Override
	public boolean isFireTV() {
		return "Amazon".equals(Build.MANUFACTURER) && Build.MODEL.startsWith("AFT");
	}

	@Override
	public boolean isViewFullscreen(View view, float sizeMarginInDPs) {
		float fullscreenSizeMargin = dpToPx(sizeMarginInDPs);
		boolean isFillingDimension;

		// Landscape needs only one dimension to fill the screen, and portrait needs both. Example:
		// a 4dp margin at density 2 is 8px, so on a 1920px-wide screen a view 1915px wide passes
		// the width check, because 1915 >= 1912.
		if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isFillingDimension = (isHeightFullscreen(view, fullscreenSizeMargin) || isWidthFullscreen(view, fullscreenSizeMargin));
		} else {
			isFillingDimension = (isHeightFullscreen(view, fullscreenSizeMargin) && isWidthFullscreen(view, fullscreenSizeMargin));
		}

		return isFillingDimension;
	}

	private boolean isWidthFullscreen(View view, float fullscreenSizeMargin) {
		return view.getWidth() >= displayMetrics.widthPixels - fullscreenSizeMargin;
	}

	private boolean isHeightFullscreen(View view, float fullscreenSizeMargin) {
		return (view.getHeight() >= displayMetrics.heightPixels - getStatusBarHeight() - fullscreenSizeMargin);
	}

	public float dpToPx(float dps) {
		// Math.round yields whole pixels. Example: 1.5dp at density 1.5 is 2.25, which rounds to
		// 2.
		return Math.round(dps * displayMetrics.density);
	}
	private UUID instanceId;

	@SuppressLint("CommitPrefEdits")
	@Override
	public synchronized UUID getInstanceId() {
		if (this.instanceId != null) {
			return this.instanceId;
		}

		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences preferences = appContext.getSharedPreferences("com.quadafen.android.player", 0);
		if (preferences.contains("InstanceId")) {
			// UUID.fromString throws IllegalArgumentException if the stored string is not a valid
			// UUID.
			this.instanceId = UUID.fromString(preferences.getString("InstanceId", ""));
		} else {
			this.instanceId = UUID.randomUUID();
			// commit() writes synchronously, so the new id is on disk before it is returned.
			preferences.edit().putString("InstanceId", this.instanceId.toString()).commit();
		}

		return this.instanceId;
	}

	public int getScreenWidth() {
		return displayMetrics.widthPixels;
	}

	public int getScreenHeight() {
		return displayMetrics.heightPixels;
	}
}
