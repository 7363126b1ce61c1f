/*
 * Binds the two article repository interfaces to their NickApi-backed implementations. Neither
 * method has a scope annotation, so Dagger calls it for each injection, and every consumer gets
 * its own repository with its own cached list.
 */
package com.obvitro.blue.data.di;

import android.content.Context;
import android.content.res.Resources;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.data.GrownupsArticleDataRepoImpl;
import com.obvitro.blue.data.LegalArticleDataRepoImpl;
import com.obvitro.blue.support.ContactUsFeatureFlag;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.rest.NickApi;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger2 module that provides the article data repo implementations
 */
@Module
public class ArticleDataModule {

    @Provides
    public LegalArticleDataRepo provideLegalArticleDataRepo(
            NickApi nickApi, SchedulersWrapper schedulersWrapper) {
        return new LegalArticleDataRepoImpl(nickApi.synchronousSettingsModule(), schedulersWrapper);
    }

    /**
     * Besides the settings module, the grown-ups repository needs the string resources for its
     * local article titles and the general API module for the config request.
     */
    @Provides
    public GrownupsArticleDataRepo provideGrownupsArticleDataRepo(
            Context context, NickApi nickApi, SchedulersWrapper schedulersWrapper, NickAppConfig nickAppConfig,
            ContactUsFeatureFlag contactUsFeatureFlag) {
        Resources resources = context.getResources();
        return new GrownupsArticleDataRepoImpl(resources, nickApi.synchronousSettingsModule(), nickApi.synchronousModule(), schedulersWrapper, nickAppConfig, contactUsFeatureFlag);
    }
}
