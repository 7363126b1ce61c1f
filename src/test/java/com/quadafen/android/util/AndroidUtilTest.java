/*
 * Tests small Android helpers on Robolectric: the persisted instance id from SystemServicesImpl,
 * optional child lookup by view id, and asynchronous JSON parsing over SettableSignallingFuture.
 * The JSON test covers a failed source, a null string and a valid document, and expects the parsed
 * future to be done once its source completes.
 */
package com.quadafen.android.util;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.quadafen.concurrent.SettableSignallingFuture;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AndroidUtilTest {

    @Test
    public void instanceIdIsKeptAcrossInstances() {
        final Application app = RuntimeEnvironment.getApplication();
        // Two separate instances over one application return the same id, so the id outlives any
        // single instance.
        assertEquals(new SystemServicesImpl(app).getInstanceId(), new SystemServicesImpl(app).getInstanceId());
    }

    @Test
    public void optionalChildLookup() {
        final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        final View child = new View(parent.getContext());
        child.setId(42);
        parent.addView(child);

        assertSame(child, AndroidUtil.findOptionalChildById(parent, 42).get());
        // A missing id gives an empty Optional rather than null.
        assertFalse(AndroidUtil.findOptionalChildById(parent, 43).isPresent());
    }

    @Test
    public void jsonFromAFailedOrEmptyFetchFailsInsteadOfHanging() {
        final SettableSignallingFuture<String> fetch = new SettableSignallingFuture<>();
        final SettableSignallingFuture<JSONObject> json = JSONUtility.fromStringAsync(fetch);
        final RuntimeException down = new IllegalStateException("fetch failed");
        // The source's exception reaches the JSON future, and get() rethrows that same instance.
        fetch.setException(down);
        assertTrue(json.isDone());
        try {
            json.get();
            fail();
        } catch (IllegalStateException e) {
            assertSame(down, e);
        }

        final SettableSignallingFuture<String> empty = new SettableSignallingFuture<>();
        final SettableSignallingFuture<JSONObject> fromNull = JSONUtility.fromStringAsync(empty);
        // A null string still completes the JSON future instead of leaving it pending.
        empty.set(null);
        assertTrue(fromNull.isDone());

        final SettableSignallingFuture<String> ok = new SettableSignallingFuture<>();
        final SettableSignallingFuture<JSONObject> parsed = JSONUtility.fromStringAsync(ok);
        ok.set("{\"a\":{\"b\":1}}");
        assertEquals(1, parsed.get().optJSONObject("a").optInt("b"));
        // optObject is empty here because "b" holds the number 1, not an object.
        assertFalse(JSONUtil.optObject(parsed.get().optJSONObject("a"), "b").isPresent());
    }
}
