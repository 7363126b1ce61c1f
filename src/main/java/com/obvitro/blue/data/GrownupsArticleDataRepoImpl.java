/*
 * Builds and caches the grown-ups article list, and looks up single articles and their bodies from
 * it. One load runs the API config request and the settings-articles request, turns the config and
 * two local flags into an EnabledInfo, and puts up to three locally built articles in front of the
 * server list. The resulting Single is held in a field that every fetch method reads until reload
 * replaces it. Only the article body needs an extra request.
 */
package com.obvitro.blue.data;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.support.ContactUsFeatureFlag;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.rest.settings.NickApiSettingsSynchronousModule;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class GrownupsArticleDataRepoImpl implements GrownupsArticleDataRepo {
    private final NickApiSettingsSynchronousModule settingsModule;
    private final SchedulersWrapper schedulersWrapper;
    private final NickApiSynchronousModule apiModule;
    private final NickAppConfig nickAppConfig;
    private final ContactUsFeatureFlag contactUsFeatureFlag;
    private final SettingsArticle tveArticle;
    private final SettingsArticle changeLanguageArticle;
    private final SettingsArticle contactUsArticle;

    /**
     * loadArticles replaces this field rather than changing it. A Single obtained before reload
     * keeps replaying the old result.
     */
    private Single<List<SettingsArticle>> cachedSettingsArticles;

    public GrownupsArticleDataRepoImpl(Resources resources,
                                       NickApiSettingsSynchronousModule settingsModule,
                                       NickApiSynchronousModule apiModule,
                                       SchedulersWrapper workerScheduler,
                                       NickAppConfig nickAppConfig,
                                       ContactUsFeatureFlag contactUsFeatureFlag) {
        this.settingsModule = settingsModule;
        this.schedulersWrapper = workerScheduler;
        this.apiModule = apiModule;
        this.nickAppConfig = nickAppConfig;
        this.contactUsFeatureFlag = contactUsFeatureFlag;

        // One builder serves all three local articles, and each chain sets its own title and
        // urlKey before build.
        SettingsArticle.Builder builder = SettingsArticle.builder().id("");

        tveArticle = builder.title(resources.getString(R.string.enjoy_more_free_episodes)).urlKey(GrownupsArticleType.TVE.getSuffix()).build();
        changeLanguageArticle = builder.title(resources.getString(R.string.change_language)).urlKey(GrownupsArticleType.CHANGE_LANGUAGE.getSuffix()).build();
        contactUsArticle = builder.title(resources.getString(R.string.contact_us)).urlKey(GrownupsArticleType.CONTACT_US.getSuffix()).build();

        // This call comes last so the cache field is set before any fetch method runs. No request
        // is made yet, because the chain does nothing until it is first subscribed.
        loadArticles();
    }

    @Override
    public Single<List<SettingsArticle>> fetchGrownupsArticleCollection() {
        return cachedSettingsArticles;
    }

    @Override
    public Single<SettingsArticle> fetchGrownupsArticle(final GrownupsArticleType articleType) {
        // Scans the cached list in order and emits the first article whose urlKey suffix maps to
        // the requested type. With no match it fails with NoSuchElementException. The ==
        // comparison does not throw if getTypeBySuffix yields null.
        return cachedSettingsArticles.flatMapObservable(Observable::fromIterable)
                .filter(article -> articleType == GrownupsArticleType.getTypeBySuffix(article.urlKey()))
                .firstOrError();
    }

    @Override
    public Single<String> fetchGrownupsArticleContent(GrownupsArticleType articleType) {
        // Finds the article first, then runs the blocking getArticle on the io scheduler and
        // delivers the body on the ui scheduler. The body is not cached, so each subscription
        // makes a new request.
        return fetchGrownupsArticle(articleType).flatMap(article ->
                Single.fromCallable(() -> settingsModule.getArticle(article.id()).performTask())
                        .subscribeOn(schedulersWrapper.io())
                        .observeOn(schedulersWrapper.ui()));
    }

    @Override
    public void reload() {
        loadArticles();
    }

    private void loadArticles() {
        Single<List<SettingsArticle>> articles = Single.fromCallable(() -> settingsModule.getSettingsArticles().performTask());

        // On first subscription, zip runs the config request and then the articles request, one
        // after the other, on the io scheduler. The contact-us and change-language flags are read
        // at that moment, not at construction. cache() replays one outcome to every subscriber,
        // whether it is a success or an error, so a failed load stays failed until reload.
        cachedSettingsArticles = Single.fromCallable(() -> apiModule.updateApiConfig().performTask())
                .map(c -> new EnabledInfo(c.isTveEnabled(), contactUsFeatureFlag.isEnabled(), nickAppConfig.isChangeLanguageEnabled()))
                .zipWith(articles, this::buildArticles)
                .subscribeOn(schedulersWrapper.io())
                .observeOn(schedulersWrapper.ui())
                .cache();
    }

    /**
     * The order is fixed: TVE, then change language, then contact us, then the server articles as
     * returned. For example, with TVE and contact us enabled and two server articles, the list
     * holds four entries.
     */
    private List<SettingsArticle> buildArticles(EnabledInfo i, List<SettingsArticle> a) {
        List<SettingsArticle> list = new ArrayList<>();

        if (i.isTveEnabled) list.add(tveArticle);
        if (i.isChangeLanguageEnabled) list.add(changeLanguageArticle);
        if (i.isContactUsEnabled) list.add(contactUsArticle);

        list.addAll(a);

        return list;
    }

    private static final class EnabledInfo {
        private final boolean isTveEnabled;
        private final boolean isContactUsEnabled;
        private final boolean isChangeLanguageEnabled;

        private EnabledInfo(boolean isTveEnabled, boolean isContactUsEnabled, boolean isChangeLanguageEnabled) {
            this.isTveEnabled = isTveEnabled;
            this.isContactUsEnabled = isContactUsEnabled;
            this.isChangeLanguageEnabled = isChangeLanguageEnabled;
        }
    }
}
