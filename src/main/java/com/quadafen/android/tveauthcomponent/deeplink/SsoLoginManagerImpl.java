/*
 * Performs deep-link SSO login as a chain of two BackEnd requests. The payload is first exchanged
 * for an IntTokenResponse, and its provider id is looked up in the shared environment's whitelist.
 * The access token, provider and resource id are then sent in a check request, and the token from
 * that check is handed to the SsoLoginDelegate. Callback.onSuccess fires only if the delegate
 * accepts; every other outcome reaches Callback.onError through ErrorHandlingCallback as a
 * TVEException.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.quadafen.android.tveauthcomponent.component.LocalizationProvider;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.gson.Response;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntCheckResponse;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;

import static com.quadafen.android.tveauthcomponent.error.TVEException.Code.GENERIC_ERROR;
import static com.quadafen.android.tveauthcomponent.error.TVEException.Code.USER_NOT_AUTHORIZED_ERROR;

public class SsoLoginManagerImpl implements SsoLoginManager {

    private static final String TAG = SsoLoginManagerImpl.class.getSimpleName();

    private final SharedEnvironment sharedEnvironment;
    private final BackEnd backEnd;
    private final SsoLoginErrorsConverter ssoLoginErrorsConverter;
    private final SsoLoginDelegate ssoLoginDelegate;

    public static SsoLoginManagerImpl newInstance(SharedEnvironment sharedEnvironment, SsoLoginDelegate ssoLoginDelegate,
                                                  Gson gson, LocalizationProvider localizationProvider,
                                                  BackEnd backEnd) {
        // The public constructor accepts any SsoLoginErrorsConverter, while this factory wires the
        // default one built from Gson and localization.
        SsoLoginErrorsConverterImpl ssoLoginErrorsConverter = new SsoLoginErrorsConverterImpl(gson, localizationProvider);
        return new SsoLoginManagerImpl(sharedEnvironment, ssoLoginErrorsConverter, ssoLoginDelegate, backEnd);
    }

    public SsoLoginManagerImpl(SharedEnvironment sharedEnvironment, SsoLoginErrorsConverter ssoLoginErrorsConverter,
                               SsoLoginDelegate ssoLoginDelegate, BackEnd backEnd) {
        this.sharedEnvironment = sharedEnvironment;
        this.ssoLoginErrorsConverter = ssoLoginErrorsConverter;
        this.ssoLoginDelegate = ssoLoginDelegate;
        this.backEnd = backEnd;
    }

    @Override
    public void loginWithDeepLink(String deepLinkPayload, final String resourceId, final Callback callback) {
        // The anonymous callback captures resourceId and callback, which is why those parameters
        // are final.
        ErrorHandlingCallback<IntTokenResponse> intTokenCallback = new ErrorHandlingCallback<IntTokenResponse>(ssoLoginErrorsConverter, callback) {
            @Override
            void onSuccessfulResponse(IntTokenResponse response) {
                checkProviderSupportedAndContinueLogin(response, getProviderIfSupported(response.getMvpdId()));
            }

            private void checkProviderSupportedAndContinueLogin(IntTokenResponse response, MvpdExt selectedProvider) {
                // A null provider from the whitelist lookup is treated as an unsupported provider.
                if (selectedProvider != null) {
                    checkPermissionsAndFinishLogin(response, selectedProvider, resourceId, callback);
                } else {
                    // This message equals the converter's unsupported-provider constant, so the
                    // error carries the provider-not-supported localized text.
                    finishDeepLinkLoginWithError(USER_NOT_AUTHORIZED_ERROR, "Provider is not supported anymore.");
                }
            }

        };
        // The rest of the login continues inside intTokenCallback once BackEnd reports the token
        // response.
        backEnd.getIntSsoAccessTokenResponse(deepLinkPayload, intTokenCallback);
    }

    /**
     * @param intTokenResponse tokens obtained from the SSO access token request
     * @param selectedMvpd     the selected provider
     * @param resourceId       id of the resource
     * @param callback         the callback to be invoked after MVPD Login
     */
    private void checkPermissionsAndFinishLogin(final IntTokenResponse intTokenResponse,
                                                final MvpdExt selectedMvpd, String resourceId, final Callback callback) {
        ErrorHandlingCallback<IntCheckResponse> intCheckCallback = new ErrorHandlingCallback<IntCheckResponse>(ssoLoginErrorsConverter, callback) {
            @Override
            void onSuccessfulResponse(IntCheckResponse response) {
                // This single token goes both to the delegate and back to the caller as the
                // authorization token.
                String authZResponse = response.getToken();
                // The delegate gets the provider, the authorization token and the original token
                // response, and only a true result completes the login.
                if (ssoLoginDelegate.initializeStandardManager(selectedMvpd, authZResponse, intTokenResponse)) {
                    callback.onSuccess(selectedMvpd, authZResponse);
                } else {
                    finishDeepLinkLoginWithError(GENERIC_ERROR, "Request failed.");
                }
            }
        };
        // Unlike the token request, this call takes the callback as its first argument.
        backEnd.getIntCheckResponse(intCheckCallback, intTokenResponse.getAccessToken(), selectedMvpd, resourceId);
    }

    private MvpdExt getProviderIfSupported(String mvpdId) {
        // The whitelist is read when the token response arrives, not when the login started.
        return ProviderUtils.findProviderById(mvpdId, sharedEnvironment.getWhitelist());
    }

    /**
     * Routes success and error for both requests the same way, so subclasses only see responses
     * whose isSuccess is true.
     */
    private static abstract class ErrorHandlingCallback<ResultT extends Response> implements BackEnd.TveResponseCallback<ResultT> {

        private final SsoLoginErrorsConverter ssoLoginErrorsConverter;
        private final Callback callback;

        ErrorHandlingCallback(SsoLoginErrorsConverter ssoLoginErrorsConverter, Callback callback) {
            this.ssoLoginErrorsConverter = ssoLoginErrorsConverter;
            this.callback = callback;
        }

        @Override
        public final void onSuccess(ResultT response) {
            // A response delivered through onSuccess can still be unsuccessful; that case becomes
            // a generic error and never reaches the subclass.
            if (response.isSuccess()) {
                onSuccessfulResponse(response);
            } else {
                Log.d(TAG, "Login with deep link failed due to failed response with status 200.");
                finishDeepLinkLoginWithError(GENERIC_ERROR, "Request failed.");
            }
        }

        @Override
        public final void onError(VolleyError error) {
            Log.d(TAG, "Login with deep link failed due to http error.", error);
            // The HTTP status and body decide the code; for example, a 401 without a parseable
            // body becomes USER_NOT_AUTHORIZED_ERROR.
            TVEException exception = ssoLoginErrorsConverter.convertToTveException(error);
            callback.onError(exception);
        }

        abstract void onSuccessfulResponse(ResultT response);

        /**
         * Used for failures detected locally, and final so every subclass reports them through the
         * same converter and callback.
         */
        final void finishDeepLinkLoginWithError(TVEException.Code code, String message) {
            TVEException exception = ssoLoginErrorsConverter.buildTveException(code, message);
            callback.onError(exception);
        }
    }

}
