/*
 * Decides how many items a related-tray content collection may hold. Once the API config is
 * initialized, it uses that config's related-tray limit; before then it uses the app config's
 * default.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;

public class RelatedTrayContentCollectionConstraintsProvider implements ContentCollectionConstraintsProvider {

    private final NickAppApiConfig apiConfig;
    private final NickAppConfig appConfig;

    public RelatedTrayContentCollectionConstraintsProvider(NickAppApiConfig apiConfig, NickAppConfig appConfig) {
        this.apiConfig = apiConfig;
        this.appConfig = appConfig;
    }

    @Override
    public int maxContentCollectionItemCount() {
        // Before initialization the API config's values are never read, so the app-level default
        // is the fallback.
        if (apiConfig.isInitialized()) {
            return apiConfig.videoRelatedTrayMaxContentCollectionItemCount();
        }
        return appConfig.apiDefaultMaxContentCollectionItemCount();
    }

}
