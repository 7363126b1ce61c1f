package com.nickappintl.android.nickjr;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What app tests do as a person would: start the app from the launcher and wait for its screens,
 * letting real time pass for the server stand-in's answers and Robolectric's clock for the app's
 * timers.
 */
public final class Screens {

    private Screens() {
    }

    /** The launcher's lobby once the loading sequence has closed on the served grid. */
    public static MainLobbyActivity lobby() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainLobbyActivity lobby = Robolectric.buildActivity(MainLobbyActivity.class, launch).setup().get();
        RecyclerView grid = lobby.findViewById(R.id.content_blocks_recycler_view);
        if (!until(() -> grid.getAdapter().getItemCount() > 0
                && lobby.getSupportFragmentManager().findFragmentByTag("dialog.loading.sequence") == null, 30)) {
            throw new AssertionError("the lobby did not load");
        }
        idle(1000);
        return lobby;
    }

    /**
     * Runs the app until the condition holds, or until both its clock and real time have passed
     * the seconds; tells which.
     */
    public static boolean until(BooleanSupplier condition, int seconds) {
        long deadline = System.currentTimeMillis() + seconds * 1000L;
        for (int i = 0; !condition.getAsBoolean() && (i < seconds * 10 || System.currentTimeMillis() < deadline); i++) {
            idle(100);
        }
        return condition.getAsBoolean();
    }

    /** Lets this much of the app's clock pass, with real time for its threads. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The first view of the type in the view tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
