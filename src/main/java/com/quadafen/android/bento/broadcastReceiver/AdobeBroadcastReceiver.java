/*
 * Forwards every broadcast it receives, with its context, to the Adobe Mobile SDK's referrer
 * processing.
 */
package com.quadafen.android.bento.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adobe.mobile.Analytics;

public class AdobeBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Analytics.processReferrer(context, intent);
    }
}
