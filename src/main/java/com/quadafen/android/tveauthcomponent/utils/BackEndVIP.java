/*
 * Builds JSON bodies for two POST calls against a base URL given by the caller: purchase
 * verification and media token validation. Each request goes to the shared BackEnd, which sets its
 * retry policy and queues it. Results reach the caller only through the JsonObjectCallback, whose
 * onSuccess and onError are bound directly as the request listeners.
 */
package com.quadafen.android.tveauthcomponent.utils;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.requests.TVEJsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends purchase verification and media token validation requests.
 */
public class BackEndVIP {

    private SharedPreferencesUtils sharedPreferencesUtils;
    private BackEnd backEnd;

    BackEndVIP(SharedPreferencesUtils sharedPreferencesUtils, BackEnd backEnd) {
        this.sharedPreferencesUtils = sharedPreferencesUtils;
        this.backEnd = backEnd;
    }

    /**
     * Parses purchaseData as a JSON object and copies its packageName, productId and purchaseToken
     * into the body. It adds the stored user id and sends the unchanged purchaseData string as the
     * receipt. A missing key or non-JSON input raises JSONException, which goes to onError wrapped
     * in a VolleyError, so no request is sent.
     */
    void getPurchaseVerificationResponse(String verificationEndPoint,
                                         String purchaseData,
                                         final BackEnd.JsonObjectCallback<JSONObject> callback) {
        try {
            JSONObject object = new JSONObject(purchaseData);
            JSONObject body = new JSONObject();

            body.put("platform", "android");
            body.put("appId", object.getString("packageName"));
            body.put("inAppProductId", object.getString("productId"));
            body.put("purchaseToken", object.getString("purchaseToken"));
            body.put("userId", sharedPreferencesUtils.getBentoVUID());

            body.put("receipt", purchaseData);


            // The path is appended with no separator added, so the base must already end with its
            // own slash for a base ending in ".../v1/" to become ".../v1/purchases".
            TVEJsonObjectRequest request = new TVEJsonObjectRequest(Request.Method.POST, verificationEndPoint + "purchases", body, callback::onSuccess, callback::onError);

            backEnd.setDefaultRetryPolicyAndAddToQueue(request);
        } catch (JSONException e) {
            callback.onError(new VolleyError(e));
        }
    }

    void getTokenValidationResponse(String verificationEndPoint,
                                    String mediaToken,
                                    final BackEnd.JsonObjectCallback<JSONObject> callback) {
        try {

            JSONObject body = new JSONObject();

            body.put("mediaToken", mediaToken);


            TVEJsonObjectRequest request = new TVEJsonObjectRequest(Request.Method.POST, verificationEndPoint + "purchases/validate", body, callback::onSuccess, callback::onError);

            backEnd.setDefaultRetryPolicyAndAddToQueue(request);
        } catch (JSONException e) {
            callback.onError(new VolleyError(e));
        }
    }
}
