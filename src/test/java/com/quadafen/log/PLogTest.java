/*
 * Checks that a component log handler installed through PLog receives messages at INFO and above,
 * with the throwable passed through.
 */
package com.quadafen.log;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class PLogTest {

    @After
    public void removeHandler() {
        // Clears handler slot 2 after each test so the handler does not reach other tests.
        PLog.setComponentLogHandler(2, null);
    }

    @Test
    public void handlersGetInfoAndAboveWithTheThrowable() {
        final List<String> lines = new ArrayList<>();
        final RuntimeException cause = new RuntimeException("cause");
        PLog.setComponentLogHandler(2, new LogHandler.DummyLogHandler() {
            @Override
            public void log(int level, String tag, String msg, Throwable t) {
                lines.add(level + " " + tag + " " + msg + (t == null ? "" : " " + t.getMessage()));
            }
        });

        PLog.d("Player@1f", "dropped");
        PLog.i("Player@1f", "kept");
        PLog.e("Ads", "failed", cause);

        // Debug is dropped; 4 and 6 are Android's INFO and ERROR levels.
        assertEquals(List.of("4 Player@1f kept", "6 Ads failed cause"), lines);
    }
}
