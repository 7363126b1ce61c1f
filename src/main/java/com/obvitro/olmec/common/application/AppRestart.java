/*
 * Restarts the app by scheduling its launch intent through an alarm 100 ms ahead, finishing the
 * activity's task affinity, then ending the process.
 */
package com.obvitro.olmec.common.application;

import android.app.PendingIntent;

public class AppRestart {
	private ISystem system;

	public AppRestart() {
		system = new ISystem() {
			@Override
			public void exit() {
				System.exit(0);
			}
		};
	}

	public void execute(IntentFactory intentFactory, boolean isTv) {
		PendingIntent pendingIntent = intentFactory.buildPendingIntent(intentFactory.getLaunchIntentFor(isTv));
		// The alarm has to be set before exit, since nothing in this process runs afterwards to
		// relaunch the app.
		intentFactory.schedule(pendingIntent, 100);
		intentFactory.getActivity().finishAffinity();
		system.exit();
	}

	interface ISystem {
		void exit();
	}
}
