/*
 * Saves three events to a file-backed EventsCache, then runs one send pass through an
 * EventsPipelineProcessor whose API module is a dynamic proxy. Every post records the size of its
 * "events" set and returns a task proxy that throws NickApiException from any method, so each post
 * fails. The test checks the sequence of batch sizes that were posted and that all three events
 * are still saved afterwards.
 */
package com.obvitro.olmec.personalization;

import android.os.Handler;
import android.os.Looper;

import com.obvitro.olmec.extra.FileIOManager;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.tasks.NickApiTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/**
 * A send pass over saved events, with a server that fails every post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventsPipelineProcessorTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aFailedFullBatchIsNotPostedAgainWithTheNextEvents() {
        PAPIEventBase base = PAPIEventBase.create("1.0", "user");
        EventsCache cache = EventsCache.create(base,
                FileIOManager.createExternalCacheManager(RuntimeEnvironment.getApplication(), "PAPI"));
        for (int i = 0; i < 3; i++) {
            // timespentOnPageMillis(i) sets 0, 1 and 2, so no two saved events are equal.
            cache.saveEvent(PAPIEvent.builderFactory(base).create().timespentOnPageMillis(i).build());
        }
        List<Integer> postedSizes = new ArrayList<>();
        // Any method called on this task throws, so performing the post always fails.
        NickApiTask<Object> failingTask = (NickApiTask<Object>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{NickApiTask.class}, (proxy, method, args) -> {
                    throw new NickApiException("down");
                });
        NickApiSynchronousModule api = (NickApiSynchronousModule) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{NickApiSynchronousModule.class}, (proxy, method, args) -> {
                    // args[1] is read as the request body map, and the size of its "events" set is
                    // recorded as the batch size.
                    postedSizes.add(((Map<String, Set<?>>) args[1]).get("events").size());
                    return failingTask;
                });
        EventsPipelineProcessor processor = EventsPipelineProcessor.create(api,
                PAPIConfig.create("pzn", "PAPI", 10, 1, 50), cache, new Handler(Looper.getMainLooper()));
        // A no-op completion listener is installed before the pass starts.
        processor.setOnSendEventsCompletedListener(() -> { });

        processor.sendSavedEvents();

        // One event a batch: each failed batch is dropped, and the events stay saved for a later pass.
        assertEquals("[1, 1, 1]", postedSizes.toString());
        assertEquals(3, cache.savedEventsCount());
    }
}
