/*
 * Receives connectivity outcomes from NetworkConnectivityReceiver. On finalize, it tells an
 * attached ReachabilityNotifier that it has been collected.
 */
package com.quadafen.android.platformservices.core.callbacks;

import android.content.Intent;

public abstract class NetworkReceiverCallback {

    ReachabilityNotifier reachabilityNotifier;

    public abstract void onConnectedButNotReachable(Intent intent, String state, String ssid);
    public abstract void onReachable(Intent intent, String state, String ssid);
    public abstract void onUnreachable(Intent intent, String state, String ssid);





    public void finalize(){
        if (reachabilityNotifier != null){
            reachabilityNotifier.onGC();
        }
    }
}
