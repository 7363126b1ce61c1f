/*
 * Supplies LegalArticleDataRepo instances. get() resolves the NickApi and SchedulersWrapper
 * providers and calls the module's provideLegalArticleDataRepo, which builds a new repository, and
 * so a new article cache, on each call.
 */
package com.obvitro.blue.data.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDataModule_ProvideLegalArticleDataRepoFactory implements Factory<LegalArticleDataRepo> {
    private final ArticleDataModule module;

    private final Provider<NickApi> nickApiProvider;

    private final Provider<SchedulersWrapper> schedulersWrapperProvider;

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public ArticleDataModule_ProvideLegalArticleDataRepoFactory(ArticleDataModule module, Provider<NickApi> nickApiProvider, Provider<SchedulersWrapper> schedulersWrapperProvider) {
        this.module = module;
        this.nickApiProvider = nickApiProvider;
        this.schedulersWrapperProvider = schedulersWrapperProvider;
    }

    @Override
    public LegalArticleDataRepo get() {
        return provideInstance(module, nickApiProvider, schedulersWrapperProvider);
    }

    public static LegalArticleDataRepo provideInstance(ArticleDataModule module, Provider<NickApi> nickApiProvider, Provider<SchedulersWrapper> schedulersWrapperProvider) {
        // NickApi is obtained before SchedulersWrapper, which matches the parameter order.
        return proxyProvideLegalArticleDataRepo(module, nickApiProvider.get(), schedulersWrapperProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking identical arguments.
     */
    public static ArticleDataModule_ProvideLegalArticleDataRepoFactory create(ArticleDataModule module, Provider<NickApi> nickApiProvider, Provider<SchedulersWrapper> schedulersWrapperProvider) {
        return new ArticleDataModule_ProvideLegalArticleDataRepoFactory(module, nickApiProvider, schedulersWrapperProvider);
    }

    public static LegalArticleDataRepo proxyProvideLegalArticleDataRepo(ArticleDataModule instance, NickApi nickApi, SchedulersWrapper schedulersWrapper) {
        // A null from the module method becomes a NullPointerException here instead of a null
        // repository.
        return Preconditions.checkNotNull(instance.provideLegalArticleDataRepo(nickApi, schedulersWrapper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
