/*
 * Supplies the category hub's content collection settings to the base helper. Content types and
 * the pattern come from the API config once it reports initialized, and from the app config before
 * that. The optional url key feeds both the category filter on the collection query and the
 * property items request. A missing key fails that request through the callback without starting a
 * task.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers;

import com.google.common.base.Optional;
import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickBaseMobileApiConfig;
import com.obvitro.blue.config.NickBaseMobileAppConfig;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

import java.util.List;

public class CategoryHubContentBlocksDialogFragmentModelHelper extends ContentBlocksDialogFragmentModelHelper {

    public CategoryHubContentBlocksDialogFragmentModelHelper(
            NickBaseMobileApiConfig apiConfig,
            NickBaseMobileAppConfig appConfig,
            NickApiAsynchronousModule nickApiAsyncModule,
            ContentCollectionConstraintsProvider constraintsProvider) {
        super(apiConfig, appConfig, nickApiAsyncModule, constraintsProvider);
    }

    @Override
    public List<String> getContentTypes() {
        // The API config is checked on every call, so the source switches as soon as it becomes
        // initialized.
        if (apiConfig.isInitialized()) {
            return apiConfig.categoryHubContentCollectionType();
        }
        return appConfig.getCategoryHubContentCollectionType();
    }

    @Override
    public List<String> getContentTypePattern() {
        if (apiConfig.isInitialized()) {
            return apiConfig.categoryHubContentCollectionPattern();
        }
        return appConfig.getCategoryHubContentCollectionPattern();
    }

    @Override
    public void processContentCollectionQueryParams(Optional<String> urlKey, NickContentCollectionQueryParams.Builder builder) {
        // An absent key sets the category filter to null rather than leaving the builder
        // untouched.
        builder.categoryUrlKey(urlKey.isPresent() ? urlKey.get() : null);
    }

    @Override
    public void fetchContentPropertyItems(NickApiTag tag, Optional<String> urlKey, NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems> callback) {
        if (!urlKey.isPresent()) {
            // The failure is delivered synchronously and the method returns before any async task
            // is built.
            callback.onFailed(new NickApiHttpException("Category url Key not present"));
            return;
        }
        nickApiAsyncModule.getPropertyItemsAsync(urlKey.get(), tag, callback).performTaskAsync();
    }

    @Override
    public int getMaxContentCollectionCount() {
        // Example: a limit of 20, with the least frequent main type appearing 3 times in a 4-entry
        // pattern, gives round(20 / 3 * 4) = 27. With filtering off, the limit stays 20.
        if (appConfig.isContentItemsFilteringEnabled()) {
            return getMaxContentCollectionCountBasedOnPattern();
        }
        return super.getMaxContentCollectionCount();
    }
}
