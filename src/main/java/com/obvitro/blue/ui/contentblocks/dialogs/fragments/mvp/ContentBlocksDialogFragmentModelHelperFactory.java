/*
 * Maps an integer model type stored in a fragment arguments Bundle to the
 * ContentBlocksDialogFragmentModelHelper subclass for that kind of screen. toBundle writes the
 * type under a fixed key, and fromBundle reads it back through getType, so toBundle has to be
 * applied to the arguments before fromBundle sees them. Every helper is built from the same API
 * config, app config, asynchronous API module and constraints provider. The type numbers 0 to 4
 * match those in ContentBlocksContentCollectionConstraintsProvider, so both classes must change
 * together when a type is added.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.os.Bundle;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.CategoryHubContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.ContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.EpisodesContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.GamesContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.LobbyContentBlocksDialogFragmentModelHelper;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.modelhelpers.PropertySpaceContentBlocksDialogFragmentModelHelper;
import com.obvitro.olmec.rest.NickApi;

public final class ContentBlocksDialogFragmentModelHelperFactory {

    /**
     * The single Bundle key shared by toBundle and getType.
     */
    private static final String MODEL_TYPE = "ContentBlocksDialogFragmentModelHelperFactory.type";

    public static ContentBlocksDialogFragmentModelHelper fromBundle(
            Bundle args,
            NickApi nickApi,
            NickAppApiConfig apiConfig,
            NickAppConfig appConfig,
            ContentCollectionConstraintsProvider constraintsProvider) {
        int modelType = getType(args);
        // Each case builds a new helper on every call; no helper is cached or reused.
        switch (modelType) {
            case 2: // category hub
                return new CategoryHubContentBlocksDialogFragmentModelHelper(
                        apiConfig,
                        appConfig,
                        nickApi.asynchronousModule(),
                        constraintsProvider);
            case 3: // games hub
                return new GamesContentBlocksDialogFragmentModelHelper(
                        apiConfig,
                        appConfig,
                        nickApi.asynchronousModule(),
                        constraintsProvider);
            case 4: // episodes hub
                return new EpisodesContentBlocksDialogFragmentModelHelper(
                        apiConfig,
                        appConfig,
                        nickApi.asynchronousModule(),
                        constraintsProvider);
            case 0: // lobby
                return new LobbyContentBlocksDialogFragmentModelHelper(
                        apiConfig,
                        appConfig,
                        nickApi.asynchronousModule(),
                        constraintsProvider);
            case 1: // property space
                return new PropertySpaceContentBlocksDialogFragmentModelHelper(
                        apiConfig,
                        appConfig,
                        nickApi.asynchronousModule(),
                        constraintsProvider);
            // Any type other than 0 to 4 throws, including a type that toBundle stored without any
            // check.
            default:
                throw new IllegalArgumentException("ModelType " + modelType + " not handled.");
        }
    }

    /**
     * Stores any int without validation; an unsupported value is caught only later, when
     * fromBundle runs.
     */
    public static void toBundle(Bundle args, int modelType) {
        args.putInt(MODEL_TYPE, modelType);
    }

    public static int getType(Bundle args) {
        // Bundle.getInt returns 0 for a missing key, so arguments that never went through toBundle
        // resolve to type 0 and get the lobby helper instead of an error.
        return args.getInt(MODEL_TYPE);
    }
}
