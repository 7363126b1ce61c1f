/*
 * Robolectric test that an ExoPlayerWrapper still releases its player when closed after a playback
 * error. A dynamic proxy implements ExoPlayer: it records each listener passed to addListener,
 * counts down a latch on release, and returns null for every call.
 */
package com.google.android.exoplayer;

import com.google.android.exoplayer2.ExoPlayer;
import com.quadafen.android.concurrent.SelfLooperExecutor;
import com.quadafen.mgmt.CollectionMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExoPlayerWrapperTest {

    @Test
    public void closeAfterAPlaybackErrorReleasesThePlayer() throws Exception {
        List<ExoPlayer.EventListener> listeners = new CopyOnWriteArrayList<>();
        CountDownLatch released = new CountDownLatch(1);
        ExoPlayer player = (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[]{ExoPlayer.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("addListener")) listeners.add((ExoPlayer.EventListener) args[0]);
                    if (method.getName().equals("release")) released.countDown();
                    return null;
                });
        CollectionMonitor monitor = new CollectionMonitor();
        // The wrapper gets the proxy through its supplier and two SelfLooperExecutors that share
        // one monitor and ignore uncaught exceptions. sleep is overridden to return at once, so no
        // real delay runs.
        ExoPlayerWrapper wrapper = new ExoPlayerWrapper(() -> player, new SelfLooperExecutor("inbound", monitor, (t, e) -> { }),
                new SelfLooperExecutor("callback", monitor, (t, e) -> { })) {
            @Override
            void sleep(long millis) {
            }
        };

        // Passes a null error to the first registered listener. This needs the wrapper to have
        // called addListener during construction, or get(0) throws.
        listeners.get(0).onPlayerError(null);
        wrapper.close();

        // Waiting up to five seconds on the latch lets release happen asynchronously, and the
        // assertion fails if it never does.
        assertTrue("player released", released.await(5, TimeUnit.SECONDS));
    }
}
