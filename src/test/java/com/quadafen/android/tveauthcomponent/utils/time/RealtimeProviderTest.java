/*
 * Checks that RealtimeProvider formats the current wall-clock time with the given pattern,
 * comparing it against Android's DateFormat.
 */
package com.quadafen.android.tveauthcomponent.utils.time;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.format.DateFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RealtimeProviderTest {

    @Test
    public void formattedCurrentTimeIsTheWallClockYear() {
        // A year-only pattern keeps both readings equal unless the two calls straddle a year
        // boundary.
        assertEquals(DateFormat.format("yyyy", System.currentTimeMillis()).toString(),
                new RealtimeProvider().getFormattedCurrentTime("yyyy"));
    }
}
