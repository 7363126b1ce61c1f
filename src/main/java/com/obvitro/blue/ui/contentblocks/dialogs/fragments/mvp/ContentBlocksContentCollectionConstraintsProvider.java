/*
 * Gives the maximum number of items a content collection may hold on one kind of screen. Until the
 * API config is initialized it returns the app config default for every model type. After that, it
 * reads the limit for the given type from the API config, using the same type numbers as
 * ContentBlocksDialogFragmentModelHelperFactory.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;

public class ContentBlocksContentCollectionConstraintsProvider implements ContentCollectionConstraintsProvider {

    private final NickAppApiConfig apiConfig;
    private final NickAppConfig appConfig;
    /**
     * Fixed at construction, so one instance always answers for a single screen type.
     */
    private final int modelType;

    public ContentBlocksContentCollectionConstraintsProvider(NickAppApiConfig apiConfig,
                                                             NickAppConfig appConfig,
                                                             int modelType) {
        this.apiConfig = apiConfig;
        this.appConfig = appConfig;
        this.modelType = modelType;
    }

    @Override
    public int maxContentCollectionItemCount() {
        // This check comes before the switch, so while the API config is uninitialized even an
        // unknown model type gets the default instead of an exception.
        if (!apiConfig.isInitialized()) {
            return appConfig.apiDefaultMaxContentCollectionItemCount();
        }

        switch (modelType) {
            case 2: // category hub
                return apiConfig.categoryHubMaxContentCollectionItemCount();
            case 3: // games hub
                return apiConfig.gamesHubMaxContentCollectionItemCount();
            case 4: // episodes hub
                return apiConfig.episodesHubMaxContentCollectionItemCount();
            case 0: // lobby
                return apiConfig.lobbyMaxContentCollectionItemCount();
            case 1: // property space
                return apiConfig.propertySpaceMaxContentCollectionItemCount();
            // Reached only once the API config is initialized; any type other than 0 to 4 throws
            // on every call.
            default:
                throw new IllegalArgumentException("ModelType " + modelType + " not handled.");
        }
    }
}
