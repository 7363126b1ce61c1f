/*
 * Walks from grown-ups to Change language, picks the second language, confirms it, then lets the
 * restart prompt run. exitTakenByHost swaps the object the restart calls for exit, so it is
 * installed as soon as the prompt shows, before its countdown runs out. After the exit, the test
 * checks the saved language, the relaunch alarm and the finishing lobby.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages;

import android.app.AlarmManager;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.nickappintl.android.nickjr.Host;
import com.nickappintl.android.nickjr.R;
import com.nickappintl.android.nickjr.Screens;
import com.obvitro.blue.application.NickUserDataManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.olmec.common.application.AppRestart;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Grown-ups, then Change language: OK waits for another language than the app's; the restart
 * prompt's countdown then saves it and asks the app to restart (a relaunch alarm, its activities
 * finished, and the process exit, which the host takes).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageDialogFragmentTest {

    @BeforeClass
    public static void prepareHost() {
        Host.prepare();
    }

    /** The dialog of the fragment with that tag, once it shows. */
    private static Dialog dialog(FragmentManager fragments, String tag) {
        // The tag is the assertion message, so a timeout names the dialog that never appeared.
        assertTrue(tag, Screens.until(() -> fragments.findFragmentByTag(tag) != null, 10));
        return ((DialogFragment) fragments.findFragmentByTag(tag)).getDialog();
    }

    /**
     * Hands the restart's process exit to the host: it is noted instead of ending the JVM, which
     * runs the app and the tests alike.
     */
    private static AtomicBoolean exitTakenByHost(RestartAppOnLanguageChangeDialogFragment prompt) throws Exception {
        // The prompt's private restart field holds an AppRestart, and that object's private system
        // field receives the proxy in place of its own object.
        Field restart = RestartAppOnLanguageChangeDialogFragment.class.getDeclaredField("restart");
        Field system = AppRestart.class.getDeclaredField("system");
        restart.setAccessible(true);
        system.setAccessible(true);
        AtomicBoolean exited = new AtomicBoolean();
        // Proxy only implements interfaces, so the system field's type must be one. Every call on
        // the proxy returns null, and only exit is recorded.
        system.set(restart.get(prompt), Proxy.newProxyInstance(system.getType().getClassLoader(),
                new Class<?>[] {system.getType()}, (proxy, method, args) -> {
                    if (method.getName().equals("exit")) {
                        exited.set(true);
                    }
                    return null;
                }));
        return exited;
    }

    @Test
    public void okWaitsForANewLanguageAndTheCountdownSavesItAndRestarts() throws Exception {
        MainLobbyActivity lobby = Screens.lobby();
        FragmentManager fragments = lobby.getSupportFragmentManager();
        lobby.findViewById(R.id.main_navbar_grownups_hit_area).performClick();
        RecyclerView rows = dialog(fragments, "dialog.grownups").findViewById(R.id.legal_fragment_recycler);
        assertTrue(Screens.until(() -> rows.getChildCount() > 0, 10));
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = Screens.find(rows.getChildAt(i), TextView.class);
            // Every row labelled Change language is clicked, because the loop does not stop at the
            // first match.
            if (row.getText().toString().equals("Change language")) {
                row.performClick();
            }
        }

        Dialog changeLanguage = dialog(fragments, "dialog.change.language");
        Button ok = changeLanguage.findViewById(R.id.confirm_button);
        RecyclerView languages = changeLanguage.findViewById(R.id.language_menu_recycler_view);
        // More than one language row must be laid out before the second one can be tapped.
        assertTrue(Screens.until(() -> languages.getChildCount() > 1, 10));
        assertFalse("OK before a change", ok.isEnabled());
        // The rows follow R.array.po_languages: en (the device's), then es.
        languages.getChildAt(1).performClick();
        // A short idle lets the selection reach the OK button before the button's state is read.
        Screens.idle(500);
        assertTrue("OK after a change", ok.isEnabled());
        ok.performClick();

        String promptTag = "dialog.restart.on.language.change";
        dialog(fragments, promptTag);
        AtomicBoolean exited = exitTakenByHost((RestartAppOnLanguageChangeDialogFragment) fragments.findFragmentByTag(promptTag));
        // The countdown ends in the exit call, which the proxy turns into this flag.
        assertTrue("restart after the countdown", Screens.until(exited::get, 10));
        // A fresh user data manager over the lobby's shared preferences reads back the language
        // the countdown saved.
        assertEquals("es", NickUserDataManagerFactory.createNickUserDataManager(
                NickUserDataManagerFactory.createNickSharedPrefManager(lobby)).getPreferredLanguage());
        // The next scheduled alarm is the relaunch, and its pending intent must target
        // MainLobbyActivity.
        ShadowAlarmManager.ScheduledAlarm relaunch = shadowOf(lobby.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        assertEquals(MainLobbyActivity.class.getName(), shadowOf(relaunch.operation).getSavedIntent().getComponent().getClassName());
        assertTrue("activities finished", lobby.isFinishing());
    }
}
