/*
 * Checks DialogQueueManager against RecordingDialogManager, which replaces the fragment manager's
 * show, lookup and dismiss with tag bookkeeping in its shown and open collections. Each show call
 * from the queue returns a RecordingFragment. The listener the queue sets on that fragment is
 * filed by tag in the shared listeners map, and dismissedByUser takes it from there to report a
 * user dismissal. setUp builds a fresh manager and queue for every test, and nothing is shown
 * until enableAndShow has run.
 */
package com.obvitro.blue.ui.common.utils;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;
import com.obvitro.olmec.ui.dialogs.fragments.NickBaseDialogFragment;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

/**
 * The dialog queue: the most urgent dialog shows first, a dismissed dialog leaves the queue (matched
 * by tag, as the fragment reads its id back from its arguments), and the TVE error dialogs keep
 * apart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogQueueManagerTest {

    /** Stands for the fragment manager: records what is shown, open and dismissed, by tag. */
    private static class RecordingDialogManager extends NickDialogManager {
        /**
         * Every tag handed to show, in call order and with repeats kept, so a test can assert both
         * which dialogs appeared and in what sequence.
         */
        final List<String> shown = new ArrayList<>();
        /**
         * Tags showing right now: show adds them, dismiss and dismissedByUser remove them, and
         * getOpenDialog answers from this set alone.
         */
        final Set<String> open = new HashSet<>();
        /**
         * Filled only by RecordingFragment.setEventsListener, so a tag has an entry only once the
         * queue has set a listener on the fragment shown for it.
         */
        final Map<String, NickMainBaseDialogFragment.EventsListener> listeners = new HashMap<>();

        RecordingDialogManager(FragmentActivity activity) {
            // The factory throws UnsupportedOperationException on every call, and show is
            // overridden to build its own fragment. Any path that still reaches the factory
            // therefore fails the test.
            super(new NickDialogFragmentFactory() {
                @Override
                public NickBaseDialogFragment createDialog(NickDialog dialog, Bundle arguments) {
                    throw new UnsupportedOperationException();
                }
            }, activity.getSupportFragmentManager());
        }

        @Override
        public DialogFragment show(NickDialog dialog, Bundle args, boolean allowStateLoss) {
            // The tag is the string form of the dialog id, and the tests compare it with
            // spec.tag(), so the two must agree for the assertions to match.
            final String tag = dialog.getId().toString();
            shown.add(tag);
            open.add(tag);
            return new RecordingFragment(tag, listeners);
        }

        @Override
        public Optional<DialogFragment> getOpenDialog(NickDialog dialog) {
            // Only presence is reported: a tag in open gives a fresh, empty DialogFragment, and
            // any other tag gives absent.
            return open.contains(dialog.getId().toString())
                    ? Optional.<DialogFragment>of(new DialogFragment()) : Optional.<DialogFragment>absent();
        }

        @Override
        public void dismiss(NickDialog dialog) {
            open.remove(dialog.getId().toString());
        }

        /** What the fragment does on dismissal: its dialog comes from a fresh id with the same tag. */
        void dismissedByUser(NickMainBaseDialogIdSpec spec) {
            // The tag leaves open before the listener runs, so any getOpenDialog call the queue
            // makes from onDismissed already reports the dialog closed.
            open.remove(spec.tag());
            // If the queue never set a listener for this tag, the map answers null and this line
            // throws, so the call must follow a show that the queue hooked up.
            listeners.get(spec.tag()).onDismissed(spec.dialog());
        }
    }

    public static class RecordingFragment extends com.obvitro.blue.ui.error.dialogs.fragments.error.ErrorDialogFragment {
        private final String tag;
        private final Map<String, EventsListener> listeners;

        RecordingFragment(String tag, Map<String, EventsListener> listeners) {
            this.tag = tag;
            this.listeners = listeners;
        }

        @Override
        public void setEventsListener(EventsListener eventsListener) {
            listeners.put(tag, eventsListener);
        }
    }

    private RecordingDialogManager dialogManager;
    private DialogQueueManager queue;

    @Before
    public void setUp() {
        dialogManager = new RecordingDialogManager(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        queue = new DialogQueueManager(dialogManager);
    }

    @Test
    public void showsByPriorityAndPopsTheDismissedHead() {
        queue.addAndShowInfoDialog(NickAppDialogId.getTveFirstLaunchDialog());
        queue.addAndShowErrorDialog(NickAppDialogId.getNoInternetError(), null);
        queue.addAndShowCriticalErrorDialog(NickAppDialogId.getAppNotAvailableInACountry(), null);
        assertEquals(asList(), dialogManager.shown);

        queue.enableAndShow();
        String critical = NickAppDialogId.getAppNotAvailableInACountry().tag();
        // Enabling shows just one dialog, the critical error, even though it was queued last.
        assertEquals(asList(critical), dialogManager.shown);

        dialogManager.dismissedByUser(NickAppDialogId.getAppNotAvailableInACountry());
        queue.disableAndHide();
        queue.enableAndShow();
        // The no-internet error outranks the info dialog, so shown grows to exactly [critical,
        // noInternet] while the info dialog keeps waiting.
        assertEquals(asList(critical, NickAppDialogId.getNoInternetError().tag()), dialogManager.shown);
    }

    @Test
    public void hidingTheNotAuthorizedErrorKeepsTheSomethingWrongError() {
        TVEAuthErrorDialogHelper helper = new TVEAuthErrorDialogHelper(queue);
        queue.enableAndShow();
        helper.showTVEAuthErrorDialog();
        helper.showTVESomethingWrongErrorDialog();

        helper.hideTVEAuthErrorDialog();

        // open must equal exactly the something-wrong tag: the auth error no longer shows, and
        // hiding it left the other TVE error in place.
        assertEquals(new HashSet<>(asList(NickAppDialogId.getTveSomethingWrongDialog().tag())), dialogManager.open);
    }
}
