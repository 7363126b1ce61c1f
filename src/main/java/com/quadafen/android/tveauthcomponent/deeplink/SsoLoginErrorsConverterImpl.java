/*
 * Maps failed SSO login requests to TVEException values that carry a localized message. A Volley
 * error without a network response becomes a generic failure. Otherwise the body is parsed as an
 * IntError: a 400 with error code whitelist_invalid_provider becomes an unauthorized error about
 * an unsupported provider, and other cases fall back to the status code. Every path goes through
 * createTveExceptionBuilder, which picks the localized text from the LocalizationProvider.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.quadafen.android.tveauthcomponent.component.LocalizationProvider;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntError;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import static com.quadafen.android.tveauthcomponent.error.TVEException.Code.GENERIC_ERROR;
import static com.quadafen.android.tveauthcomponent.error.TVEException.Code.USER_NOT_AUTHORIZED_ERROR;

class SsoLoginErrorsConverterImpl implements SsoLoginErrorsConverter {

    private static final String TAG = SsoLoginErrorsConverterImpl.class.getSimpleName();
    /**
     * This constant is both a message and a marker: createTveExceptionBuilder compares messages
     * with it to choose the provider-not-supported localized text.
     */
    private static final String LOCALIZED_MESSAGE_PROVIDER_IS_NO_LONGER_SUPPORTED = "Provider is not supported anymore.";

    private final Gson gson;
    private final LocalizationProvider localizationProvider;

    SsoLoginErrorsConverterImpl(Gson gson, LocalizationProvider localizationProvider) {
        this.gson = gson;
        this.localizationProvider = localizationProvider;
    }

    @Override
    public TVEException convertToTveException(VolleyError e) {
        final TVEException exception;
        if (e.networkResponse == null) {
            TVEException.Builder builder = createTveExceptionBuilder(GENERIC_ERROR, "Request failed.");
            exception = builder.setCause(e).build();
        } else {
            // setCause keeps the original VolleyError attached in both branches.
            exception = convertNetworkResponseToTveException(e.networkResponse).setCause(e).build();
        }
        return exception;
    }

    private TVEException.Builder convertNetworkResponseToTveException(NetworkResponse response) {
        IntError intError;
        InputStream in = new ByteArrayInputStream(response.data);
        try {
            // An empty body makes Gson return null rather than throw, which the null check below
            // handles.
            intError = gson.fromJson(new InputStreamReader(in), IntError.class);
        } catch (JsonSyntaxException | JsonIOException e) {
            Log.i(TAG, "Couldn't parse international error network response data.", e);
            int statusCode = response.statusCode;
            return convertHttpErrorCodeToException(statusCode);
        }
        if (intError == null) {
            return convertHttpErrorCodeToException(response.statusCode);
        }
        return convertIntErrorToTveException(intError);
    }

    private TVEException.Builder convertIntErrorToTveException(IntError intError) {
        // The status here comes from the parsed IntError, not from the NetworkResponse.
        int statusCode = intError.getResponseStatusCode();
        String errorCode = intError.getErrorCode();
        // For example, a status of 400 with this error code gives USER_NOT_AUTHORIZED_ERROR with
        // the unsupported-provider message. A 400 with any other code, or a null code, goes to the
        // fallback and becomes GENERIC_ERROR.
        if (statusCode == 400 && "whitelist_invalid_provider".equals(errorCode)) {
            return createTveExceptionBuilder(USER_NOT_AUTHORIZED_ERROR, LOCALIZED_MESSAGE_PROVIDER_IS_NO_LONGER_SUPPORTED);
        }
        return convertHttpErrorCodeToException(statusCode);
    }

    private TVEException.Builder convertHttpErrorCodeToException(int statusCode) {
        TVEException.Builder builder;
        // For example, 401 gives USER_NOT_AUTHORIZED_ERROR, while 403, 500 or 0 all give
        // GENERIC_ERROR.
        if (statusCode == 401) {
            builder = createTveExceptionBuilder(USER_NOT_AUTHORIZED_ERROR, "User is not authorized.");
        } else {
            builder = createTveExceptionBuilder(GENERIC_ERROR, "Request failed.");
        }
        return builder;
    }

    private TVEException.Builder createTveExceptionBuilder(TVEException.Code code, String message) {
        TVEException.Builder builder = new TVEException.Builder(code, message);
        // The message is checked first, so the unsupported-provider case gets its own localized
        // text even though its code is also USER_NOT_AUTHORIZED_ERROR.
        if (LOCALIZED_MESSAGE_PROVIDER_IS_NO_LONGER_SUPPORTED.equals(message)) {
            builder.setLocalizedMessage(localizationProvider.getProviderNotSupportedMessage());
        } else if (code == USER_NOT_AUTHORIZED_ERROR) {
            builder.setLocalizedMessage(localizationProvider.getNoAuthZMessage());
        } else {
            builder.setLocalizedMessage(localizationProvider.getWrongMessage());
        }
        return builder;
    }

    @Override
    public TVEException buildTveException(TVEException.Code code, String message) {
        // Used for failures the caller detects itself; the same code and message rules choose the
        // localized text.
        return createTveExceptionBuilder(code, message).build();
    }
}
