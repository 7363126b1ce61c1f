package com.quadafen.android.platformservices.core.utilities;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.quadafen.android.platformservices.core.callbacks.NetworkReceiverCallback;
import com.quadafen.android.platformservices.core.callbacks.PlatformCallback;
import com.quadafen.android.platformservices.core.model.PlatformComponentCategory;
import com.quadafen.android.platformservices.core.model.PlatformServiceUtility;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Answers connectivity questions for the reachability receiver.
 * Reachability is probed with a GET to the URL in the system property {@link #PROBE_URL_PROPERTY};
 * without one, being connected counts as reachable.
 */
public class ConnectionMonitorServiceUtility implements PlatformServiceUtility {

    public static final String PROBE_URL_PROPERTY = "com.quadafen.platformservices.probeUrl";

    private final ConnectivityManager connectivityManager;

    public ConnectionMonitorServiceUtility(final ConnectivityManager connectivityManager, final WifiManager wifiManager) {
        this.connectivityManager = connectivityManager;
    }

    /**
     * Null: nothing in this program registers a monitor, and NetworkReceiverCallback has no
     * implementer.
     */
    public NetworkReceiverCallback getReceiverNetworkMonitor(final PlatformComponentCategory category) {
        return null;
    }

    public boolean isConnected() {
        final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Answers on a background thread: true when connected and the probe URL, if set, gives a 2xx
     * answer.
     */
    public void checkNetworkValidity(final PlatformCallback<Boolean> callback) {
        final String probeUrl = System.getProperty(PROBE_URL_PROPERTY);
        final Thread probe = new Thread(() -> callback.execute(isConnected() && (probeUrl == null || answers(probeUrl))), "NetworkValidityProbe");
        probe.setDaemon(true);
        probe.start();
    }

    private static boolean answers(final String url) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                final int status = connection.getResponseCode();
                return status >= 200 && status < 300;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
