/*
 * Component contract for content-provider injection, adding a method that fills a
 * SuggestionsContentProvider's dependencies.
 */
package com.obvitro.blue.providers.suggestions.di;

import com.obvitro.blue.common.contentproviders.di.NickBaseContentProviderComponent;
import com.obvitro.blue.providers.suggestions.SuggestionsContentProvider;

public interface SuggestionsContentProviderComponent extends NickBaseContentProviderComponent {
    void inject(SuggestionsContentProvider provider);
}
