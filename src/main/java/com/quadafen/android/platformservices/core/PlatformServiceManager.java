/*
 * Creates one connectivity service and registers one connectivity-change receiver with the
 * context, both lazily on the first getConnectivityService call. Later calls return the cached
 * service. The receiver holds this manager weakly and calls back into getConnectivityService for
 * each broadcast. finalize unregisters the receiver once the manager is collected.
 */
package com.quadafen.android.platformservices.core;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.quadafen.android.platformservices.core.model.PlatformServiceUtility;
import com.quadafen.android.platformservices.core.receivers.NetworkConnectivityReceiver;
import com.quadafen.android.platformservices.core.utilities.ConnectionMonitorServiceUtility;

public class PlatformServiceManager {
    Context context;
    PlatformServiceUtility connectionMonitorService;
    NetworkConnectivityReceiver networkConnectivityReceiver;

    public PlatformServiceManager(Context context) {
        this.context = context;
    }

    public ConnectionMonitorServiceUtility getConnectivityService() {
        // Cached after the first call, so the receiver is registered only once.
        if (this.connectionMonitorService != null){
            return (ConnectionMonitorServiceUtility)connectionMonitorService;
        }

        IntentFilter filter = new IntentFilter();

        // The action string is the value of ConnectivityManager.CONNECTIVITY_ACTION.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        // Registration happens before the service field is set, inside the same first call.
        context.registerReceiver(getNetworkConnectivityReceiver(), filter);

        this.connectionMonitorService = new ConnectionMonitorServiceUtility((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), (WifiManager) context.getSystemService(Context.WIFI_SERVICE));

        return (ConnectionMonitorServiceUtility)this.connectionMonitorService;
    }

    private NetworkConnectivityReceiver getNetworkConnectivityReceiver(){
        if (networkConnectivityReceiver != null){
            return  networkConnectivityReceiver;
        }

        networkConnectivityReceiver = new NetworkConnectivityReceiver(this);

        return networkConnectivityReceiver;
    }

    @Override
    public void finalize() throws Throwable {
        try{
            context.unregisterReceiver(networkConnectivityReceiver);
        }finally{
            // Runs even if unregistering throws.
            super.finalize();
        }
    }
}
