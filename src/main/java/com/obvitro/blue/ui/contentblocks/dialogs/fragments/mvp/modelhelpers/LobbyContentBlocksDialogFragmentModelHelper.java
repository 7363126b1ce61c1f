/*
 * Supplies the lobby settings to the base helper. Content types and the pattern come from the API
 * config once it is initialized, and from the app config before that. Property items come from the
 * lobby endpoint, which needs only the tag, so the semantic indicator is ignored. The item limit
 * stays the constraints provider's value, and no query parameters are added.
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

public class LobbyContentBlocksDialogFragmentModelHelper extends ContentBlocksDialogFragmentModelHelper {

    public LobbyContentBlocksDialogFragmentModelHelper(
            NickBaseMobileApiConfig apiConfig,
            NickBaseMobileAppConfig appConfig,
            NickApiAsynchronousModule nickApiAsyncModule,
            ContentCollectionConstraintsProvider constraintsProvider) {
        super(apiConfig, appConfig, nickApiAsyncModule, constraintsProvider);
    }

    @Override
    public List<String> getContentTypes() {
        // This is checked on every call, so the source switches to the API config as soon as it is
        // initialized.
        if (apiConfig.isInitialized()) {
            return apiConfig.lobbyContentCollectionType();
        }
        return appConfig.getLobbyContentCollectionType();
    }

    @Override
    public List<String> getContentTypePattern() {
        if (apiConfig.isInitialized()) {
            return apiConfig.lobbyContentCollectionPattern();
        }
        return appConfig.getLobbyContentCollectionPattern();
    }

    @Override
    public void fetchContentPropertyItems(NickApiTag tag, Optional<String> semanticIndicator, NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertyItems> callback) {
        nickApiAsyncModule.getLobbyPropertyItemsAsync(tag, callback).performTaskAsync();
    }

}
