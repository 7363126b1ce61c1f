/*
 * Reports crashes and caught exceptions through the HockeyApp SDK. checkForCrashes registers with
 * the SDK using an inner listener; that listener supplies the auto-upload flag, attaches recent
 * logcat output for one tag as the crash description, and forwards new-crash events to the
 * listener set by setOnCrashesFoundListener. saveCaughtException sends the exception as a
 * MetricsManager event carrying its message and stack trace.
 */
package com.obvitro.olmec.common.distribution;

import android.content.Context;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.extra.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import net.hockeyapp.android.CrashManager;
import net.hockeyapp.android.CrashManagerListener;
import net.hockeyapp.android.metrics.MetricsManager;

import timber.log.Timber;

/**
 * Implementation of {@link NickCrashManager} that registers
 * for crashes with hockeyApp.
 */
public class HockeyAppCrashManager implements NickCrashManager {

    /**
     * Passed as-is to CrashManager.register; the constructor does not check it.
     */
    private final String hockeyAppID;
    private final boolean shouldAutoUploadCrashes;
    /**
     * When null or empty, crash descriptions are left blank.
     */
    private final String logTag;
    /**
     * Remains null until set, and the inner listener checks for null before calling it.
     */
    private OnCrashesFoundListener onCrashesFoundListener;

    /**
     * Constructor that sets required parameters.
     *
     * @param hockeyAppID            the hockey app ID
     * @param shouldAutoUploadCrashes true or false
     * @param logTag                 log tag whose logcat output is attached to crash reports
     */
    public HockeyAppCrashManager(final String hockeyAppID, final boolean shouldAutoUploadCrashes, final String logTag) {
        this.hockeyAppID = hockeyAppID;
        this.shouldAutoUploadCrashes = shouldAutoUploadCrashes;
        this.logTag = logTag;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkForCrashes(final Context context) {
        Preconditions.checkNotNull(context, "Activity context must not be null");
        Timber.d("checking for crashes...");
        // The same inner listener is used on every registration, so it reads whatever
        // outer-listener value is current at the time of the crash.
        CrashManager.register(context,
                hockeyAppID,
                crashManagerListener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveCaughtException(final Exception caughtException, final String message) {
        Preconditions.checkNotNull(caughtException, "Caught Exception must not be null");
        // A null message throws before anything is logged or sent.
        Preconditions.checkNotNull(message, "Tag must not be null");
        Timber.d("saving caught exception with message %s", message);
        trackCaughtException(caughtException, message);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnCrashesFoundListener(final OnCrashesFoundListener onCrashesFoundListener) {
        this.onCrashesFoundListener = onCrashesFoundListener;
    }

    /* Internal */

    private void trackCaughtException(final Exception e, final String tag) {
        Map<String, String> properties = new HashMap<>();
        // A tag of "Login" gives the TAG property "CAUGHT Login".
        properties.put("TAG", "CAUGHT " + tag);
        properties.put("Message", e.getLocalizedMessage());
        properties.put("StackTrace", getExceptionStackTrace(e));
        // The event is named after the exception's class, such as java.io.IOException, and the
        // properties map is its only payload.
        MetricsManager.trackEvent(e.getClass().getName(), properties, null);
    }

    private static String getExceptionStackTrace(final Throwable throwable) {
        StringWriter sw = new StringWriter();
        // The writer auto-flushes, so the buffer holds the full trace once printStackTrace
        // returns.
        throwable.printStackTrace(new PrintWriter(sw, true));
        return sw.getBuffer().toString();
    }

    /**
     * Field initializers run before the constructor body, but this listener reads the fields only
     * when the SDK calls it, so it sees the values the constructor set.
     */
    private final CrashManagerListener crashManagerListener = new CrashManagerListener() {
        @Override
        public boolean shouldAutoUploadCrashes() {
            return shouldAutoUploadCrashes;
        }

        @Override
        public String getDescription() {

            // An empty description is returned without starting a process.
            if (TextUtils.isEmpty(logTag)) {
                return "";
            }

            // For tag "Olmec" this builds "logcat -d Olmec:D *:S": dump and exit, keep that tag at
            // debug and above, and silence all other tags.
            StringBuilder logCommand = new StringBuilder().append("logcat -d")
                    .append(" ")
                    .append(logTag)
                    .append(":D")
                    .append(" ")
                    .append("*:S");

            String separator = System.getProperty("line.separator");
            try {
                Process cmd = Runtime.getRuntime().exec(logCommand.toString());
                BufferedReader in = new BufferedReader(new InputStreamReader(cmd.getInputStream()));
                StringBuilder log = new StringBuilder();
                String line = null;
                // Each line is joined with the platform line separator, so the result ends with a
                // trailing separator.
                while ((line = in.readLine()) != null) {
                    log.append(line);
                    log.append(separator);
                }
                // The reader is closed only when reading succeeds; an IOException goes straight to
                // the catch.
                in.close();
                return log.toString();
            } catch (IOException e) {
                // Failure returns an error text as the description instead of throwing into the
                // SDK.
                return "Error during log gathering: " + e.getLocalizedMessage();
            }
        }

        @Override
        public void onNewCrashesFound() {
            // Without a registered listener, newly found crashes produce no callback here.
            if (onCrashesFoundListener != null) {
                onCrashesFoundListener.onCrashesFound();
            }
        }

    };

}
