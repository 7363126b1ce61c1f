/*
 * Deeplink view contract: it installs the screen's layout into a given activity.
 */
package com.obvitro.blue.ui.deeplink.mvp;

import android.app.Activity;

import com.obvitro.blue.ui.common.mvp.NickView;

public interface DeeplinkActivityView extends NickView<DeeplinkActivityPresenter> {

    void setContentView(Activity activity);

}
