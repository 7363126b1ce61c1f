/*
 * Boots the manifest's application and launcher activity inside Robolectric and reports the
 * resulting screen as text on standard output. Host.prepare readies the process once per class.
 * launch then builds the activity and prints any dialogs shown while it was created. It alternates
 * real sleeps with main-looper idling until the lobby grid has items and no DialogFragment is
 * attached, then walks the view trees depth-first and lists the selector and tile titles.
 */
package com.nickappintl.android.nickjr;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.GameContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.VideoContentBlockItem;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The program's start under Robolectric, its host: the launcher activity of the manifest, run
 * against the server stand-in; prints what the screen shows, first the loading sequence, then the
 * lobby. Not a test of its own (surefire leaves it out); run it with LaunchMain (README).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    /**
     * Must run before anything touches the application, because Host.prepare clears the
     * TV-provider component singleton and sets the device id that the application reads as it
     * starts.
     */
    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    @Test
    public void launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("application: " + app.getClass().getName());
        System.out.println("launcher activity: " + launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume so the lobby's views exist;
        // the cast assumes the launcher activity is a FragmentActivity, which the fragment checks
        // below rely on.
        FragmentActivity lobby = (FragmentActivity) Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // The loading sequence is a dialog over the lobby while the first content loads.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dialogs already dismissed, so the marker tells a dialog that
            // opened and closed during setup from one still open.
            System.out.println("-- dialog shown at start" + (dialog.isShowing() ? "" : " (closed since)") + ":");
            printView(dialog.getWindow().getDecorView(), "");
        }

        RecyclerView grid = lobby.findViewById(R.id.content_blocks_recycler_view);
        // The deadline is real time, not the app's clock; when it passes the loop just stops and
        // the screen is printed as it stands, without failing the run.
        long deadline = System.currentTimeMillis() + 30_000;
        while ((grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0 || dialogShown(lobby))
                && System.currentTimeMillis() < deadline) {
            // The sleep lets background threads deliver network answers; the idle then moves the
            // app's clock 50 ms and runs main-thread tasks due by then, so each pass costs about
            // 50 ms of each clock.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        // One more second of app time lets tasks posted as the dialog closed run before the tree
        // is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("-- screen when the lobby is loaded:");
        printScreen(lobby);

        PropertySelectorAdapter selector = (PropertySelectorAdapter)
                ((RecyclerView) lobby.findViewById(R.id.main_navbar_property_selector)).getAdapter();
        List<String> properties = new ArrayList<>();
        for (int i = 0; i < selector.getRealItemCount(); i++) {
            properties.add(selector.getItem(i).title());
        }
        System.out.println("property selector: " + properties);
        ContentBlocksAdapter tiles = (ContentBlocksAdapter) grid.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tiles.getItemCount(); i++) {
            ContentBlockItem item = tiles.getItem(i);
            // Only video and game tiles expose content with a title; any other tile is listed by
            // its class name.
            if (item instanceof VideoContentBlockItem) {
                titles.add("video: " + ((VideoContentBlockItem) item).getNickContent().title());
            } else if (item instanceof GameContentBlockItem) {
                titles.add("game: " + ((GameContentBlockItem) item).getNickContent().title());
            } else {
                titles.add(item.getClass().getSimpleName());
            }
        }
        System.out.println("lobby grid: " + titles);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent launch) {
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * True when any attached fragment is a DialogFragment, whether or not its dialog is showing;
     * the wait loop treats that as the loading sequence still being up.
     */
    private static boolean dialogShown(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof android.support.v4.app.DialogFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dialog fragments come first because their dialogs have their own windows, outside the
     * activity's decor view; a fragment whose dialog is null is skipped.
     */
    private static void printScreen(FragmentActivity activity) {
        System.out.println("activity: " + activity.getClass().getSimpleName());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof android.support.v4.app.DialogFragment
                    && ((android.support.v4.app.DialogFragment) fragment).getDialog() != null) {
                System.out.println("dialog: " + fragment.getClass().getSimpleName());
                printView(((android.support.v4.app.DialogFragment) fragment).getDialog().getWindow().getDecorView(), "  ");
            }
        }
        printView(activity.getWindow().getDecorView(), "");
    }

    /**
     * Adds two spaces per level; a view that is not VISIBLE ends the walk for its whole subtree. A
     * RecyclerView prints its adapter count and then its laid-out children, and any TextView
     * subclass with text prints under its own class name.
     */
    private static void printView(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println(indent + "list " + idName(view) + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof VideoView) {
            System.out.println(indent + "VideoView " + idName(view));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + idName(view) + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printView(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Ids of 0 or below, such as View.NO_ID, get no name, and so do ids with no resource entry,
     * for which getResourceEntryName throws. A view with id content_blocks_recycler_view prints as
     * #content_blocks_recycler_view.
     */
    private static String idName(View view) {
        try {
            return view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
