/*
 * Labels the active network with a static table that maps ConnectivityManager type constants to
 * names. The ConnectivityManager is looked up once in the constructor. getNetworkType reads the
 * active network on each call and falls back to fixed labels when the service is missing, access
 * is denied, nothing is connected, or the type is not in the table.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.util.SparseArrayCompat;

public class NetworkTypeDetectorImpl implements NetworkTypeDetector {

    private static final SparseArrayCompat<String> NETWORK_TYPES_MAPPING = new SparseArrayCompat<>();
    static {
        NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_WIFI, "WIFI");
        NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_BLUETOOTH, "BLUETOOTH");
        NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_MOBILE, "MOBILE");
        NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_ETHERNET, "ETHERNET");
        NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_DUMMY, "DUMMY");
        NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_MOBILE_DUN, "MOBILE_DUN");
        NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_WIMAX, "WIMAX");
        // TYPE_VPN exists only from API 21, so it is added only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NETWORK_TYPES_MAPPING.put(ConnectivityManager.TYPE_VPN, "VPN");
        }
    }

    private final ConnectivityManager connectivityManager;

    public NetworkTypeDetectorImpl(@NonNull final Context context) {
        connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @NonNull
    @Override
    public String getNetworkType() {
        try {
            // getSystemService can return null, which is reported the same way as a denied
            // permission.
            if (connectivityManager == null) {
                return "notAccessible";
            }

            final NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A network that is still connecting counts as present.
            if (activeNetwork == null || !activeNetwork.isConnectedOrConnecting()) {
                return "noConnectivity";
            }

            // Types without an entry, including VPN before Lollipop, fall back to otherNetwork.
            return NETWORK_TYPES_MAPPING.get(activeNetwork.getType(), "otherNetwork");
        } catch (SecurityException e) {
            return "notAccessible";
        }
    }
}
