/*
 * Retrofit service interface for the SSO server. Retrofit generates the implementation, turning
 * each method into one HTTP call: the annotation gives the verb and relative path, the @Body
 * object is serialized by the adapter's converter, and the response body is converted into the
 * return type. Each method returns a value rather than taking a callback, so in Retrofit 1 every
 * call blocks the calling thread and must stay off the Android main thread. Each throws clause
 * lists the checked exceptions a caller must handle for that call.
 */
package com.obvitro.olmec.sso.http.interfaces;

import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.sso.exception.SSOAccountAlreadyExistsException;
import com.obvitro.olmec.sso.exception.SSOAccountFrozenException;
import com.obvitro.olmec.sso.exception.SSOAccountNotFoundException;
import com.obvitro.olmec.sso.exception.SSOInvalidCredentialsException;
import com.obvitro.olmec.sso.exception.SSOSubscriptionNotFoundException;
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

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface SSOHttpClient {

    /**
     * This method posts to the endpoint root, as do five other methods here, so on the same
     * adapter only the body type tells them apart.
     */
    @POST("/")
    SSOCreateUserResponse userCreate(@Body SSOCreateUserRequest request)
            throws NickHttpException, SSOAccountAlreadyExistsException, SSOAccountFrozenException;

    @POST("/")
    SSOAuthenticateUserResponse authenticateUser(@Body SSOAuthenticateUserRequest request)
            throws NickHttpException, SSOInvalidCredentialsException;

    /**
     * userId is substituted into the path, so getUserInfo("42") issues GET /42 relative to the
     * endpoint.
     */
    @GET("/{userId}")
    SSOUserInfoResponse getUserInfo(
            @Path("userId") String userId)
            throws NickHttpException, SSOAccountNotFoundException;

    @POST("/")
    SSOChangePasswordResponse changePassword(@Body SSOChangePasswordRequest request)
            throws NickHttpException;

    @POST("/")
    SSOResetPasswordResponse resetPassword(
            @Body SSOResetPasswordRequest request)
            throws NickHttpException, SSOAccountNotFoundException;

    /**
     * This uses the same path template as getUserInfo but as a POST with a body; for example,
     * createSubscription("42", req) posts req to /42.
     */
    @POST("/{userId}")
    SSOCreateSubscriptionResponse createSubscription(
            @Path("userId") String userId,
            @Body SSOCreateSubscriptionRequest subscription) throws NickHttpException;

    /**
     * The parameter is the abstract base type, so any SSOCreateSubscriptionRequest also fits here,
     * and nothing goes into the path.
     */
    @POST("/")
    SSOCreateSubscriptionResponse createAnonSubscription(
            @Body SSOBaseCreateSubscriptionRequest subscription) throws NickHttpException;

    @POST("/")
    SSOInvalidateVideoTokenResponse invalidateVideoToken(
            @Body SSOInvalidateVideoTokenRequest videoToken) throws NickHttpException;

    /**
     * validateSubscription and validateAnonSubscription share the "/{userId}" template and return
     * type, and differ only in how specific the declared body type is.
     */
    @POST("/{userId}")
    SSOSubscriptionValidationResponse validateSubscription(
            @Path("userId") String userId,
            @Body SSOSubscriptionValidationRequest request)
            throws NickHttpException, SSOSubscriptionNotFoundException;

    @POST("/{userId}")
    SSOSubscriptionValidationResponse validateAnonSubscription(
            @Path("userId") String userId,
            @Body SSOBaseSubscriptionValidationRequest request)
            throws NickHttpException, SSOSubscriptionNotFoundException;
}
