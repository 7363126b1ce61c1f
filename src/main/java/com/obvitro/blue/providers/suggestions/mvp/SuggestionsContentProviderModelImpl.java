/*
 * Fetches search suggestions through the synchronous API module in two steps: it refreshes the API
 * config, then queries content by term restricted to playlists and videos. Only the first page is
 * requested, and the response's collection is returned to the caller as it comes.
 */
package com.obvitro.blue.providers.suggestions.mvp;

import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickSearchQueryParams;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SuggestionsContentProviderModelImpl implements SuggestionsContentProviderModel {

    /**
     * Only playlist and video items are requested; the list is unmodifiable, so this shared
     * constant cannot be changed by any caller.
     */
    private static final List<String> CONTENT_TYPES =
            Collections.unmodifiableList(Arrays.asList("playlist", "video"));
    private final NickApiSynchronousModule nickApiSynchronousModule;

    public SuggestionsContentProviderModelImpl(NickApiSynchronousModule nickApiSynchronousModule) {
        this.nickApiSynchronousModule = nickApiSynchronousModule;
    }

    @Override
    public List<NickContent> getSuggestions(String term) throws NickApiException {
        //need to be sure API is up to date before attempting this
        nickApiSynchronousModule.updateApiConfig().performTask();
        // Requests page 1 with a page size of 30; no further pages are ever fetched, so later
        // matches are not returned.
        NickSearchQueryParams params = NickSearchQueryParams.builder()
                .term(term)
                .types(CONTENT_TYPES)
                .page(1)
                .pageSize(30)
                .build();
        // Runs only after the config update above has returned; if that update throws, no search
        // is attempted.
        NickContentCollectionResponse response = nickApiSynchronousModule.getContentCollectionByTerm(
                params).performTask();
        // Returns the response's list directly, without filtering or copying.
        return response.contentCollection();
    }
}
