/*
 * Checks how Networking.getCurrentConnectionType maps the active network that Robolectric's
 * ConnectivityManager shadow reports to a ConnectionType.
 */
package com.quadafen.android.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.quadafen.net.ConnectionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkingTest {

    /**
     * Installs the given info as the shadow's active network, then asks Networking to classify it;
     * null means there is no active network.
     */
    private ConnectionType typeWith(final NetworkInfo info) {
        final Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        return Networking.getCurrentConnectionType(context);
    }

    private static NetworkInfo network(final int type, final NetworkInfo.DetailedState state) {
        // The network counts as connected only in the CONNECTED state; it is always marked
        // available, so only the state decides.
        return ShadowNetworkInfo.newInstance(state, type, 0, true, state == NetworkInfo.DetailedState.CONNECTED);
    }

    @Test
    public void connectionTypesFollowTheActiveNetwork() {
        assertEquals(ConnectionType.Wifi, typeWith(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED)));
        // Ethernet is reported as Wifi, not as a type of its own.
        assertEquals(ConnectionType.Wifi, typeWith(network(ConnectivityManager.TYPE_ETHERNET, NetworkInfo.DetailedState.CONNECTED)));
        assertEquals(ConnectionType.Cellular, typeWith(network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.CONNECTED)));
        // A connected type outside wifi, ethernet and mobile, here Bluetooth, gives Unknown.
        assertEquals(ConnectionType.Unknown, typeWith(network(ConnectivityManager.TYPE_BLUETOOTH, NetworkInfo.DetailedState.CONNECTED)));
        // A disconnected network and no network at all both give None.
        assertEquals(ConnectionType.None, typeWith(network(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.DISCONNECTED)));
        assertEquals(ConnectionType.None, typeWith(null));
    }
}
