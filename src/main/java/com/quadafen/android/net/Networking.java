/*
 * A stateless helper that reads the active network from the system and sorts it into a
 * ConnectionType.
 */
package com.quadafen.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quadafen.net.ConnectionType;

/**
 * The private constructor means the class is never instantiated.
 */
public final class Networking {

    /**
     * None without a connected active network; Wifi for Wi-Fi and Ethernet, Cellular for mobile
     * data, Unknown for anything else.
     */
    public static ConnectionType getCurrentConnectionType(final Context context) {
        // getSystemService may return null, and that case is answered as None.
        final ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but is still connecting counts as None.
        if (info == null || !info.isConnected()) return ConnectionType.None;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return ConnectionType.Wifi;
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
                return ConnectionType.Cellular;
            // Types not listed above, such as Bluetooth or VPN, fall through to Unknown.
            default:
                return ConnectionType.Unknown;
        }
    }

    private Networking() {}
}
