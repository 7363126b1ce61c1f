/*
 * Loads the provider whitelist through a filter, and the social provider list, reporting
 * completion or failure through Callback.
 */
package com.quadafen.android.tveauthcomponent.providers;

import com.quadafen.android.tveauthcomponent.providers.filters.ProvidersFilter;

public interface ProvidersLoader {

    enum WhitelistType {
        DOMESTIC(), INTERNATIONAL()
    }

    void downloadProviders(Callback callback, ProvidersFilter filter);

    void downloadSocialProviders(Callback callback);

    interface Callback {
        void onSuccess();

        void onError(Exception error);
    }
}
