/*
 * Builds an AndroidPlayerContext whose Resources return URLs on a local StubServer for the player
 * config and the beacon collector, so players load their configuration and post beacons locally.
 * newPlayer registers a dynamic-proxy delegate that turns each callback into a string in events,
 * or a PlayerException in errors. Tests drive Robolectric's main looper with idleUntil and assert
 * on those lists. close should run after each test: it closes the players, lets the looper run
 * briefly, then stops the server.
 */
package com.quadafen.android.player;

import android.app.Application;
import android.content.res.Resources;
import android.os.Looper;

import com.quadafen.android.R;
import com.quadafen.android.auth.AuthBridgeImpl;
import com.quadafen.android.auth.AuthProvider;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.util.PlayerException;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * A player context on a private server stand-in (its server settings, pmt_service_url and
 * megabeacon_collector_url, point there), and the calls its players' delegates receive.
 */
public final class PlayerHarness {
    public final StubServer server = StubServer.start(0);
    public final AndroidPlayerContext context;
    /** Delegate calls in the form that takes PreparedContentItem.Data (or no item), in order. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /**
     * The exceptions passed to didEncounterError, in the order they arrive.
     */
    public final List<PlayerException> errors = Collections.synchronizedList(new ArrayList<>());
    /**
     * Every player made by newPlayer, kept so close can close each one.
     */
    private final List<VMNVideoPlayerImpl> players = new ArrayList<>();

    public PlayerHarness() {
        Application app = RuntimeEnvironment.getApplication();
        Resources appResources = app.getResources();
        // Wraps the app's assets, metrics and configuration; only the two server URLs are
        // redirected, and every other id is resolved normally.
        Resources resources = new Resources(appResources.getAssets(), appResources.getDisplayMetrics(), appResources.getConfiguration()) {
            @Override
            public String getString(int id) {
                if (id == R.string.pmt_service_url) return server.baseUrl() + "/player/config";
                if (id == R.string.megabeacon_collector_url) return server.baseUrl() + "/data/collect/v1/";
                return super.getString(id);
            }
        };
        // Overrides getResources so the context reads the redirected URLs.
        context = new AndroidPlayerContext(app, "", new AuthBridgeImpl(() -> { }, () -> AuthProvider.NO_NAME), 10,
                new PlayerProvider(app), false) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    /** A player that plays without a view, its delegate calls recorded. Plugins bind before this. */
    public VMNVideoPlayerImpl newPlayer() {
        VMNVideoPlayerImpl player = context.buildPlayer().offScreenRender(true).build();
        players.add(player);
        player.registerDelegate((VMNPlayerDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{VMNPlayerDelegate.class}, (proxy, method, args) -> {
                    // Object methods such as toString and hashCode run on the harness itself,
                    // because this inside the lambda is the PlayerHarness.
                    if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                    // Deprecated callbacks are skipped, so each event is recorded once, in its
                    // current form.
                    if (method.isAnnotationPresent(Deprecated.class)) return null;
                    String name = method.getName();
                    // Clip events record the name, the clip's content id and any third argument,
                    // for example "didEndClip ep201-1 true". Item events record the name and any
                    // second argument, for example "didEndContentItem true". didProgress records
                    // the index of the clip at the interval's end, for example "didProgress 1".
                    if (name.equals("didEncounterError")) errors.add((PlayerException) args[0]);
                    else if (name.endsWith("Clip")) events.add(name + " " + ((VMNClip) args[1]).getMgid().getContentIdentifier()
                            + (args.length > 2 ? " " + args[2] : ""));
                    else if (name.endsWith("ContentItem")) events.add(name + (args.length > 1 ? " " + args[1] : ""));
                    else if (name.equals("didProgress")) events.add(name + " " + ((PlayheadInterval) args[0]).getTo()
                            .asIndexed(player.getCurrentContentItem().get()).getIndex());
                    else events.add(name);
                    // Every delegate method is treated as void, so null is returned.
                    return null;
                }));
        return player;
    }

    public PreparedContentItem prepare(String mgid) {
        // Builds a session for the MGID, then prepares it so it can be passed to enqueue.
        return context.prepareSession(context.buildSession(MGID.make(mgid), "blue", false).build());
    }

    /** Runs the main looper in steps of 100 ms of fake time until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, int seconds) {
        // Runs seconds × 10 steps of 100 ms; for example, 60 gives 600 steps, or one minute of
        // fake time. The condition is checked before each step and once more after the last step.
        for (int i = 0; i < seconds * 10; i++) {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // Gives threads outside the looper a little real time between fake steps.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        return condition.getAsBoolean();
    }

    public void close() {
        for (VMNVideoPlayerImpl player : players) player.close();
        // One second of looper time lets the close work run before the server goes away.
        idleUntil(() -> false, 1);
        server.stop();
    }
}
