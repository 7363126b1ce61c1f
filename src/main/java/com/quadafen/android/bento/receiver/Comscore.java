package com.quadafen.android.bento.receiver;

import com.comscore.analytics.comScore;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

/**
 * Starts the app-level comScore SDK once and reports foreground changes to it.
 */
public class Comscore extends EventReceiver {

	private final String TAG = Utils.generateTagFor(this);
	private boolean 	 hasSDKInit;
	private boolean 	 hasException;

	@Override
	protected void onAppLaunched() {
		// ensure the sdk has not already been previously initiated + ensure we actually have config data to load with + ensure no exceptions have been thrown already
		if (hasSDKInit == false && Facade.getInstance().getAppConfig() != null && hasException == false) {
			
			PLog.i(TAG, "Starting up SDK");
			
			try {
				// try to set the application context
				comScore.setAppContext(Facade.getInstance().getContext());
				
				// try to set ssl if necessary
				if (Facade.getInstance().getAppConfig().sslEnabled) {
					comScore.setSecure(true);
				}

				// per-publisher identification string
				comScore.setCustomerC2(Facade.getInstance().getAppConfig().comScorePrimaryID);

				// per-publisher secret
				comScore.setPublisherSecret(Facade.getInstance().getAppConfig().comScorePublisherSecret);

				// enable our auto-update feature
				comScore.enableAutoUpdate();

			} catch (Exception e) {
				PLog.e(TAG, "comscore exception caught in onAppLaunched");
				Facade.getInstance().handleException(e);
				// After any failure, the pause and resume handlers stop calling the SDK, and the
				// stream-sense receiver is removed.
				hasException = true;
				Facade.getInstance().removeComscoreStreamSenseReceiver();
			}

			// Set even after an exception, so startup is attempted only once.
			hasSDKInit = true;
		}
	}
	
	@Override
	protected void onActivityPaused() {
		// ensure no exceptions have been thrown already
		if (hasException == true) {
			return;
		}
		
		PLog.i(TAG, "Invoking SDK onExitForeground");
		
		try {
			// notify the comscore sdk that the app has exited the foreground
			comScore.onExitForeground();

		} catch (Exception e) {
			PLog.e(TAG, "comscore exception caught in onActivityPaused");
			Facade.getInstance().handleException(e);
			hasException = true;
		}
	}

	@Override
	protected void onActivityResumed() {
		// ensure no exceptions have been thrown already
		if (hasException == true) {
			return;
		}
		
		PLog.i(TAG, "Invoking SDK onEnterForeground");
		
		try {
			// notify the comscore sdk that the app has entered the foreground
			comScore.onEnterForeground();
			
		} catch (Exception e) {
			PLog.e(TAG, "comscore exception caught in onActivityResumed");
			Facade.getInstance().handleException(e);
			hasException = true;
		}
	}
}
