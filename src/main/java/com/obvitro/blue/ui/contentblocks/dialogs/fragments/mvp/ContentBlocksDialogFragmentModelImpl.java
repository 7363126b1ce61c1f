/*
 * Keeps the dialog's regular and featured content lists, plus theme, seasons, poll, URL key and
 * title, seeded from the fragment arguments in setup and carried across recreation by
 * onSaveInstanceState and onRestoreInstanceState. Each fetch method answers from these cached
 * values when they are present. Otherwise it starts a tagged asynchronous API request, and that
 * request's callback fills the cache and reports to the Callback. A filter has to be applied
 * before fetchContentCollection, and the collection request's config callback also reads it. The
 * two tags let each kind of request be paused, resumed or cancelled on its own.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchContentCollectionResult;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchFeaturedContentCollectionResult;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickPoll;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.models.NickPropertySeason;
import com.obvitro.olmec.rest.models.NickPropertyTheme;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiGetContentCollectionAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Default implementation of {@link ContentBlocksDialogFragmentModel}.
 *
 * Fetches the Content Collection and the Content Property Items (see {@link ContentBlocksDialogFragmentModelHelper}).
 */
public class ContentBlocksDialogFragmentModelImpl implements ContentBlocksDialogFragmentModel {

    private final NickApiAsynchronousModule nickApiAsyncModule;

    private final NickApiAsyncCallsHelper apiCallsHelper;
    private final Callback callback;
    private final ContentBlocksDialogFragmentModelHelper modelHelper;

    /**
     * One tag per kind of request, so the module can cancel, pause or resume the collection
     * request and the property-items request independently.
     */
    private final NickApiTag tagFetchPropertyItems = NickApiTag.create(ContentBlocksDialogFragmentModelImpl.class, "fetchPropertyItems");
    private final NickApiTag tagFetchContentCollection = NickApiTag.create(ContentBlocksDialogFragmentModelImpl.class, "fetchContentCollection");

    /**
     * Set through applyFilter and null until then; fetchContentCollection throws
     * IllegalStateException while it is null.
     */
    private ContentBlocksDialogFragmentModelFilter filter;

    /**
     * Absent means not loaded yet. The regular list grows page by page in the collection callback,
     * while the featured list is replaced as a whole by the property-items callback.
     */
    private Optional<ArrayList<NickContent>> regularNickContents;
    private Optional<ArrayList<NickContent>> featuredNickContents;

    /**
     * Starts empty and collects the union of the content types from every collection page; it is
     * what the cached paths report.
     */
    private EnumSet<NickContentType> contentTypes;

    private Optional<NickPoll> featuredNickPoll;
    private Optional<String> urlKey;
    private Optional<String> title;
    private Optional<NickPropertyTheme> propertyTheme;
    private Optional<ArrayList<NickPropertySeason>> propertySeasons;

    public ContentBlocksDialogFragmentModelImpl(
            NickApiAsynchronousModule nickApiAsyncModule,
            NickApiAsyncCallsHelper apiCallsHelper,
            Callback callback,
            ContentBlocksDialogFragmentModelHelper modelHelper) {
        this.nickApiAsyncModule = nickApiAsyncModule;

        this.apiCallsHelper = apiCallsHelper;
        this.callback = callback;
        this.modelHelper = modelHelper;

        this.contentTypes = EnumSet.noneOf(NickContentType.class);
    }

    @Override
    public void setup(Bundle arguments) {
        // propertyTheme is null only before setup or restore, because both set it to an Optional,
        // possibly absent. A second setup on the same instance therefore throws
        // IllegalStateException.
        Preconditions.checkState(propertyTheme == null, "Already setup!");
        this.regularNickContents = Optional.fromNullable(arguments.<NickContent>getParcelableArrayList("ContentBlocksDialogFragmentModel.arg_regular_items"));
        this.featuredNickContents = Optional.fromNullable(arguments.<NickContent>getParcelableArrayList("ContentBlocksDialogFragmentModel.arg_featured_items"));
        this.propertyTheme = Optional.fromNullable(arguments.<NickPropertyTheme>getParcelable("ContentBlocksDialogFragmentModel.arg_theme"));
        this.propertySeasons = Optional.fromNullable(arguments.<NickPropertySeason>getParcelableArrayList("ContentBlocksDialogFragmentModel.arg_seasons"));
        this.urlKey = Optional.fromNullable(arguments.getString("ContentBlocksDialogFragmentModel.arg_url_key"));
        this.title = Optional.fromNullable(arguments.getString("ContentBlocksDialogFragmentModel.arg_title"));
        this.featuredNickPoll = Optional.fromNullable(arguments.<NickPoll>getParcelable("ContentBlocksDialogFragmentModel.arg_featured_poll"));
        // Runs last, so both lists are already read from the arguments. With regular [A, B, C] and
        // featured [B], regular becomes [A, C]; matching uses the elements' equals through
        // removeAll.
        removeFeaturedContentFromRegularContent();
    }

    @Override
    public void applyFilter(ContentBlocksDialogFragmentModelFilter filter) {
        this.filter = filter;
    }

    /**
     * Clears the cached pages and the stored response metadata, and cancels any page in flight.
     * The next fetchContentCollection then finds no cache and goes through
     * fetchMoreContentCollection.
     */
    public void resetContentCollection() {
        regularNickContents = Optional.absent();
        apiCallsHelper.setFetchResponseMetadata(null);
        nickApiAsyncModule.cancelAsyncTask(tagFetchContentCollection);
    }

    @Override
    public void resetAllContent() {
        featuredNickContents = Optional.absent();
        nickApiAsyncModule.cancelAsyncTask(tagFetchPropertyItems);
        // Featured content is dropped and its request cancelled first; the collection reset then
        // runs as well.
        resetContentCollection();
    }

    @Override
    public void fetchContentCollection() {
        Preconditions.checkState(filter != null, "Filter must be set before fetching content collection");
        // The cached path hands out a copy of the whole accumulated list, so the receiver cannot
        // change the cache, together with every content type gathered so far.
        if (regularNickContents.isPresent()) {
            FetchContentCollectionResult result = FetchContentCollectionResult.create(
                    new ArrayList<>(regularNickContents.get()),
                    contentTypes,
                    hasContentCollection(),
                    hasFeaturedContentCollection());
            callback.onFetchContentCollectionSuccess(result);
        } else {
            fetchMoreContentCollection();
        }
    }

    @Override
    public void fetchMoreContentCollection() {
        // The maximum is read from the model helper again on every call, before the calls helper
        // decides whether another page may be requested.
        apiCallsHelper.setMaxContentCount(modelHelper.getMaxContentCollectionCount());
        if (apiCallsHelper.shouldFetchMoreContent(tagFetchContentCollection)) {
            NickContentCollectionQueryParams.Builder paramsBuilder = NickContentCollectionQueryParams.builder();
            modelHelper.processContentCollectionQueryParams(urlKey, paramsBuilder);
            nickApiAsyncModule.getContentCollectionAsync(
                    paramsBuilder,
                    tagFetchContentCollection,
                    fetchContentCollectionCallback)
                    .performTaskAsync();
        } else {
            // When no request is started, the callback is told only if no items remain to fetch;
            // otherwise the call returns without any notification.
            if (!apiCallsHelper.hasMoreAvailableItemsToFetch()) {
                callback.onNoMoreContentCollectionToFetch();
            }
        }
    }

    @Override
    public void fetchContentPropertyItems() {
        // A cached theme is reported at once. Without one, the theme comes from the property-items
        // response.
        if (propertyTheme.isPresent()) {
            callback.onFetchContentPropertyThemeSuccess(propertyTheme.get());
        }
        // Cached featured content is delivered as a copy, with the accumulated content types and
        // the poll or null. Otherwise the model helper starts the request under
        // tagFetchPropertyItems.
        if (featuredNickContents.isPresent()) {
            FetchFeaturedContentCollectionResult result =
                    FetchFeaturedContentCollectionResult.create(
                            new ArrayList<>(featuredNickContents.get()),
                            contentTypes,
                            featuredNickPoll.orNull());
            callback.onFetchFeaturedContentCollectionSuccess(result);
        } else {
            modelHelper.fetchContentPropertyItems(
                    tagFetchPropertyItems,
                    urlKey,
                    fetchContentPropertyItemsCallback);
        }
    }

    @Override
    public void resumeCallbackInvocations() {
        nickApiAsyncModule.resumeCallbackInvocations(tagFetchContentCollection);
        nickApiAsyncModule.resumeCallbackInvocations(tagFetchPropertyItems);
    }

    @Override
    public void pauseCallbackInvocations() {
        nickApiAsyncModule.pauseCallbackInvocations(tagFetchContentCollection);
        nickApiAsyncModule.pauseCallbackInvocations(tagFetchPropertyItems);
    }

    /**
     * Cancels both requests but leaves every cached value in place.
     */
    @Override
    public void cleanup() {
        nickApiAsyncModule.cancelAsyncTask(tagFetchContentCollection);
        nickApiAsyncModule.cancelAsyncTask(tagFetchPropertyItems);
    }

    /**
     * Only the two lists, theme, seasons and content types are written. The URL key, title and
     * poll are not written here, and onRestoreInstanceState does not assign them.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (regularNickContents.isPresent()) {
            outState.putParcelableArrayList("ContentBlocksDialogFragmentModel.arg_regular_items", regularNickContents.get());
        }
        if (featuredNickContents.isPresent()) {
            outState.putParcelableArrayList("ContentBlocksDialogFragmentModel.arg_featured_items", featuredNickContents.get());
        }
        if (propertyTheme.isPresent()) {
            outState.putParcelable("ContentBlocksDialogFragmentModel.arg_theme", propertyTheme.get());
        }
        if (propertySeasons.isPresent()) {
            outState.putParcelableArrayList("ContentBlocksDialogFragmentModel.arg_seasons", propertySeasons.get());
        }
        // Written even when empty, unlike the Optional fields, which are skipped when absent.
        outState.putSerializable("ContentBlocksDialogFragmentModelImpl.ARG_CONTENT_TYPES", contentTypes);

        apiCallsHelper.onSaveInstanceState(outState);
        modelHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        // A key missing from the state turns into Optional.absent. Restore neither removes
        // featured items from the regular list nor performs the setup check.
        this.regularNickContents = Optional.fromNullable(state.<NickContent>getParcelableArrayList("ContentBlocksDialogFragmentModel.arg_regular_items"));
        this.featuredNickContents = Optional.fromNullable(state.<NickContent>getParcelableArrayList("ContentBlocksDialogFragmentModel.arg_featured_items"));
        this.propertyTheme = Optional.fromNullable(state.<NickPropertyTheme>getParcelable("ContentBlocksDialogFragmentModel.arg_theme"));
        this.propertySeasons = Optional.fromNullable(state.<NickPropertySeason>getParcelableArrayList("ContentBlocksDialogFragmentModel.arg_seasons"));
        // Unchecked cast back from the EnumSet stored as Serializable in onSaveInstanceState.
        this.contentTypes = (EnumSet<NickContentType>) state.getSerializable("ContentBlocksDialogFragmentModelImpl.ARG_CONTENT_TYPES");

        apiCallsHelper.onRestoreInstanceState(state);
        modelHelper.onRestoreInstanceState(state);
    }

    @Override
    public Optional<String> getUrlKey() {
        return urlKey;
    }

    @Override
    public Optional<String> getTitle() {
        return title;
    }

    private final NickApiGetContentCollectionAsyncTask.Callback<NickAppApiConfig> fetchContentCollectionCallback =
            new NickApiGetContentCollectionAsyncTask.Callback<NickAppApiConfig>() {
                @Override
                protected void onApiConfigUpdatedExt(
                        NickAppApiConfig apiConfig,
                        NickApiGetContentCollectionAsyncTask<NickAppApiConfig> task) {
                    // The base handling runs first. The filter then shapes the task's query
                    // parameters using both helpers and the current featured contents, and cache
                    // age and connect timeout come from the received config.
                    super.onApiConfigUpdatedExt(apiConfig, task);
                    filter.processQueryParams(
                            task.getQueryParams(),
                            modelHelper,
                            apiCallsHelper,
                            featuredNickContents);
                    task.setCachePolicy(new NickApiCachePolicy(apiConfig.contentCacheMaxAgeSeconds()));
                    task.setTimeoutPolicy(new NickApiTimeoutPolicy(apiConfig.contentConnectTimeoutSeconds()));
                }

                @Override
                public void onSuccess(NickContentCollectionResponse response) {
                    List<NickContent> contentCollection = response.contentCollection();
                    // An empty page counts as a failure, and the failure result is built from
                    // whatever is cached at that moment.
                    if (contentCollection.isEmpty()) {
                        callback.onFetchContentCollectionFailed(createFetchContentCollectionResultOnFailed());
                        return;
                    }

                    // Appends to the existing pages or starts a new mutable copy. For example, 20
                    // cached items plus a 10-item page gives 30 cached items.
                    if (regularNickContents.isPresent()) {
                        regularNickContents.get().addAll(contentCollection);
                    } else {
                        regularNickContents = Optional.of(new ArrayList<>(contentCollection));
                    }

                    // The metadata is stored for the helper's next shouldFetchMoreContent
                    // decision, and this page's types are merged into the running set.
                    apiCallsHelper.setFetchResponseMetadata(response.responseMetaData());
                    contentTypes.addAll(response.contentTypes());

                    // Unlike the cached path, the result carries only this page (10 items in the
                    // example above) and only this page's types.
                    FetchContentCollectionResult result = FetchContentCollectionResult.create(
                            contentCollection,
                            response.contentTypes(),
                            hasContentCollection(),
                            hasFeaturedContentCollection());
                    callback.onFetchContentCollectionSuccess(result);
                }

                @Override
                public void onFailed(NickApiException exception) {
                    callback.onFetchContentCollectionFailed(createFetchContentCollectionResultOnFailed());
                }
            };

    /**
     * Handles the property-items request that the model helper starts in
     * fetchContentPropertyItems.
     */
    private final NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems> fetchContentPropertyItemsCallback =
            new NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems>() {
                @Override
                public void onApiConfigUpdated(
                        NickAppApiConfig apiConfig,
                        NickApiAsyncTask<NickAppApiConfig, NickPropertyItems> task) {
                    super.onApiConfigUpdated(apiConfig, task);
                    task.setCachePolicy(new NickApiCachePolicy(apiConfig.propertyItemsCacheMaxAgeSeconds()));
                    task.setTimeoutPolicy(new NickApiTimeoutPolicy(apiConfig.propertyItemsConnectTimeoutSeconds()));
                }

                @Override
                public void onSuccess(NickPropertyItems propertyItems) {
                    // Replaces any featured list with a copy, and passes the content order on to
                    // the model helper. The result reports this response's types only, and they
                    // are not added to contentTypes.
                    featuredNickContents = Optional.of(new ArrayList<>(propertyItems.featuredContent()));
                    modelHelper.setContentOrder(propertyItems.contentOrder());
                    FetchFeaturedContentCollectionResult result = FetchFeaturedContentCollectionResult.create(
                            new ArrayList<>(featuredNickContents.get()),
                            propertyItems.contentTypes(),
                            featuredNickPoll.orNull());
                    callback.onFetchFeaturedContentCollectionSuccess(result);

                    // A theme from the arguments or restored state takes precedence, so the
                    // response's theme is kept and reported only when none is cached.
                    if (!propertyTheme.isPresent()) {
                        propertyTheme = Optional.of(propertyItems.theme());
                        callback.onFetchContentPropertyThemeSuccess(propertyTheme.get());
                    }
                }

                @Override
                public void onFailed(NickApiException exception) {
                    // Featured failure reuses the collection failure result. A theme failure is
                    // reported only when no cached theme exists, because a cached one was already
                    // delivered by fetchContentPropertyItems.
                    callback.onFetchFeaturedContentCollectionFailed(createFetchContentCollectionResultOnFailed());
                    if (!propertyTheme.isPresent()) {
                        callback.onFetchContentPropertyThemeFailed();
                    }
                }
            };

    /**
     * Called from setup only.
     */
    private void removeFeaturedContentFromRegularContent() {
        if (regularNickContents.isPresent() && featuredNickContents.isPresent()) {
            regularNickContents.get().removeAll(featuredNickContents.get());
        }
    }

    private boolean hasContentCollection() {
        return regularNickContents.isPresent();
    }

    private boolean hasFeaturedContentCollection() {
        return featuredNickContents.isPresent();
    }

    // Absent collections count as empty.
    private boolean hasEmptyCollections() {
        // True when either list is absent or empty. For example, regular [A] with featured absent
        // gives true, and regular [A] with featured [B] gives false.
        return regularNickContents.transform(ArrayList::isEmpty).or(true) ||
                featuredNickContents.transform(ArrayList::isEmpty).or(true);
    }

    /**
     * Carries only the three state flags and no items.
     */
    public FetchContentCollectionResult createFetchContentCollectionResultOnFailed() {
        return FetchContentCollectionResult.create(
                hasContentCollection(),
                hasFeaturedContentCollection(),
                hasEmptyCollections());
    }
}
