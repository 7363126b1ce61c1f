/*
 * Contract for fetching content items that match a search term; API failures surface as
 * NickApiException.
 */
package com.obvitro.blue.providers.suggestions.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.models.NickContent;

import java.util.List;

public interface SuggestionsContentProviderModel extends NickModel {
    List<NickContent> getSuggestions(String term) throws NickApiException;
}
