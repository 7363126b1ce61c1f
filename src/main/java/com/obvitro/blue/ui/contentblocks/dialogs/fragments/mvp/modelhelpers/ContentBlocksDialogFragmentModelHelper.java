package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers;

import com.google.common.base.Optional;
import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickBaseMobileApiConfig;
import com.obvitro.blue.config.NickBaseMobileAppConfig;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for the content blocks dialog helpers. Subclasses supply the content types, the type
 * pattern and the property items request; this class derives the ordering and the max item count.
 */
public abstract class ContentBlocksDialogFragmentModelHelper extends ContentCollectionQueryParamsProvider {

    protected final NickBaseMobileApiConfig apiConfig;
    protected final NickBaseMobileAppConfig appConfig;

    protected final NickApiAsynchronousModule nickApiAsyncModule;
    protected final ContentCollectionConstraintsProvider constraintsProvider;

    public ContentBlocksDialogFragmentModelHelper(
            NickBaseMobileApiConfig apiConfig,
            NickBaseMobileAppConfig appConfig,
            NickApiAsynchronousModule nickApiAsyncModule,
            ContentCollectionConstraintsProvider constraintsProvider) {
        this.apiConfig = apiConfig;
        this.appConfig = appConfig;
        this.nickApiAsyncModule = nickApiAsyncModule;
        this.constraintsProvider = constraintsProvider;
    }

    // -- the amount of content items to be returned when fetching a content collection
    public int getMaxContentCollectionCount() {
        return constraintsProvider.maxContentCollectionItemCount();
    }

    @Override
    public String getDefaultContentOrder() {
        // A related season forces ascending original air date order and ignores the configured
        // default.
        if (relatedSeason != null) {
            return "OriginalAirDateAsc";
        }
        return appConfig.getApiDefaultContentCollectionOrder();
    }

    // -- scales the configured max item count by the content type pattern
    protected int getMaxContentCollectionCountBasedOnPattern() {
        final ContentCollectionConstraintsProvider constraintsProvider =
                this.constraintsProvider;
        int maxContentCollectionItemCount = constraintsProvider.maxContentCollectionItemCount();
        final List<String> contentCollectionPattern = getContentTypePattern();
        // An empty pattern leaves the configured max unchanged.
        if (contentCollectionPattern.isEmpty()) {
            return maxContentCollectionItemCount;
        }
        final List<String> contentCollectionTypes = this.getContentTypes();
        final int minTypeCountInPattern = getMinTypeCountInPattern(
                contentCollectionPattern, contentCollectionTypes
        );
        // A zero minimum means some main type never appears in the pattern; returning early also
        // avoids dividing by zero.
        if (minTypeCountInPattern == 0) {
            return maxContentCollectionItemCount;
        }
        // -- divide the max count by the min type count found in the pattern and multiply by the pattern size
        maxContentCollectionItemCount =
                Math.round((float) maxContentCollectionItemCount / minTypeCountInPattern
                        * contentCollectionPattern.size()
                );
        // Example: max 20, min type count 2 and pattern size 6 give 20 / 2 * 6 = 60. The division
        // is done in floating point and the result is rounded.
        return maxContentCollectionItemCount;
    }

    // -- extracts the main types in the content types list and returns the min count found in the pattern for these items
    private int getMinTypeCountInPattern(List<String> contentCollectionPattern, List<String> contentCollectionTypes) {
        final Map<String, Integer> counts = new HashMap<>();
        // Collections.min below throws NoSuchElementException on an empty types list, so callers
        // need at least one content type.
        for (String type : contentCollectionTypes) {
            // -- extract the main content type for the counts map
            final String mainType = NickContentCollectionQueryParams.extractMainType(type);
            // -- find the count for this content type in the pattern
            final int count = Collections.frequency(contentCollectionPattern, type);
            // Types that share a main type add their pattern counts together, so the minimum is
            // taken per main type, not per listed type.
            if (counts.containsKey(mainType)) {
                counts.put(mainType, counts.remove(mainType) + count);
            } else {
                counts.put(mainType, count);
            }
        }
        // -- return the minimum count found in the pattern for this content type list
        return Collections.min(counts.values());
    }

    /**
     * The Optional carries the subclass's key, such as a category or series url key; helpers that
     * ignore it still accept it.
     */
    public abstract void fetchContentPropertyItems(NickApiTag tag, Optional<String> semanticIndicator, NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems> callback);

    // -- no extra query params by default
    public void processContentCollectionQueryParams(Optional<String> urlKey, NickContentCollectionQueryParams.Builder builder) {
    }

}
