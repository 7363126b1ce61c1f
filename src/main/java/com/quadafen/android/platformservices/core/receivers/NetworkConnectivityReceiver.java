/*
 * Turns each connectivity broadcast into callbacks for every component category that has a network
 * monitor. The connectivity service supplies both the per-category callback and the connectivity
 * checks. A disconnect with nothing still connected is reported as unreachable at once, unless the
 * broadcast also carries another network's info. Any other state starts a validity check whose
 * Boolean result chooses reachable or connected-but-not-reachable.
 */
package com.quadafen.android.platformservices.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quadafen.android.platformservices.core.PlatformServiceManager;
import com.quadafen.android.platformservices.core.callbacks.NetworkReceiverCallback;
import com.quadafen.android.platformservices.core.callbacks.PlatformCallback;
import com.quadafen.android.platformservices.core.model.PlatformComponentCategory;
import com.quadafen.android.platformservices.core.utilities.Util;

import java.lang.ref.WeakReference;

public class NetworkConnectivityReceiver extends BroadcastReceiver {
    /** Weak, so the registered receiver does not keep the manager, whose finalize unregisters it. */
    WeakReference<PlatformServiceManager> platformServiceManager;

    public NetworkConnectivityReceiver(PlatformServiceManager manager){
        this.platformServiceManager = new WeakReference<>(manager);
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        final PlatformServiceManager platformServiceManager = this.platformServiceManager.get();
        // A broadcast that arrives after the manager was collected, before finalize unregistered
        // this receiver, is ignored.
        if(platformServiceManager == null){ return; }

        NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");

        // Broadcasts without NetworkInfo are ignored.
        if(networkInfo == null){ return; }

        Util.Log("NETWORK TYPE: ", networkInfo.toString());

        for (final PlatformComponentCategory componentCategory : PlatformComponentCategory.values()) {
            // Categories without a registered callback return null and are skipped.
            final NetworkReceiverCallback callback = platformServiceManager.getConnectivityService().getReceiverNetworkMonitor(componentCategory);
            if(callback != null){
                // NetworkInfo.State name such as CONNECTED or DISCONNECTED; ssid comes from the
                // extra info and may be null.
                final String type = networkInfo.getState().toString();
                final String ssid = networkInfo.getExtraInfo();

                if(type.contains("DISCONNECTED") && !platformServiceManager.getConnectivityService().isConnected()){
                    if (intent.hasExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO)){
                        Util.Log("DISCONNECTED", " disposed disconnect, a second true DISCONNECT will follow");
                        // return rather than continue, so no later category gets a callback for
                        // this broadcast either.
                        return;
                    } else {
                        callback.onUnreachable(intent, type, ssid);
                    }
                }else{
                    // The answer may arrive later, so intent, type, ssid and callback are captured
                    // as finals.
                    platformServiceManager.getConnectivityService().checkNetworkValidity(new PlatformCallback<Boolean>() {
                        @Override
                        public void execute(Boolean response) {
                            if(response){
                                callback.onReachable(intent, type, ssid);
                            } else {
                                callback.onConnectedButNotReachable(intent, type, ssid);
                            }
                        }
                    });

                }
            }
        }
    }
}
