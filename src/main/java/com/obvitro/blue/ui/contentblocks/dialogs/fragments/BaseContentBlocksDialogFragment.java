/*
 * Shows a paged grid of content blocks inside a dialog fragment, filling one shared adapter from
 * the results of model fetch callbacks. Featured content is held back by
 * featuredContentAndPollsZip until it signals that it can proceed. Then the featured rows, with an
 * optional poll, are inserted and the first regular page is requested. Later pages load whenever
 * the adapter reports that its last row was reached. Listeners registered in onViewCreated are
 * removed in onDestroyView, model callbacks are paused between onPause and onResume, and filter,
 * view and model state survive recreation. TVE events update the adapter's locked state, and
 * Factory builds the argument bundle for a numeric type through a subclass-supplied
 * BaseConfigFactory.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments;

import android.content.ComponentCallbacks2;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEResponse;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.personalization.PznData;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEEventListenerWrapper;
import com.obvitro.blue.tve.TVESubscriberExtensionsKt;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksAvailableContentTypes;
import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksPollsPositioningManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.FeaturedContentAndPollsZip;
import com.obvitro.blue.ui.contentblocks.adapters.BaseContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.BaseContentBlocksDialogFragmentPresenter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.BaseContentBlocksDialogFragmentView;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModelFilter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModelHelperFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchContentCollectionResult;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchFeaturedContentCollectionResult;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlocksClickVisitor;
import com.obvitro.blue.ui.contentblocks.items.ContentBlockItem;
import com.obvitro.blue.ui.contentblocks.items.SimpleContentBlockItemVisitor;
import com.obvitro.blue.ui.contentblocks.utils.ContentBlocksConverter;
import com.obvitro.blue.ui.game.activities.BaseGameActivity;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickPoll;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.rest.models.NickPropertyTheme;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

import dagger.Lazy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Base class for the grid-based content block dialogs.
 */
public abstract class BaseContentBlocksDialogFragment<V extends BaseContentBlocksDialogFragmentView, C extends NickBaseDialogFragmentComponent, CB extends BaseContentBlocksDialogFragment.Callback>
        extends NickMainBaseDialogFragment<ContentBlocksDialogFragmentModel, V, C>
        implements ComponentCallbacks2, BaseContentBlocksAdapter.OnLastItemReachedListener,
        BaseContentBlocksDialogFragmentPresenter<V>, ContentBlocksDialogFragmentModel.Callback, BaseContentBlocksClickVisitor.OnEndLevelVisitedListener {

    /**
     * Featured blocks are inserted first and regular pages are appended after them. Of the fields
     * below, only fragmentManager is assigned in this class (in onCreate); onViewCreated
     * dereferences most of the others, so they must be set before the view is created.
     */
    protected ContentBlocksAdapter adapter;
    protected ContentBlocksSpanSizeLookup spanSizeLookup;
    protected FragmentManager fragmentManager;
    protected ContentBlocksCache contentBlocksCache;
    protected FeaturedContentAndPollsZip featuredContentAndPollsZip;
    protected SimpleContentBlockItemVisitor contentBlocksClickVisitor;
    /**
     * Lazy, so the manager exists only once get() is called. Every use is gated by
     * showAlphaButtons() except in reloadContent.
     */
    protected Lazy<BaseContentBlocksFlumpAnimationManager> flumpAnimationManager;
    protected ContentBlocksFlumpDataManager contentBlocksFlumpDataManager;
    protected LockedContentHelper lockedContentHelper;
    protected VideoActivity.Launcher videoActivityLauncher;
    protected GameActivity.Launcher gameActivityLauncher;
    protected TVEAuthManager tveAuthManager;
    protected TVEDialogHelper tveDialogHelper;
    protected TVEOriginTracker tveOriginTracker;
    protected ContentPortability contentPortability;
    protected ContentBlocksReportingHelper contentBlocksReportingHelper;
    protected GridPznUseCase gridPznUseCase;
    protected ContentBlocksAvailableContentTypes availableContentTypes;
    protected ContentBlocksConverter contentBlocksConverter;
    protected ContentBlocksPollsPositioningManager pollsPositioningManager;

    /**
     * Only ALL lets addFeaturedContent insert featured blocks. A saved filter replaces this
     * default before onViewCreated applies it to the model.
     */
    protected ContentBlocksDialogFragmentModelFilter filter = ContentBlocksDialogFragmentModelFilter.ALL;
    /**
     * Receives fetch outcomes and end-level events through unguarded calls, so it must be non-null
     * before any fetch result or onEndLevelVisited arrives.
     */
    protected CB callback;

    /**
     * Any scroll enables pagination reporting. Nothing in this class sets it back to false.
     */
    private final BaseContentBlocksDialogFragmentView.ContentBlocksScrolledListener scrollListener =
            (scrollX, scrollY) -> contentBlocksReportingHelper.setPaginationReportingEnabled(true);

    /**
     * Created in onViewCreated and disposed in onDestroyView, so feed reloads stop reaching
     * reloadContent once the view is gone.
     */
    private Disposable feedReloadDisposable;
    /**
     * Runs on every back-stack change and decides by whether this fragment is now the one in
     * R.id.fragment_container.
     */
    private final FragmentManager.OnBackStackChangedListener backStackChangedListener = () -> {
        if (isTopFragment()) {
            onBecameTopFragment();
        } else {
            onOtherFragmentOnTop();
        }
    };

    /**
     * Turns each TVE status event into an authenticated flag for the adapter; logout always passes
     * false.
     */
    private TVEEventListenerWrapper tveEventListener = new TVEEventListenerWrapper() {
        @Override
        public void checkStatusCompleted(TVESubscriber subscriber) {
            passAuthStatusToAdapter(TVESubscriberExtensionsKt.isLoggedInAndAuthorized(subscriber));
        }

        @Override
        public void loginCompleted(TVESubscriber subscriber) {
            passAuthStatusToAdapter(TVESubscriberExtensionsKt.isLoggedInAndAuthorized(subscriber));
        }

        @Override
        public void logoutCompleted() {
            passAuthStatusToAdapter(false);
        }

        @Override
        public void initializationCompleted(TVESubscriber subscriber) {
            passAuthStatusToAdapter(TVESubscriberExtensionsKt.isLoggedInAndAuthorized(subscriber));
        }

        private void passAuthStatusToAdapter(boolean isAuthenticated) {
            // Rebinds items only when the flag actually changes. If checkStatus and
            // initializationCompleted both report authorized, only the first causes a notify.
            if (adapter.isAuthenticated() != isAuthenticated) {
                adapter.setIsAuthenticated(isAuthenticated);
                adapter.notifyItemsChangedDueToAuthChange();
            }
        }
    };

    private final LockedContentHelper.OnLockedContentFlowListener lockedContentFlowListener =
            new LockedContentHelper.OnLockedContentFlowListener() {

                @Override
                public void onLockedContentFlowWillStart(NickContentType lockedContentType) {
                    // The success dialog stays disabled while the locked flow runs;
                    // onLockedContentFlowNotFinished re-enables it.
                    tveDialogHelper.disableSuccessDialog();
                    tveOriginTracker.trackLockedContentClick(lockedContentType);
                }

                @Override
                public void onLockedContentReadyToBePlayed(NickContent content) {
                    // A game starts the game screen and then falls into the branch below, which
                    // ends the level without starting a video. Any other non-episode, non-video
                    // type only ends the level.
                    if (content.type() == NickContentType.GAME) {
                        gameActivityLauncher.startActivity(new BaseGameActivity.Launcher.IntentBuilder(getActivity(), content)
                                .withTVEResponse(TVEResponse.SUCCESS));
                    }
                    if (content.type() != NickContentType.EPISODE && content.type() != NickContentType.VIDEO) {
                        onEndLevelVisited();
                        return;
                    }
                    // Content missing from the adapter counts as not featured. The url key becomes
                    // null when the model has none.
                    Optional<ContentBlockItem> contentBlock = adapter.getItem(content);
                    boolean isFeaturedContent = contentBlock.isPresent() ? contentBlock.get().getType().isFeaturedItem() : false;
                    PznData eventData = gridPznUseCase.getEventData(model.getUrlKey().orNull(), content, isFeaturedContent);
                    VideoActivity.Launcher.IntentBuilder builder = new VideoActivity.Launcher.IntentBuilder(getActivity(), content)
                            .withPznData(eventData)
                            .withTVEResponse(TVEResponse.SUCCESS);
                    videoActivityLauncher.startActivity(builder);
                    // Both exit paths call onEndLevelVisited, which marks that a page view should
                    // be reported and notifies the callback.
                    onEndLevelVisited();
                }

                @Override
                public void onLockedContentFlowNotFinished() {
                    tveDialogHelper.enableSuccessDialog();
                }

                @Override
                public void onUserNotAuthorized() {
                    tveDialogHelper.showUserNotAuthorizedErrorDialog();
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured once and used by isTopFragment and by adding and removing the back-stack
        // listener.
        fragmentManager = getFragmentManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each emission clears the grid and refetches through reloadContent.
        feedReloadDisposable = contentPortability.watchForFeedReload()
                .subscribe(ignore -> reloadContent());
        // View and adapter are wired before model.setup reads the arguments. Saved state is
        // restored after setup, so it can override it, and before applyFilter, so the saved filter
        // is the one applied. Fetching starts only once the filter is set.
        setupView(view);
        setupAdapter();
        model.setup(getArguments());
        lockedContentHelper.setListener(lockedContentFlowListener);
        featuredContentAndPollsZip.startListeningForPollData();
        // Non-null only when the fragment is being recreated.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        model.applyFilter(filter);
        fetchContentData();
        lockedContentHelper.startListeningForTveEvents();
        tveAuthManager.subscribeListener(tveEventListener);
        // Checked after subscribing, so the status result reaches tveEventListener.
        tveAuthManager.checkStatus();
        fragmentManager.addOnBackStackChangedListener(backStackChangedListener);
        // Registers this for onTrimMemory, until onDestroyView unregisters it.
        getContext().registerComponentCallbacks(this);
        // Only the fragment on top resets reporting and reports now; one created beneath another
        // waits for onBecameTopFragment.
        if (isTopFragment()) {
            contentBlocksReportingHelper.reset();
            contentBlocksReportingHelper.shouldReportPageView();
            contentBlocksReportingHelper.bindFeedErrorCallback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors pauseCallbackInvocations in onPause.
        model.resumeCallbackInvocations();
        if (isTopFragment()) {
            // As in onViewCreated, only the top fragment reports a page view.
            reportPageView();
        }
        contentPortability.checkUserLocationHasChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        model.pauseCallbackInvocations();
        if (showAlphaButtons()) {
            flumpAnimationManager.get().stopAnimation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Model state goes into the bundle that contentBlocksCache returns for these arguments,
        // not into outState. restoreInstanceState reads the same cache bundle and skips the model
        // restore when it is empty.
        Bundle cacheBundle = contentBlocksCache.obtain(getArguments());
        model.onSaveInstanceState(cacheBundle);
        contentBlocksReportingHelper.onSaveInstanceState(outState);
        view.onSaveInstanceState(outState);
        lockedContentHelper.onSaveInstanceState(outState);
        // The key must match the one read in restoreInstanceState.
        outState.putSerializable("model_filter_state", filter);
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN is 20, so running-level trims below it are ignored. For example,
        // level 15 does nothing, while level 40 (TRIM_MEMORY_BACKGROUND) marks a page view to
        // report.
        if (level >= TRIM_MEMORY_UI_HIDDEN) {
            contentBlocksReportingHelper.shouldReportPageView();
        }
    }

    @Override
    public void onEndLevelVisited() {
        contentBlocksReportingHelper.shouldReportPageView();
        callback.onEndLevelVisited();
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in onViewCreated, in roughly the same order.
        super.onDestroyView();
        featuredContentAndPollsZip.stopListeningForPollData();
        adapter.stopListeningForLastItemReached();
        lockedContentHelper.stopListeningForTveEvents();
        tveAuthManager.unsubscribeListener(tveEventListener);
        fragmentManager.removeOnBackStackChangedListener(backStackChangedListener);
        getContext().unregisterComponentCallbacks(this);
        feedReloadDisposable.dispose();
    }

    @Override
    public void onDetach() {
        // The model is cleaned up before the base class detaches.
        model.cleanup();
        super.onDetach();
    }

    @Override
    public void onFetchContentCollectionSuccess(FetchContentCollectionResult result) {
        Timber.d("onFetchContentCollectionSuccess, size: %d", result.contentCollection().size());
        // Both managers receive the new blocks before they are appended to the adapter.
        List<ContentBlockItem> newContentBlocks = contentBlocksConverter.convertToRegularBlocks(result.contentCollection());
        if (showAlphaButtons()) {
            flumpAnimationManager.get().onNewContentBlockItems(newContentBlocks);
        }
        if (showPolls()) {
            pollsPositioningManager.onNewContentBlockItems(newContentBlocks);
        }
        // The start position is read before appending, so the notified range covers only the new
        // rows. With 12 rows and appendItems returning 8, rows 12 to 19 are notified. The count
        // comes from appendItems, not from the list size.
        int startPosition = adapter.getItemCount();
        int itemCount = adapter.appendItems(newContentBlocks);
        adapter.notifyItemRangeInserted(startPosition, itemCount);
        // The callback hears of success only after the adapter is updated, and the content types
        // then add to those already known.
        callback.onFetchContentBlocksSuccess(result);
        availableContentTypes.addAvailableContentTypes(result.contentTypes());
    }

    @Override
    public void onFetchFeaturedContentCollectionSuccess(FetchFeaturedContentCollectionResult result) {
        Timber.d("onFetchFeaturedContentCollectionSuccess, size: %d", result.featuredContentCollection().size());
        // The lambda runs when the zip allows it. It places polls around the featured poll,
        // inserts the featured rows and only then requests the first regular page, so regular
        // content follows featured rows.
        featuredContentAndPollsZip.featuredContentResponseReceived(() -> {
            pollsPositioningManager.setupPositioning(result.featuredPoll(), featuredContentAndPollsZip.getPolls(), showAlphaButtons());
            addFeaturedContent(result.featuredContentCollection(), result.featuredPoll());
            fetchContentCollection();
        });
    }

    protected void addFeaturedContent(List<NickContent> featuredContentCollection, NickPoll poll) {
        // With any other filter nothing is inserted.
        if (filter == ContentBlocksDialogFragmentModelFilter.ALL) {
            List<ContentBlockItem> featuredContentBlocks =
                    contentBlocksConverter.convertToFeaturedBlocks(featuredContentCollection);
            // Pagination listening starts before the featured rows are inserted.
            adapter.startListeningForLastItemReached();
            // Counted before the poll is added, so a poll never counts as featured. Four featured
            // items plus a poll give a count of 4 and insert 5 rows.
            adapter.setFeaturedItemsCount(featuredContentBlocks.size());
            if (poll != null) {
                // Placed at the poll's featuredPosition within the featured list. An index outside
                // 0 to size makes List.add throw IndexOutOfBoundsException.
                featuredContentBlocks.add(poll.featuredPosition(), contentBlocksConverter.convertPollToBlockItem(poll));
            }
            int startPosition = adapter.getItemCount();
            int itemCount = adapter.addItems(startPosition, featuredContentBlocks);
            adapter.notifyItemRangeInserted(startPosition, itemCount);
        }
    }

    @Override
    public void onFetchContentPropertyThemeSuccess(NickPropertyTheme nickPropertyTheme) {
        Timber.d("onFetchContentPropertyThemeSuccess");
    }

    @Override
    public void onFetchContentCollectionFailed(FetchContentCollectionResult result) {
        Timber.w("onFetchContentCollectionFailed");
        // A failure that still carries content is passed on as success; only empty collections
        // count as a failure.
        if (result.hasEmptyCollections()) {
            callback.onFetchContentBlocksFailed();
        } else {
            callback.onFetchContentBlocksSuccess(result);
        }
    }

    @Override
    public void onFetchFeaturedContentCollectionFailed(FetchContentCollectionResult result) {
        Timber.w("onFetchFeaturedContentCollectionFailed");
        // Even on failure this waits for the zip, places polls without a featured poll, enables
        // pagination and still requests the regular collection.
        featuredContentAndPollsZip.featuredContentResponseReceived(() -> {
            pollsPositioningManager.setupPositioning(null, featuredContentAndPollsZip.getPolls(), showAlphaButtons());
            adapter.startListeningForLastItemReached();
            fetchContentCollection();
            if (result.hasEmptyCollections()) {
                callback.onFetchContentBlocksFailed();
            } else {
                callback.onFetchContentBlocksSuccess(result);
            }
        });
    }

    @Override
    public void onFetchContentPropertyThemeFailed() {
        Timber.w("onFetchContentPropertyThemeFailed");
    }

    @Override
    public void onNoMoreContentCollectionToFetch() {
        Timber.d("onNoMoreContentCollectionToFetch");
        // No more items to fetch, do nothing.
    }

    @Override
    public void onLastItemReached() {
        // Fires once scrolling comes within the threshold the view supplied in setupAdapter.
        fetchMoreContentCollection();
    }

    public void scrollToTop() {
        view.scrollToTop();
    }

    public int getAdditionalTopPaddingResId() {
        // Returns 0 when the argument is absent, which setupView reads as no extra top padding.
        return getArguments().getInt("arg_additional_top_padding_res_id");
    }

    protected void setupView(View view) {
        // A callback that also listens to scrolls is registered before this class's own
        // scrollListener.
        if (callback instanceof BaseContentBlocksDialogFragmentView.ContentBlocksScrolledListener) {
            this.view.addContentBlocksScrollListener((BaseContentBlocksDialogFragmentView.ContentBlocksScrolledListener) callback);
        }
        boolean hasAdditionalTopPadding = getAdditionalTopPaddingResId() != 0;
        this.view.setupContentView(hasAdditionalTopPadding);
        if (showAlphaButtons()) {
            // The flump manager is set up on the root view of the passed view.
            flumpAnimationManager.get().setup(view.getRootView());
        }
        this.view.addContentBlocksScrollListener(scrollListener);
    }

    protected void setupAdapter() {
        adapter.setOnLastItemReachedListener(this, view.getLastRowReachedThreshold());
        // The span lookup is told whenever the number of featured items changes.
        adapter.setOnFeaturedItemsCountChangedListener(spanSizeLookup);
        adapter.setOnItemClickVisitor(contentBlocksClickVisitor);
    }

    protected void restoreInstanceState(Bundle savedInstanceState) {
        lockedContentHelper.onRestoreInstanceState(savedInstanceState);
        view.onRestoreInstanceState(savedInstanceState);
        // Replaces the default filter with the saved one, which onViewCreated then applies to the
        // model.
        filter = (ContentBlocksDialogFragmentModelFilter) savedInstanceState.getSerializable("model_filter_state");
        contentBlocksReportingHelper.restoreInstanceState(savedInstanceState);
        Bundle cachedStateBundle = contentBlocksCache.obtain(getArguments());
        // When the cache bundle is empty, the model keeps the state from model.setup.
        if (!cachedStateBundle.isEmpty()) {
            model.onRestoreInstanceState(cachedStateBundle);
        }
    }

    /**
     * Subclasses can override this; the base class fetches only the property items.
     */
    protected void fetchContentData() {
        fetchContentPropertyItems();
    }

    protected void fetchContentPropertyItems() {
        model.fetchContentPropertyItems();
    }

    protected void fetchContentCollection() {
        model.fetchContentCollection();
    }

    protected void fetchMoreContentCollection() {
        model.fetchMoreContentCollection();
    }

    protected void onBecameTopFragment() {
        if (showAlphaButtons()) {
            // Restarts the flump animation that onOtherFragmentOnTop stopped.
            flumpAnimationManager.get().setup(getView().getRootView());
        }
        reportPageView();
        contentBlocksReportingHelper.bindFeedErrorCallback();
    }

    protected void onOtherFragmentOnTop() {
        if (showAlphaButtons()) {
            flumpAnimationManager.get().stopAnimation();
        }
        contentBlocksReportingHelper.shouldReportPageView();
    }

    public void reportPageView() {
        contentBlocksReportingHelper.reportPageView();
    }

    public void forceReportPageView() {
        contentBlocksReportingHelper.forceReportPageView();
    }

    protected boolean isTopFragment() {
        // Compares references, so the fragment must be the exact instance in the container.
        return fragmentManager.findFragmentById(R.id.fragment_container) == this;
    }

    protected void reloadContent() {
        // Pagination stops first, so clearing the adapter cannot trigger a fetch for the next
        // page. The featured count returns to 0, and polls, model and flump state are reset.
        adapter.stopListeningForLastItemReached();
        adapter.setFeaturedItemsCount(0);
        adapter.clear();
        pollsPositioningManager.resetAllPolls();
        model.resetAllContent();
        flumpAnimationManager.get().clearContentBlockItems();
        contentBlocksFlumpDataManager.refreshFlumpData();
        // Without a view, state is only cleared. The next onViewCreated fetches again through
        // fetchContentData.
        if (getView() != null) {
            adapter.notifyDataSetChanged();
            fetchContentData();
        }
    }

    private boolean showAlphaButtons() {
        // Returns false when the argument is absent; the same holds for showPolls.
        return getArguments().getBoolean("arg_show_alpha_buttons");
    }

    private boolean showPolls() {
        return getArguments().getBoolean("arg_show_regular_polls");
    }

    /**
     * Implemented by the owner to learn fetch outcomes and when a piece of content has been
     * opened.
     */
    public interface Callback<T extends BaseContentBlocksDialogFragment> {
        void onFetchContentBlocksSuccess(FetchContentCollectionResult result);
        void onFetchContentBlocksFailed();
        void onEndLevelVisited();
    }

    /**
     * Builds a dialog fragment whose arguments combine the type's config bundle with optional
     * property data.
     */
    public static class Factory {

        private final NickDialogFragmentFactory fragmentFactory;
        private final NickDialog contentBlocksDialogItem;
        private final BaseConfigFactory configFactory;

        public Factory(NickDialogFragmentFactory fragmentFactory,
                       NickDialog contentBlocksDialogItem,
                       BaseConfigFactory configFactory) {
            this.fragmentFactory = fragmentFactory;
            this.contentBlocksDialogItem = contentBlocksDialogItem;
            this.configFactory = configFactory;
        }

        public <T extends BaseContentBlocksDialogFragment> T create(int type, NickProperty property) {
            // Throws IllegalArgumentException for a type outside 0 to 4.
            Bundle bundle = configFactory.getBundleByType(type);
            // With a null property, only the type's config and the type itself go into the bundle.
            if (property != null) {
                bundle.putString("ContentBlocksDialogFragmentModel.arg_url_key", property.urlKey());
                bundle.putParcelable("ContentBlocksDialogFragmentModel.arg_theme", property.theme());
                // The seasons are copied into an ArrayList because putParcelableArrayList requires
                // one.
                bundle.putParcelableArrayList("ContentBlocksDialogFragmentModel.arg_seasons", new ArrayList<>(property.seasons()));
                bundle.putString("ContentBlocksDialogFragmentModel.arg_title", property.title());
            }
            ContentBlocksDialogFragmentModelHelperFactory.toBundle(bundle, type);
            // Unchecked cast: if the caller expects the wrong T, a ClassCastException occurs at
            // the call site.
            return (T) fragmentFactory.createDialog(contentBlocksDialogItem, bundle);
        }
    }

    /**
     * Subclasses fill the default bundle for each dialog type; getBundleByType picks the hook.
     */
    public static abstract class BaseConfigFactory {

        protected BaseConfigFactory() {}

        /**
         * Maps type 0 to the lobby, 1 to the property hub, 2 to the category hub, 3 to the games
         * hub and 4 to the episodes hub, each filling a fresh Bundle.
         */
        Bundle getBundleByType(int forType) {
            Bundle defaultBundle = new Bundle();
            switch (forType) {
                case 0:
                    setupLobbyDialogFragmentBundle(defaultBundle);
                    break;
                case 1:
                    createPropertyHubDialogFragmentBundle(defaultBundle);
                    break;
                case 2:
                    createCategoryHubDialogFragmentBundle(defaultBundle);
                    break;
                case 3:
                    createGamesHubDialogFragmentBundle(defaultBundle);
                    break;
                case 4:
                    createEpisodesHubDialogFragmentBundle(defaultBundle);
                    break;
                default:
                    throw new IllegalArgumentException("unknown content block type");
            }
            return defaultBundle;
        }

        abstract void setupLobbyDialogFragmentBundle(Bundle defaultBundle);
        abstract void createEpisodesHubDialogFragmentBundle(Bundle defaultBundle);
        abstract void createGamesHubDialogFragmentBundle(Bundle defaultBundle);
        abstract void createCategoryHubDialogFragmentBundle(Bundle defaultBundle);
        abstract void createPropertyHubDialogFragmentBundle(Bundle defaultBundle);
    }
}
