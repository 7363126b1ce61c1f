/*
 * urlKeys builds the repository with interface proxies that answer only the calls it needs. These
 * give one served article keyed privacy-policy, an API config whose isTveEnabled returns the first
 * flag, and a contact-us check that returns the second. Trampoline schedulers run the work on the
 * test thread, and the keys come back in the list's order.
 */
package com.obvitro.blue.data;

import android.app.Application;
import android.content.Context;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;
import com.obvitro.olmec.rest.tasks.NickApiTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/**
 * The grown-ups list: the local entries that the flags allow come first, in a fixed order, then
 * the served settings articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GrownupsArticleDataRepoImplTest {

    /** An object of the interface that answers the named method and nothing else. */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, String methodName, Object answer) {
        // Matches by method name only, so every overload of that name gets the same answer and all
        // other methods return null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (p, method, args) -> method.getName().equals(methodName) ? answer : null);
    }

    private static List<String> urlKeys(boolean tveEnabled, boolean contactUsEnabled) {
        Context context = RuntimeEnvironment.getApplication();
        SettingsArticle served = SettingsArticle.builder().id("a1").urlKey("privacy-policy").title("Privacy").build();
        // Two levels: getSettingsArticles returns a task, and the task's performTask returns the
        // one served article.
        NickApiSettingsSynchronousModule settings = answering(NickApiSettingsSynchronousModule.class, "getSettingsArticles",
                answering(NickApiTask.class, "performTask", Collections.singletonList(served)));
        // Three levels: updateApiConfig returns a task whose performTask returns a config
        // answering isTveEnabled with the flag.
        NickApiSynchronousModule api = answering(NickApiSynchronousModule.class, "updateApiConfig",
                answering(NickApiTask.class, "performTask", answering(NickApiConfig.class, "isTveEnabled", tveEnabled)));
        // Trampoline runs each scheduled task on the calling thread, so blockingGet below gets the
        // finished list without waiting on other threads.
        SchedulersWrapper now = new SchedulersWrapper() {
            @Override
            public Scheduler io() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler ui() {
                return Schedulers.trampoline();
            }
        };
        GrownupsArticleDataRepoImpl repo = new GrownupsArticleDataRepoImpl(context.getResources(), settings, api, now,
                new NickAppConfig(context, new Device(), new NickSharedPrefManager(context)), () -> contactUsEnabled);

        List<String> urlKeys = new ArrayList<>();
        for (SettingsArticle article : repo.fetchGrownupsArticleCollection().blockingGet()) {
            urlKeys.add(article.urlKey());
        }
        return urlKeys;
    }

    @Test
    public void localEntriesComeFirstInTheirOrder() {
        // All flags on: tve, change-language and contact-us first, then the served article.
        assertEquals("[tve, change-language, contact-us, privacy-policy]", urlKeys(true, true).toString());
    }

    @Test
    public void disabledLocalEntriesAreLeftOut() {
        // With both flags off only change-language is left before the served article.
        assertEquals("[change-language, privacy-policy]", urlKeys(false, false).toString());
    }
}
