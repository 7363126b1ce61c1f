/*
 * Defines the model behind a content blocks dialog: setup from the fragment arguments, fetching a
 * first batch and further batches of a content collection, applying a filter, resetting, and
 * saving and restoring state. The fetch methods return nothing, and their outcomes are reported
 * through Callback methods instead.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchContentCollectionResult;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.data.FetchFeaturedContentCollectionResult;
import com.obvitro.olmec.rest.models.NickPropertyTheme;

public interface ContentBlocksDialogFragmentModel extends NickModel {

    /**
     * Takes the fragment arguments Bundle, the same kind of Bundle that
     * ContentBlocksDialogFragmentModelHelperFactory reads its model type from.
     */
    void setup(Bundle arguments);

    void fetchContentCollection();
    void fetchMoreContentCollection();
    void applyFilter(ContentBlocksDialogFragmentModelFilter filter);
    void resetAllContent();

    void pauseCallbackInvocations();
    void resumeCallbackInvocations();
    void cleanup();

    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);
    Optional<String> getTitle();
    Optional<String> getUrlKey();
    void fetchContentPropertyItems();

    /**
     * Each fetch outcome is reported here; failures of featured and regular collection fetches
     * still carry a FetchContentCollectionResult.
     */
    interface Callback {
        void onFetchFeaturedContentCollectionFailed(FetchContentCollectionResult result);
        void onFetchFeaturedContentCollectionSuccess(FetchFeaturedContentCollectionResult result);
        void onFetchContentCollectionFailed(FetchContentCollectionResult result);
        void onFetchContentCollectionSuccess(FetchContentCollectionResult result);
        void onNoMoreContentCollectionToFetch();
        void onFetchContentPropertyThemeSuccess(NickPropertyTheme theme);
        void onFetchContentPropertyThemeFailed();
    }
}
