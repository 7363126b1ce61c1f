/*
 * Supplies GrownupsArticleDataRepo instances. get() reads each of the five dependency providers
 * once and passes the values, with the module, to provideGrownupsArticleDataRepo. Nothing is kept,
 * so every get() builds a new repository with its own cache. The static create and provideInstance
 * methods allow the same wiring without holding a constructed factory.
 */
package com.obvitro.blue.data.di;

import android.content.Context;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.support.ContactUsFeatureFlag;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the providers, and resolves dependencies at each get() rather than at
 * construction.
 */
public final class ArticleDataModule_ProvideGrownupsArticleDataRepoFactory implements Factory<GrownupsArticleDataRepo> {
    private final ArticleDataModule module;

    private final Provider<Context> contextProvider;

    private final Provider<NickApi> nickApiProvider;

    private final Provider<SchedulersWrapper> schedulersWrapperProvider;

    private final Provider<NickAppConfig> nickAppConfigProvider;

    private final Provider<ContactUsFeatureFlag> contactUsFeatureFlagProvider;

    public ArticleDataModule_ProvideGrownupsArticleDataRepoFactory(ArticleDataModule module, Provider<Context> contextProvider, Provider<NickApi> nickApiProvider, Provider<SchedulersWrapper> schedulersWrapperProvider, Provider<NickAppConfig> nickAppConfigProvider, Provider<ContactUsFeatureFlag> contactUsFeatureFlagProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.nickApiProvider = nickApiProvider;
        this.schedulersWrapperProvider = schedulersWrapperProvider;
        this.nickAppConfigProvider = nickAppConfigProvider;
        this.contactUsFeatureFlagProvider = contactUsFeatureFlagProvider;
    }

    @Override
    public GrownupsArticleDataRepo get() {
        return provideInstance(module, contextProvider, nickApiProvider, schedulersWrapperProvider, nickAppConfigProvider, contactUsFeatureFlagProvider);
    }

    public static GrownupsArticleDataRepo provideInstance(ArticleDataModule module, Provider<Context> contextProvider, Provider<NickApi> nickApiProvider, Provider<SchedulersWrapper> schedulersWrapperProvider, Provider<NickAppConfig> nickAppConfigProvider, Provider<ContactUsFeatureFlag> contactUsFeatureFlagProvider) {
        // Calls the providers in parameter order, starting with the context. Any provider that
        // creates objects does so here, once per call.
        return proxyProvideGrownupsArticleDataRepo(module, contextProvider.get(), nickApiProvider.get(), schedulersWrapperProvider.get(), nickAppConfigProvider.get(), contactUsFeatureFlagProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same arguments.
     */
    public static ArticleDataModule_ProvideGrownupsArticleDataRepoFactory create(ArticleDataModule module, Provider<Context> contextProvider, Provider<NickApi> nickApiProvider, Provider<SchedulersWrapper> schedulersWrapperProvider, Provider<NickAppConfig> nickAppConfigProvider, Provider<ContactUsFeatureFlag> contactUsFeatureFlagProvider) {
        return new ArticleDataModule_ProvideGrownupsArticleDataRepoFactory(module, contextProvider, nickApiProvider, schedulersWrapperProvider, nickAppConfigProvider, contactUsFeatureFlagProvider);
    }

    public static GrownupsArticleDataRepo proxyProvideGrownupsArticleDataRepo(ArticleDataModule instance, Context context, NickApi nickApi, SchedulersWrapper schedulersWrapper, NickAppConfig nickAppConfig, ContactUsFeatureFlag contactUsFeatureFlag) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // method returns null, so get() never hands out null.
        return Preconditions.checkNotNull(instance.provideGrownupsArticleDataRepo(context, nickApi, schedulersWrapper, nickAppConfig, contactUsFeatureFlag), "Cannot return null from a non-@Nullable @Provides method");
    }
}
