/*
 * Reports connectivity both from Android's per-transport NetworkInfo and from a repeated HTTP
 * probe, and receives connectivity broadcasts. startCheckActiveInternetConnection creates a
 * background HandlerThread once and posts the probe runnable. The runnable requests a URL taken
 * from resources, feeds the result to the ChangeNotifier and reposts itself every 45 seconds until
 * stopCheckActiveInternetConnection clears the flag. While checking is enabled, a broadcast
 * restarts the probe at once; otherwise it posts a ConnectivityChangeEvent on
 * NickConnectivityEventBus. The runnable and the stop method lock this instance, so a probe that
 * finishes after a stop neither reports nor reschedules.
 */
package com.obvitro.olmec.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;

import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helper class used for checking the current connection to the network.
 */
public class NickConnectivityManager extends BroadcastReceiver {

    private final Runnable checkInternetConnectionRunnable = new Runnable() {
        @Override
        public void run() {
            // The network probe runs outside the lock, so a slow request does not hold up
            // stopCheckActiveInternetConnection.
            final boolean isActiveInternetConnected = checkActiveInternetConnection();
            synchronized (NickConnectivityManager.this) {
                if (!isActiveInternetCheckEnabled) {
                    return;
                }
                internetConnectionStatusChangeNotifier.setCurrentStatus(InternetConnectionStatus.from(isActiveInternetConnected));
                activeInternetConnectionHandler.postDelayed(this, 45 * 1000);
            }
        }
    };

    private final Context appContext;
    private final ConnectivityManager connectivityManager;
    private final InternetConnectionStatus.ChangeNotifier internetConnectionStatusChangeNotifier;
    private Handler activeInternetConnectionHandler;
    private boolean isActiveInternetCheckEnabled;

    public NickConnectivityManager(final Context appContext,
                                   final ConnectivityManager connectivityManager,
                                   final InternetConnectionStatus.ChangeNotifier changeNotifier) {
        this.appContext = appContext;
        this.connectivityManager = connectivityManager;
        this.internetConnectionStatusChangeNotifier = changeNotifier;
    }

    public boolean isConnectedWiFiOrEthernet() {
        final boolean checkWiFiConnection = checkDeviceConnection(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI));
        final boolean checkEthernetConnection = checkDeviceConnection(
                connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)
        );
        return checkWiFiConnection || checkEthernetConnection;
    }

    public boolean isConnectedMobile() {
        return checkDeviceConnection(connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
    }

    /**
     * Needs both a probe result of ACTIVE and a connected transport; before the first probe the
     * status is UNKNOWN, so this returns false.
     */
    public boolean hasActiveInternetConnection() {
        return internetConnectionStatusChangeNotifier.hasActiveConnection()
                && (isConnectedWiFiOrEthernet() || isConnectedMobile());
    }

    public BehaviorSubject<Boolean> getActiveConnectionSubject() {
        return internetConnectionStatusChangeNotifier.getActiveConnectionSubject();
    }

    public void startCheckActiveInternetConnection() {
        // The handler thread is created on the first start only and is reused after a stop.
        if (activeInternetConnectionHandler == null) {
            final HandlerThread handlerThread = new HandlerThread("connectivity-check");
            handlerThread.start();
            activeInternetConnectionHandler = new Handler(handlerThread.getLooper());
        }
        isActiveInternetCheckEnabled = true;
        activeInternetConnectionHandler.post(checkInternetConnectionRunnable);
    }

    public void stopCheckActiveInternetConnection() {
        synchronized (this) {
            activeInternetConnectionHandler.removeCallbacks(checkInternetConnectionRunnable);
            isActiveInternetCheckEnabled = false;
            // UNKNOWN emits nothing but resets the stored state, so the first probe after a
            // restart always notifies listeners.
            internetConnectionStatusChangeNotifier.setCurrentStatus(InternetConnectionStatus.UNKNOWN);
        }
    }

    private boolean checkDeviceConnection(final NetworkInfo activeNetwork) {
        // A null NetworkInfo counts as not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final boolean active = isActiveInternetCheckEnabled;
        // While probing is enabled a broadcast only triggers an early probe, and events then come
        // from the notifier if the result changed.
        if (active) {
            resetCheckActiveInternetConnection();
        } else {
            notifyInternetConnectionChanged();
        }
    }

    private void notifyInternetConnectionChanged() {
        NickConnectivityEventBus.getInstance().post(new ConnectivityChangeEvent());
    }

    private boolean checkActiveInternetConnection() {
        try {
            final URL url = new URL(appContext.getString(R.string.connectivity_check_url));
            final HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            try {
                // Asks for the socket to be closed after the probe rather than kept alive.
                urlConnection.setRequestProperty("Connection", "close");
                // The connect and read steps are each limited to 2 s.
                urlConnection.setConnectTimeout(2000);
                urlConnection.setReadTimeout(2000);
                urlConnection.connect();
                // Only a final 204 No Content counts as reachable; any other code, such as 200,
                // yields INACTIVE.
                return urlConnection.getResponseCode() == 204;
            } finally {
                urlConnection.disconnect();
            }
        } catch (IOException ex) {
            // if we catch an IOException, assume that we don't have network connection
            return false;
        }
    }

    private void resetCheckActiveInternetConnection() {
        // Removing before posting leaves a single pending run, so the 45-second cycle restarts
        // from this broadcast instead of running twice.
        activeInternetConnectionHandler.removeCallbacks(checkInternetConnectionRunnable);
        activeInternetConnectionHandler.post(checkInternetConnectionRunnable);
    }
}
