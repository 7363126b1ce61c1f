/*
 * Supplies the episodes hub settings. Content types and the pattern come from the API config when
 * it is initialized, and from the app config otherwise. Property items come from the episodes
 * endpoint. The class keeps the inherited item limit and adds no query parameters.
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

import java.util.List;

public class EpisodesContentBlocksDialogFragmentModelHelper extends ContentBlocksDialogFragmentModelHelper {

    /**
     * These private fields hide the base class's protected fields of the same name. The
     * constructor fills them with the same objects it passes to super, so the methods here read
     * the same configs the base class holds.
     */
    private final NickBaseMobileApiConfig apiConfig;
    private final NickBaseMobileAppConfig appConfig;

    public EpisodesContentBlocksDialogFragmentModelHelper(
            NickBaseMobileApiConfig apiConfig,
            NickBaseMobileAppConfig appConfig,
            NickApiAsynchronousModule nickApiAsyncModule,
            ContentCollectionConstraintsProvider constraintsProvider) {
        super(apiConfig, appConfig, nickApiAsyncModule, constraintsProvider);
        this.apiConfig = apiConfig;
        this.appConfig = appConfig;
    }

    @Override
    public List<String> getContentTypes() {
        if (apiConfig.isInitialized()) {
            return apiConfig.episodesHubContentCollectionType();
        }
        return appConfig.getEpisodesHubContentCollectionType();
    }

    @Override
    public List<String> getContentTypePattern() {
        if (apiConfig.isInitialized()) {
            return apiConfig.episodesHubContentCollectionPattern();
        }
        return appConfig.getEpisodesHubContentCollectionPattern();
    }

    @Override
    public void fetchContentPropertyItems(NickApiTag tag, Optional<String> semanticIndicator, NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems> callback) {
        // The semantic indicator is ignored and the request depends only on the tag. The task runs
        // asynchronously, and its outcome reaches the callback.
        nickApiAsyncModule.getEpisodesPropertyItemsAsync(tag, callback).performTaskAsync();
    }

}
