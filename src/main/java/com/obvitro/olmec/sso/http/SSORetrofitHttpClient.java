/*
 * Client for the SSO service's user, password, subscription and video-token calls. Each API method
 * registers its response's deserializer on a fresh Gson, builds a one-off Retrofit client for that
 * endpoint's base path, and makes the call through the SSOHttpClient interface. A RetrofitError is
 * mapped either to a specific checked SSO exception by HTTP status, or to NickHttpException for
 * every other failure, including those with no response. The request interceptor adds signing
 * headers to each request it sees: it fetches the server time, hashes it with the stored key, and
 * adds hashKey, time and appType headers.
 */
package com.obvitro.olmec.sso.http;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.http.NickRetrofitHttpClient;
import com.obvitro.olmec.sso.config.SSOApiPath;
import com.obvitro.olmec.sso.config.SSOApiPathBuilder;
import com.obvitro.olmec.sso.deserializer.SSOAuthenticateUserDeserializer;
import com.obvitro.olmec.sso.deserializer.SSOCreateSubscriptionResponseDeserializer;
import com.obvitro.olmec.sso.deserializer.SSOCreateUserResponseDeserializer;
import com.obvitro.olmec.sso.deserializer.SSOInvalidateVideoTokenDeserializer;
import com.obvitro.olmec.sso.deserializer.SSOResetPasswordDeserializer;
import com.obvitro.olmec.sso.deserializer.SSOSubscriptionValidationResponseDeserializer;
import com.obvitro.olmec.sso.deserializer.SSOUserInfoDeserializer;
import com.obvitro.olmec.sso.exception.SSOAccountAlreadyExistsException;
import com.obvitro.olmec.sso.exception.SSOAccountFrozenException;
import com.obvitro.olmec.sso.exception.SSOAccountNotFoundException;
import com.obvitro.olmec.sso.exception.SSOInvalidCredentialsException;
import com.obvitro.olmec.sso.exception.SSOSubscriptionNotFoundException;
import com.obvitro.olmec.sso.http.interfaces.SSOHttpClient;
import com.obvitro.olmec.sso.http.interfaces.SSOServerTimeHttpClient;
import com.obvitro.olmec.sso.model.SSOAuthenticateUserRequest;
import com.obvitro.olmec.sso.model.SSOAuthenticateUserResponse;
import com.obvitro.olmec.sso.model.SSOBaseCreateSubscriptionRequest;
import com.obvitro.olmec.sso.model.SSOBaseSubscriptionValidationRequest;
import com.obvitro.olmec.sso.model.SSOChangePasswordRequest;
import com.obvitro.olmec.sso.model.SSOChangePasswordResponse;
import com.obvitro.olmec.sso.model.SSOCreateSubscriptionRequest;
import com.obvitro.olmec.sso.model.SSOCreateSubscriptionResponse;
import com.obvitro.olmec.sso.model.SSOCreateUserRequest;
import com.obvitro.olmec.sso.model.SSOCreateUserResponse;
import com.obvitro.olmec.sso.model.SSOInvalidateVideoTokenRequest;
import com.obvitro.olmec.sso.model.SSOInvalidateVideoTokenResponse;
import com.obvitro.olmec.sso.model.SSOResetPasswordRequest;
import com.obvitro.olmec.sso.model.SSOResetPasswordResponse;
import com.obvitro.olmec.sso.model.SSOSubscriptionValidationRequest;
import com.obvitro.olmec.sso.model.SSOSubscriptionValidationResponse;
import com.obvitro.olmec.sso.model.SSOUserInfoResponse;
import com.squareup.okhttp.OkHttpClient;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import retrofit.RequestInterceptor;
import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.Path;
import retrofit.mime.TypedByteArray;

import timber.log.Timber;

public class SSORetrofitHttpClient extends NickRetrofitHttpClient implements SSOHttpClient {

    /**
     * Asked for the current server time once per intercepted request; that value goes into both
     * the hash and the time header.
     */
    private SSOServerTimeHttpClient serverTimeHttpClient;
    /**
     * Prefix of the string hashed in addHMACHeaders; it is never sent as a header itself.
     */
    private String scrtKee;

    /**
     * Overrides the parent's hook with a new interceptor whose only job is to add the HMAC headers
     * to each request it sees.
     */
    @Override
    protected RequestInterceptor getRequestInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void intercept(final RequestFacade request) {
                addHMACHeaders(request);
            }
        };
    }

    /**
     * Maps a 400 to one of two account exceptions by the first error code in the body; any other
     * failure becomes NickHttpException.
     */
    @Override
    public SSOCreateUserResponse userCreate(@Body SSOCreateUserRequest request)
            throws NickHttpException, SSOAccountAlreadyExistsException, SSOAccountFrozenException {

        // A Gson built per call, holding only the create-user deserializer, so the reply's
        // "response.user" object is unwrapped.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(SSOCreateUserResponse.class, new SSOCreateUserResponseDeserializer())
                .create();

        SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.CREATE_USER), gson);

        try {
            return httpClient.userCreate(request);
        } catch (RetrofitError error) {
            if (error.getResponse() != null && error.getResponse().getStatus() == 400) {
                TypedByteArray body = (TypedByteArray) error.getResponse().getBody();
                String errorJson = new String(body.getBytes());
                // Code 13 is the only one treated as frozen: a body
                // {"response":{"errors":[{"code":13}]}} gives SSOAccountFrozenException, while
                // code 7 or any other code gives SSOAccountAlreadyExistsException; a body
                // parseErrorCode cannot read throws an unchecked exception instead.
                if (parseErrorCode(errorJson) == 13) {
                    throw new SSOAccountFrozenException("Account has been frozen.");
                } else {
                    throw new SSOAccountAlreadyExistsException("Account with this email already exists.");
                }
            } else {
                // A failure with no response at all, such as a network error, lands here along
                // with every non-400 status.
                throw new NickHttpException(error);
            }
        }
    }

    /**
     * Only a 403 means bad credentials; other statuses such as 401 or 500, and network failures,
     * become NickHttpException.
     */
    @Override
    public SSOAuthenticateUserResponse authenticateUser(
            @Body SSOAuthenticateUserRequest request
    ) throws NickHttpException, SSOInvalidCredentialsException {

        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(SSOAuthenticateUserResponse.class, new SSOAuthenticateUserDeserializer())
                .create();

        SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.AUTHENTICATE_USER), gson);

        try {
            return httpClient.authenticateUser(request);
        } catch (RetrofitError error) {
            if (error.getResponse() != null && error.getResponse().getStatus() == 403) {
                throw new SSOInvalidCredentialsException("Invalid login credentials.");
            } else {
                throw new NickHttpException(error);
            }
        }
    }

    /**
     * A 404 becomes SSOAccountNotFoundException naming the userId; unlike the subscription
     * methods, the userId is not checked before the call.
     */
    @Override
    public SSOUserInfoResponse getUserInfo(String userId)
            throws NickHttpException, SSOAccountNotFoundException {

        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(SSOUserInfoResponse.class, new SSOUserInfoDeserializer())
                .create();

        SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.GET_USER_INFO), gson);

        try {
            return httpClient.getUserInfo(userId);
        } catch (RetrofitError error) {
            if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                throw new SSOAccountNotFoundException("User not found for userId: " + userId);
            } else {
                throw new NickHttpException(error);
            }
        }
    }

    /**
     * Same 404 mapping as getUserInfo, with a generic message because no user id is available
     * here.
     */
    @Override
    public SSOResetPasswordResponse resetPassword(
            @Body SSOResetPasswordRequest request
    ) throws NickHttpException, SSOAccountNotFoundException {

        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(SSOResetPasswordResponse.class, new SSOResetPasswordDeserializer())
                .create();

        SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.RESET_PASSWORD), gson);

        try {
            return httpClient.resetPassword(request);
        } catch (RetrofitError error) {
            if (error.getResponse() != null && error.getResponse().getStatus() == 404) {
                throw new SSOAccountNotFoundException("Account does not exist.");
            } else {
                throw new NickHttpException(error);
            }
        }
    }

    /**
     * Every failure, including a 404, becomes NickHttpException, because this call has no specific
     * SSO exception.
     */
    @Override
    public SSOChangePasswordResponse changePassword(
            @Body SSOChangePasswordRequest request
    ) throws NickHttpException {

        // The reset-password deserializer is reused because both replies share the
        // "password-reset" shape; when asked for SSOChangePasswordResponse it builds that
        // subclass, so the returned object has the declared type.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(SSOChangePasswordResponse.class, new SSOResetPasswordDeserializer())
                .create();

        SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.CHANGE_PASSWORD), gson);

        try {
            return httpClient.changePassword(request);
        } catch (RetrofitError error) {
            throw new NickHttpException(error);
        }
    }

    @Override
    public SSOCreateSubscriptionResponse createSubscription(@Path("userId") String userId,
                                                            @Body SSOCreateSubscriptionRequest request)
            throws NickHttpException {

        // Fails fast with IllegalArgumentException, before any Gson or client is built, when
        // TextUtils.isEmpty rejects the userId.
        Preconditions.checkArgument(!TextUtils.isEmpty(userId), "userId must not be empty");

        final Gson gson = getCreateSubscriptionResponseGson();
        final SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.CREATE_SUBSCRIPTION),
                gson);
        try {
            return httpClient.createSubscription(userId, request);
        } catch (RetrofitError error) {
            throw new NickHttpException(error);
        }
    }

    /**
     * Same as createSubscription but without a userId, so no precondition applies; both share one
     * deserializer setup.
     */
    @Override
    public SSOCreateSubscriptionResponse createAnonSubscription(@Body SSOBaseCreateSubscriptionRequest request)
            throws NickHttpException {

        final Gson gson = getCreateSubscriptionResponseGson();
        final SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.CREATE_ANON_SUBSCRIPTION),
                gson);
        try {
            return httpClient.createAnonSubscription(request);
        } catch (RetrofitError error) {
            throw new NickHttpException(error);
        }
    }

    @Override
    public SSOSubscriptionValidationResponse validateSubscription(@Path("userId") String userId,
                                                                  @Body SSOSubscriptionValidationRequest request)
            throws NickHttpException, SSOSubscriptionNotFoundException {

        Preconditions.checkArgument(!TextUtils.isEmpty(userId), "userId must not be empty");

        final Gson gson = getValidateSubscriptionResponseGson();
        final SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.VALIDATE_SUBSCRIPTION), gson);
        try {
            return httpClient.validateSubscription(userId, request);
        } catch (RetrofitError error) {
            // A 400 is reported as SSOSubscriptionNotFoundException; every other failure, with or
            // without a response, becomes NickHttpException.
            if (error.getResponse() != null && error.getResponse().getStatus() == 400) {
                throw new SSOSubscriptionNotFoundException("No subscription found for given credentials.");
            } else {
                throw new NickHttpException(error);
            }
        }
    }

    @Override
    public SSOSubscriptionValidationResponse validateAnonSubscription(@Path("userId") String userId,
                                                                      @Body SSOBaseSubscriptionValidationRequest request)
            throws NickHttpException, SSOSubscriptionNotFoundException {
        // The anonymous variant still requires a non-empty userId, checked the same way as in
        // validateSubscription.
        Preconditions.checkArgument(!TextUtils.isEmpty(userId), "userId must not be empty");

        final Gson gson = getValidateSubscriptionResponseGson();
        final SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.VALIDATE_ANON_SUBSCRIPTION), gson);
        try {
            return httpClient.validateAnonSubscription(userId, request);
        } catch (RetrofitError error) {
            if (error.getResponse() != null && error.getResponse().getStatus() == 400) {
                throw new SSOSubscriptionNotFoundException("No subscription found for given credentials.");
            } else {
                throw new NickHttpException(error);
            }
        }
    }

    @Override
    public SSOInvalidateVideoTokenResponse invalidateVideoToken(SSOInvalidateVideoTokenRequest request)
            throws NickHttpException {
        // A null request throws NullPointerException here, before any Gson or client is built.
        Preconditions.checkNotNull(request, "null for SSOInvalidateVideoTokenRequest not allowed");

        final Gson gson = new GsonBuilder()
                .registerTypeAdapter(SSOInvalidateVideoTokenResponse.class, new SSOInvalidateVideoTokenDeserializer())
                .create();

        SSOHttpClient httpClient = buildHttpClient(SSOApiPathBuilder.buildApiPath(SSOApiPath.INVALIDATE_VIDEO_TOKEN), gson);

        try {
            return httpClient.invalidateVideoToken(request);
        } catch (RetrofitError error) {
            throw new NickHttpException(error);
        }
    }

    /**
     * Shared by createSubscription and createAnonSubscription so that both parse the same reply
     * shape.
     */
    private Gson getCreateSubscriptionResponseGson() {
        return new GsonBuilder().registerTypeAdapter(SSOCreateSubscriptionResponse.class,
                new SSOCreateSubscriptionResponseDeserializer()).create();
    }

    /**
     * Shared by both validation calls, which return the same flattened response type.
     */
    private Gson getValidateSubscriptionResponseGson() {
        return new GsonBuilder()
                .registerTypeAdapter(SSOSubscriptionValidationResponse.class,
                        new SSOSubscriptionValidationResponseDeserializer()).create();
    }

    /**
     * A Retrofit RestAdapter has one endpoint, so one is built for each call from the parent's
     * builder, with the given Gson as its converter.
     */
    private SSOHttpClient buildHttpClient(String endPoint, Gson gson) {
        return getRestAdapterBuilder(endPoint)
                .setConverter(new GsonConverter(gson))
                .build()
                .create(SSOHttpClient.class);
    }

    /**
     * Runs for each intercepted request, so a blocking server-time call is made every time before
     * the request is sent.
     */
    private void addHMACHeaders(RequestInterceptor.RequestFacade request) {
        Long serverTime;
        try {
            serverTime = serverTimeHttpClient.getServerTime();
        } catch (NickHttpException e) {
            Timber.w(e, "error getting server time");
            serverTime = null;
        }

        // With key abc and server time 1500, the hashed string is abc1500android and the time
        // header is 1500.
        String x = String.format("%s%s%s", scrtKee, serverTime, "android");
        String hashKey = computeSHA256Hash(x);

        request.addHeader("hashKey", hashKey);
        request.addHeader("time", String.valueOf(serverTime));
        // The appType value repeats the android suffix used in the hash input.
        request.addHeader("appType", "android");
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes of input as a 64-character lowercase hex
     * string, or null if the digest or encoding is unavailable; the caller passes that null on to
     * addHeader.
     */
    private String computeSHA256Hash(String input) {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e, "error getting sha256 digest instance");
            return null;
        }
        md.reset();
        byte[] buffer = null;
        try {
            buffer = md.digest(input.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "error creating sha256 hash");
            return null;
        }
        StringBuffer hexStr = new StringBuffer();

        // two lowercase hex digits per byte, keeping leading zeros
        for (int i = 0; i < buffer.length; i++) {
            // Adding 0x100 forces three hex digits before the first is dropped: byte 0x0a gives
            // 10+256=266, then "10a", then "0a"; byte 0xff gives 511, then "1ff", then "ff".
            hexStr.append(Integer.toString((buffer[i] & 0xff) + 0x100, 16).substring(1));
        }
        return hexStr.toString();
    }

    /**
     * Reads response.errors[0].code from an error body for userCreate. A body with no errors
     * array, an empty array or a non-numeric code throws an unchecked exception.
     */
    public int parseErrorCode(String json) {
        final JsonParser parser = new JsonParser();
        final JsonObject jsonObj = parser.parse(json).getAsJsonObject();

        final JsonObject response = jsonObj.getAsJsonObject("response");

        final JsonArray errors = response.getAsJsonArray("errors");
        // Only the first error counts, so any later errors in the array are ignored.
        final JsonObject error = errors.get(0).getAsJsonObject();

        return error.getAsJsonPrimitive("code").getAsInt();
    }

    /**
     * Protected, so instances come from subclasses or from this package; the time client and key
     * are kept for the interceptor.
     */
    protected SSORetrofitHttpClient(OkHttpClient okHttpClient, SSOServerTimeHttpClient serverTimeHttpClient,
                                    String scrtKee) {
        super(okHttpClient);
        this.serverTimeHttpClient = serverTimeHttpClient;
        this.scrtKee = scrtKee;
    }
}
