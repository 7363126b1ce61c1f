/*
 * Fetches provider lists from BackEnd, stores the results in SharedEnvironment, then signals the
 * caller's Callback. Each whitelist call wraps the callback and filter in a
 * ProvidersListLoadingCallback. Social downloads use SocialProvidersListLoadingCallback and a flag
 * that allows only one request in flight. The inner classes are non-static so they can reset that
 * flag and write to the shared environment. Data is stored before onSuccess is called, so the
 * callback can read it at once.
 */
package com.quadafen.android.tveauthcomponent.providers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.MvpdSocial;
import com.quadafen.android.tveauthcomponent.model.gson.MvpdListResponse;
import com.quadafen.android.tveauthcomponent.model.gson.SocialMvpdResponse;
import com.quadafen.android.tveauthcomponent.providers.filters.ProvidersFilter;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvidersLoaderImpl implements ProvidersLoader {

    public static final String TAG = "ProvidersLoaderImpl";
    private final BackEnd backEnd;
    private final SharedEnvironment sharedEnvironment;
    /**
     * True from the start of a request until either social result arrives; both onSuccess and
     * onError clear it.
     */
    private boolean areSocialProvidersLoading = false;

    public ProvidersLoaderImpl(BackEnd backEnd, SharedEnvironment sharedEnvironment) {
        this.backEnd = backEnd;
        this.sharedEnvironment = sharedEnvironment;
    }

    @Override
    public void downloadProviders(Callback callback, ProvidersFilter filter) {
        ProvidersListLoadingCallback providersListLoadingCallback = new ProvidersListLoadingCallback(callback, filter);
        backEnd.getWhitelistResponse(providersListLoadingCallback);
    }

    @Override
    public void downloadSocialProviders(final Callback callback) {
        // A call made while a request is pending returns here without ever invoking its own
        // callback, so only the first caller hears the result.
        if (areSocialProvidersLoading) {
            return;
        }

        areSocialProvidersLoading = true;

        SocialProvidersListLoadingCallback socialProvidersListLoadingCallback = new SocialProvidersListLoadingCallback(callback);
        backEnd.getSocialProvidersResponse(socialProvidersListLoadingCallback);
    }

    class SocialProvidersListLoadingCallback implements BackEnd.TveArrayResponseCallback<SocialMvpdResponse> {

        private final Callback callback;

        SocialProvidersListLoadingCallback(final Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(@NonNull List<SocialMvpdResponse> socialMvpdResponses) {
            // Cleared before processing, so a caller may start a new download from inside its
            // callback.
            areSocialProvidersLoading = false;

            // Each response is wrapped one to one; an empty response stores an empty list and
            // still reports success.
            List<MvpdSocial> mvpdSocials = new ArrayList<>();
            for (SocialMvpdResponse response : socialMvpdResponses) {
                mvpdSocials.add(new MvpdSocial(response));
            }

            sharedEnvironment.setSocialProviders(mvpdSocials);
            callback.onSuccess();
        }

        @Override
        public void onError(@NonNull VolleyError error) {
            areSocialProvidersLoading = false;
            callback.onError(error);
        }
    }

    class ProvidersListLoadingCallback implements BackEnd.TveResponseCallback<MvpdListResponse> {

        private final Callback callback;
        private final ProvidersFilter filter;

        ProvidersListLoadingCallback(Callback callback, @NonNull final ProvidersFilter filter) {
            this.callback = callback;
            this.filter = filter;
        }

        @Override
        public void onSuccess(@NonNull MvpdListResponse response) {
            // A null or unsuccessful response goes down the error path with a new VolleyError, so
            // the caller gets onError, not onSuccess.
            if (isValidResponse(response)) {
                extractMvpdsFromResponse(response);
                callback.onSuccess();
            } else {
                onError(new VolleyError("Problem while downloading whitelist."));
            }
        }

        private boolean isValidResponse(@Nullable MvpdListResponse response) {

            return response != null && response.isSuccess();
        }

        /**
         * The full, top and secondary lists each pass through the filter, and special providers
         * are derived from the filtered full list.
         */
        void extractMvpdsFromResponse(@NonNull MvpdListResponse mvpdListResponse) {
            List<MvpdExt> allProviders = filter.getSupportedProviders(mvpdListResponse.getAllProviders());
            List<MvpdExt> topProviders = filter.getSupportedProviders(mvpdListResponse.getTopProviders());
            List<MvpdExt> secondaryList = filter.getSupportedProviders(mvpdListResponse.getSecondaryProviders());
            List<MvpdExt> specialProviders = ProviderUtils.getSpecialProviders(allProviders);

            sharedEnvironment.setWhitelist(allProviders);
            // With fewer than 12 top providers, for example 8, the picker list comes from
            // ProviderUtils.fillFromSecondaryList over the top and secondary lists. With 12 or
            // more, the filtered top list is used as is.
            if (topProviders.size() < 12) {
                List<MvpdExt> pickerList = ProviderUtils.fillFromSecondaryList(topProviders, secondaryList);
                sharedEnvironment.setPickerList(pickerList);
            } else {
                sharedEnvironment.setPickerList(topProviders);
            }

            sharedEnvironment.setSecondaryList(secondaryList);

            sharedEnvironment.setSpecialProvidersList(specialProviders);
        }

        @Override
        public void onError(@NonNull VolleyError volleyError) {
            callback.onError(volleyError);
        }
    }
}
