/*
 * Supplies a property space's content collection settings. Types and the pattern come from the API
 * config when it is initialized, and from the app config otherwise. The optional url key becomes
 * the series filter on the collection query and the key for the property items request. Without
 * the key, that request fails through the callback and no task starts. With content item filtering
 * enabled, the base class scales the item limit by the pattern.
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

public class PropertySpaceContentBlocksDialogFragmentModelHelper extends ContentBlocksDialogFragmentModelHelper {

    public PropertySpaceContentBlocksDialogFragmentModelHelper(
            NickBaseMobileApiConfig apiConfig,
            NickBaseMobileAppConfig appConfig,
            NickApiAsynchronousModule nickApiAsyncModule,
            ContentCollectionConstraintsProvider constraintsProvider) {
        super(apiConfig, appConfig, nickApiAsyncModule, constraintsProvider);
    }

    @Override
    public List<String> getContentTypes() {
        if (apiConfig.isInitialized()) {
            return apiConfig.propertySpaceContentCollectionType();
        }
        return appConfig.getPropertySpaceContentCollectionType();
    }

    @Override
    public List<String> getContentTypePattern() {
        if (apiConfig.isInitialized()) {
            return apiConfig.propertySpaceContentCollectionPattern();
        }
        return appConfig.getPropertySpaceContentCollectionPattern();
    }

    @Override
    public void processContentCollectionQueryParams(Optional<String> urlKey, NickContentCollectionQueryParams.Builder builder) {
        // An absent key explicitly sets the series filter to null.
        builder.seriesUrlKey(urlKey.isPresent() ? urlKey.get() : null);
    }

    @Override
    public void fetchContentPropertyItems(NickApiTag tag, Optional<String> urlKey, NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems> callback) {
        if (!urlKey.isPresent()) {
            // The failure is reported synchronously, before any task is built.
            callback.onFailed(new NickApiHttpException("Series url Key not present"));
            return;
        }
        nickApiAsyncModule.getPropertyItemsAsync(urlKey.get(), tag, callback).performTaskAsync();
    }

    @Override
    public int getMaxContentCollectionCount() {
        if (appConfig.isContentItemsFilteringEnabled()) {
            // Example: a limit of 20 and a 6-entry pattern whose least frequent main type appears
            // twice give 20 / 2 * 6 = 60. If the pattern is empty or a type never appears in it,
            // the limit stays 20.
            return getMaxContentCollectionCountBasedOnPattern();
        }
        return super.getMaxContentCollectionCount();
    }
}
