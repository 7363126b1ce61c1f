package com.quadafen.android.platformservices.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.quadafen.android.platformservices.core.callbacks.NetworkReceiverCallback;
import com.quadafen.android.platformservices.core.model.PlatformComponentCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlatformServiceManagerTest {

    private final LinkedBlockingQueue<String> heard = new LinkedBlockingQueue<>();
    private final Context context = RuntimeEnvironment.getApplication();

    private void broadcast(final NetworkInfo.DetailedState state) {
        final NetworkInfo info = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE").putExtra("networkInfo", info));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registeredMonitorsHearConnectivityChanges() throws Exception {
        final PlatformServiceManager manager = new PlatformServiceManager(context);
        manager.getConnectivityService().registerReceiverNetworkMonitor(PlatformComponentCategory.VIDEO_PLAYER, new NetworkReceiverCallback() {
            @Override public void onConnectedButNotReachable(Intent intent, String state, String ssid) { heard.add("not reachable " + state); }
            @Override public void onReachable(Intent intent, String state, String ssid) { heard.add("reachable " + state); }
            @Override public void onUnreachable(Intent intent, String state, String ssid) { heard.add("unreachable " + state); }
        });

        broadcast(NetworkInfo.DetailedState.DISCONNECTED);
        broadcast(NetworkInfo.DetailedState.CONNECTED);
        assertEquals("unreachable DISCONNECTED", heard.poll(5, TimeUnit.SECONDS));
        assertEquals("reachable CONNECTED", heard.poll(5, TimeUnit.SECONDS));

        manager.unregister();
        broadcast(NetworkInfo.DetailedState.DISCONNECTED);
        assertEquals(List.of(), List.copyOf(heard));
    }
}
