/*
 * Dagger module supplying the suggestions model, built on the synchronous API module taken from
 * NickApi, and inheriting whatever the base content-provider module declares.
 */
package com.obvitro.blue.providers.suggestions.di;

import com.obvitro.blue.common.contentproviders.di.NickBaseContentProviderModule;
import com.obvitro.blue.providers.suggestions.mvp.SuggestionsContentProviderModel;
import com.obvitro.blue.providers.suggestions.mvp.SuggestionsContentProviderModelImpl;
import com.obvitro.olmec.rest.NickApi;

import dagger.Module;
import dagger.Provides;

@Module
public class SuggestionsContentProviderModule extends NickBaseContentProviderModule {

    @Provides
    public SuggestionsContentProviderModel provideSuggestionsContentProviderModel
            (NickApi nickApi) {
        // Each call creates a new model; nothing here scopes or reuses it.
        return new SuggestionsContentProviderModelImpl(nickApi.synchronousModule());
    }
}
