/*
 * Gates display-ad requests on the app config. onAppConfigLoaded sets a flag from
 * disableDisplayAds, and onDisplayAd forwards its parameters by reflection to displayAd on the
 * facade's display-ad class only while that flag is set.
 */
package com.quadafen.android.bento.receiver;

import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.ClassLoaderUtil;
import com.quadafen.android.bento.vo.DoubleClickParamVO;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

public class DoubleClick extends EventReceiver {

	private final String TAG = Utils.generateTagFor(this);
	
	/**
	 * Starts false, so any onDisplayAd that arrives before the app config has loaded is dropped.
	 */
	private boolean isEnabled = false;

	@Override
	protected void onAppConfigLoaded() {
		if (Facade.getInstance().getAppConfig().disableDisplayAds == true) {
			PLog.i(TAG, "onAppConfigLoaded disableDisplayAds is true");
			isEnabled = false;
		} else {
			isEnabled = true;
		}
	}

	@Override
	public void onDisplayAd(DoubleClickParamVO paramVO) {
		if (!isEnabled) {
			return;
		}
		
		ClassLoaderUtil.invokeClassMethod(Facade.getInstance().getDisplayAdClass(), "displayAd", paramVO);
	}
}
