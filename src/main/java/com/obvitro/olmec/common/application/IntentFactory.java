/*
 * Builds a launch PendingIntent for this app's mobile or TV entry point from one Activity, and
 * schedules it with AlarmManager.
 */
package com.obvitro.olmec.common.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Objects;

public class IntentFactory {
	private final Activity activity;

	public IntentFactory(Activity activity) {
		if (activity == null) {
			throw new AssertionError("activity cannot be null");
		}

		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	/**
	 * isTv is a boxed Boolean, so passing null throws NullPointerException when it is unboxed.
	 */
	Intent getLaunchIntentFor(Boolean isTv) {
		return isTv ? getTVLaunchIntent() : getMobileLaunchIntent();
	}

	void schedule(PendingIntent pendingIntent, long delay) {
		if (pendingIntent == null) {
			throw new AssertionError("pendingIntent cannot be null");
		}
		// A delay of zero or less is rejected with an AssertionError.
		if (delay <= 0) {
			throw new AssertionError("delay should be a positive number");
		}

		AlarmManager alarmManager = Objects.requireNonNull((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
		// RTC uses wall-clock time and does not wake the device; with delay 100 the alarm fires at
		// now plus 100 ms.
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delay, pendingIntent);
	}

	PendingIntent buildPendingIntent(Intent launchIntent) {
		// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code, so only
		// the latest launch intent fires. Android 12 and later require the mutability flag.
		return PendingIntent.getActivity(activity, 4392, launchIntent,
				PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * PackageManager returns null when the package has no launcher activity.
	 */
	private Intent getMobileLaunchIntent() {
		return activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
	}

	/**
	 * Uses the leanback launcher entry that Android TV devices look for.
	 */
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	private Intent getTVLaunchIntent() {
		return activity.getPackageManager().getLeanbackLaunchIntentForPackage(activity.getPackageName());
	}
}
