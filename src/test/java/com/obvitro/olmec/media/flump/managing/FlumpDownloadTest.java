/*
 * Runs two download checks against a StubServer that is started before each test and stopped after
 * it. The first test seeds a stale entry in the flump cache folder and wires a data manager plus
 * an availability listener through FlumpManagerFactory. It then starts an update whose URLs point
 * at the server and pumps the main looper until the cache holds exactly the two served animations
 * and the listener has announced both. The second test has an ExternalVoiceOverProvider fetch the
 * "es" pack and checks which pack version the VoiceOverCache reports.
 */
package com.obvitro.olmec.media.flump.managing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.obvitro.olmec.async.BaseNickExecutorService;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.file.FileCache;
import com.obvitro.olmec.file.FileUtils;
import com.obvitro.olmec.http.ApiKeyInterceptor;
import com.obvitro.olmec.http.InternetConnectionStatus;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.sound.voiceover.cache.VoiceOverCache;
import com.obvitro.olmec.media.sound.voiceover.provider.ExternalVoiceOverProvider;
import com.obvitro.olmec.rest.http.di.HttpModule;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Flump animations and voice-over packs downloaded from the server stand-in into their caches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlumpDownloadTest {

    private StubServer server;
    private Context context;

    @Before
    public void setUp() {
        // Port 0, read back through baseUrl(), so no URL in the tests hard-codes a port.
        server = StubServer.start(0);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next test's server starts on its own.
        server.stop();
    }

    @Test
    public void downloadsTheAnimationsAndPrunesRemovedOnes() throws Exception {
        FileUtils fileUtils = new FileUtils();
        FlumpAnimationCache cache = new FlumpAnimationCache(context, fileUtils,
                new FileCache(fileUtils, new File(context.getExternalCacheDir(), "flumps")));
        // Seeds a directory with one file under the same "flumps" folder the FileCache uses, so
        // the cache reports the entry before any download.
        File stale = new File(new File(context.getExternalCacheDir(), "flumps"), "retired-animation");
        assertTrue(stale.mkdirs() && new File(stale, "data").createNewFile());
        // Proves the seeded entry is visible first, so its absence later shows that the update
        // pruned it.
        assertTrue(cache.contains("retired-animation"));
        NickConnectivityManager connectivity = new NickConnectivityManager(context,
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                new InternetConnectionStatus.ChangeNotifier(new EventBus()));
        FlumpDataManager manager = FlumpManagerFactory.createDataManager(new BaseNickExecutorService(), cache,
                new FlumpAnimationBundle(context, cache),
                new HttpModule().provideOkHttpClient(new ApiKeyInterceptor()), connectivity,
                new NickApiTimeTravelDataRepo(new NickSharedPrefManager(context)));
        // Holds the ids that are currently available: announcements add them and unavailability
        // removes them, so the set ends as the net result.
        Set<String> announced = new HashSet<>();
        FlumpAvailableAnimationsManager available = FlumpManagerFactory.createAvailableAnimationsManager(manager);
        available.addAvailableAnimationsListener(new FlumpAvailableAnimationsManager.AvailableAnimationsListener() {
            @Override
            public void onNewAnimationAvailable(String animationId, int index) {
                announced.add(animationId);
            }

            @Override
            public void onAnimationUnavailable(String animationId, int index) {
                announced.remove(animationId);
            }

            @Override
            public void onAnimationRemoteIndexRefreshed(String animationId, int index) {
            }
        });
        // Listening starts before the update is requested, so announcements made during the update
        // are seen.
        available.startListeningForAvailableAnimations();

        // Both base URLs point at the test server, and downloadFlumpDataOnlyOnWifi(false) lets the
        // download go ahead whatever connection type the connectivity manager reports.
        manager.updateAnimationData(FlumpConfiguration.builder()
                .flumpListBaseUrl(server.baseUrl() + "/api")
                .flumpListPath("v2/flumps")
                .flumpListUrlKey("blue-flumps")
                .apiKey("blue-android")
                .flumpListPropertyPath("zones/promos")
                .flumpResourceBaseUrl(server.baseUrl() + "/flumps")
                .flumpAssetImagePath("path")
                .downloadFlumpDataOnlyOnWifi(false)
                .build());

        // A size of 2 together with the stale id's absence shows that the served ids replaced the
        // seeded one rather than joining it.
        awaitOnMainLooper(() -> cache.getIds().size() == 2 && !cache.contains("retired-animation"));
        assertTrue(cache.contains("hello-wave") && cache.contains("happy-jump"));
        assertEquals("Hello Wave", cache.getAnimationTitle("hello-wave"));
        assertTrue(cache.getAnimation("hello-wave").get().getAtlasTextures().size() > 0);
        assertTrue(cache.getSoundFile("hello-wave").length() > 0);
        // Polled on its own, with a fresh 20 s bound, until the listener's net set equals exactly
        // the two served ids.
        awaitOnMainLooper(() -> announced.equals(new HashSet<>(Arrays.asList("hello-wave", "happy-jump"))));
    }

    @Test
    public void downloadsTheVoiceOverPackOfTheLanguage() throws Exception {
        // Maps the key VOICE_OVER_GAMES to the file name vo_games.mp3, which getVoiceOver looks up
        // below.
        VoiceOverCache cache = new VoiceOverCache(new FileUtils(), new File(context.getExternalCacheDir(), "voice_overs"),
                Collections.singletonMap("VOICE_OVER_GAMES", "vo_games.mp3"));
        ExternalVoiceOverProvider provider = new ExternalVoiceOverProvider("es", cache,
                new HttpModule().provideVoiceOverOkHttpClient());

        // The URL template keeps {LANG} for the provider's language "es", and "3" is the pack
        // version the cache then records.
        assertTrue(provider.provideVoiceOvers(server.baseUrl() + "/voiceovers/{LANG}.zip", "3"));

        assertTrue(cache.isVoiceOverPackageCached("es", "3"));
        assertTrue(provider.getVoiceOver("VOICE_OVER_GAMES").isPresent());
        // The same language at version "4" is not reported as cached, so the cache check depends
        // on the version as well as the language.
        assertFalse(cache.isVoiceOverPackageCached("es", "4"));
    }

    /** Runs main-looper tasks (the tasks' onPostExecute) until the condition holds, 20 s at most. */
    private static void awaitOnMainLooper(Callable<Boolean> condition) throws Exception {
        // The deadline is 20 s from the first check.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before each idle, so one that already holds costs no wait. The
        // assert fails once the deadline has passed, and the sleep gives background downloads time
        // between idles.
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
