/*
 * Supplies the games settings: one fixed content type, no content type pattern, and property items
 * from the games endpoint. The semantic indicator passed to the fetch is ignored.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers;

import com.google.common.base.Optional;
import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickBaseMobileApiConfig;
import com.obvitro.blue.config.NickBaseMobileAppConfig;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

import java.util.Collections;
import java.util.List;

public class GamesContentBlocksDialogFragmentModelHelper extends ContentBlocksDialogFragmentModelHelper {

    /**
     * This immutable single-element list is shared by every instance, so callers cannot change the
     * content types through it.
     */
    private static final List<String> CONTENT_TYPES = Collections.singletonList(
            "game");

    public GamesContentBlocksDialogFragmentModelHelper(
            NickBaseMobileApiConfig apiConfig,
            NickBaseMobileAppConfig appConfig,
            NickApiAsynchronousModule nickApiAsyncModule,
            ContentCollectionConstraintsProvider constraintsProvider) {
        super(apiConfig, appConfig, nickApiAsyncModule, constraintsProvider);
    }

    @Override
    public List<String> getContentTypes() {
        return CONTENT_TYPES;
    }

    @Override
    public void fetchContentPropertyItems(NickApiTag tag, Optional<String> semanticIndicator, NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems> callback) {
        nickApiAsyncModule.getGamesPropertyItemsAsync(tag, callback).performTaskAsync();
    }

    @Override
    public List<String> getContentTypePattern() {
        // Callers get null here, not an empty list. The inherited getMaxContentCollectionCount
        // does not read the pattern; it returns the constraints provider's limit unchanged.
        return null;
    }

}
