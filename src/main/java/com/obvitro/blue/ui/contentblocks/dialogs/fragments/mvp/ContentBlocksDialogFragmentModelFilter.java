/*
 * Each constant fills a NickContentCollectionQueryParams.Builder in its own way for a content
 * collection request. All three set the order, the row count and the start index from the helpers.
 * ALL also takes the types and pattern from the helper and excludes the ids of content already
 * held. GAMES and EPISODES each request a single fixed type and set the pattern to null, and
 * EPISODES also adds the helper's sub types.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.utils.NickContentHelper;

import java.util.ArrayList;
import java.util.Collections;

public enum ContentBlocksDialogFragmentModelFilter {

    ALL() {
        @Override
        void processQueryParams(NickContentCollectionQueryParams.Builder queryParamsBuilder,
                                ContentBlocksDialogFragmentModelHelper helper,
                                NickApiAsyncCallsHelper contentHelper,
                                Optional<ArrayList<NickContent>> existingContent) {

            // For example, if getContentEndIndex returns 20 and getContentBatchCount returns 10,
            // the builder gets start 20 and rows 10.
            queryParamsBuilder
                    .types(helper.getContentTypes())
                    .pattern(helper.getContentTypePattern())
                    .orderBy(helper.getContentOrder())
                    .rows(contentHelper.getContentBatchCount())
                    .start(contentHelper.getContentEndIndex())
                    .excludeIds(existingContent.isPresent()
                            ? NickContentHelper.asListOfIds(existingContent.get()) : null);
        }
    },

    GAMES() {
        @Override
        void processQueryParams(NickContentCollectionQueryParams.Builder queryParamsBuilder,
                                ContentBlocksDialogFragmentModelHelper helper,
                                NickApiAsyncCallsHelper contentHelper,
                                Optional<ArrayList<NickContent>> existingContent) {

            // Unlike ALL, this ignores existingContent, so no ids are excluded, and the pattern is
            // set explicitly to null rather than left unchanged.
            queryParamsBuilder
                    .types(Collections.singletonList("game"))
                    .pattern(null)
                    .orderBy(helper.getContentOrder())
                    .rows(contentHelper.getContentBatchCount())
                    .start(contentHelper.getContentEndIndex());
        }
    },

    EPISODES() {
        @Override
        void processQueryParams(NickContentCollectionQueryParams.Builder queryParamsBuilder,
                                ContentBlocksDialogFragmentModelHelper helper,
                                NickApiAsyncCallsHelper contentHelper,
                                Optional<ArrayList<NickContent>> existingContent) {

            // Same as GAMES, except that it requests episodes and adds the sub types from the
            // helper.
            queryParamsBuilder
                    .types(Collections.singletonList("episode"))
                    .subTypes(helper.getSubTypes())
                    .pattern(null)
                    .orderBy(helper.getContentOrder())
                    .rows(contentHelper.getContentBatchCount())
                    .start(contentHelper.getContentEndIndex());
        }
    };

    /**
     * Package-private, so only code in this package can apply a filter to a builder.
     */
    abstract void processQueryParams(NickContentCollectionQueryParams.Builder queryParamsBuilder,
                                     ContentBlocksDialogFragmentModelHelper helper,
                                     NickApiAsyncCallsHelper contentHelper,
                                     Optional<ArrayList<NickContent>> existingContent);
}
