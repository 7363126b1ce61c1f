/*
 * Checks a purchase receipt and a media token against the back end at mHost, turning each JSON
 * response into a single listener callback. Both methods reject empty input at once, without any
 * network call, and otherwise hand the request to BackEnd with an anonymous callback that decodes
 * the response. A receipt is valid only when it yields a non-empty media token with a positive
 * ttl. A token is reported valid only when the server says so and its ttl is positive.
 */
package com.android.vending.billing;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;

import org.json.JSONException;
import org.json.JSONObject;

public class VIPReceiptValidator implements IReceiptValidator {

    public static final String TAG = "VIPReceiptValidator";

    private final String mHost;
    private final BackEnd mBackEnd;

    public VIPReceiptValidator(String host, BackEnd backEnd) {
        mHost = host;
        mBackEnd = backEnd;
    }

    @Override
    public void validateReceipt(String receipt, final IReceiptValidationListener listener) {
        // Null or empty receipts fail at once with a generic error and never reach the network.
        if (TextUtils.isEmpty(receipt)) {
            listener.onError(new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Something went wrong during receipt validation process.").build());
            return;
        }
        mBackEnd.getVIPPurchaseVerificationResponse(mHost, receipt, new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    // A missing field throws JSONException, so an incomplete response is reported
                    // as unauthorized rather than as a generic error.
                    String mediaToken = obj.getString("mediaToken");
                    long ttl = obj.getLong("ttl");

                    // Both checks must pass: for example, a token "abc" with ttl 0 is still
                    // reported as an invalid receipt.
                    if (TextUtils.isEmpty(mediaToken) || ttl <= 0) {
                        listener.onError(new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, "Receipt is invalid").build());
                    } else {
                        listener.onValid(mediaToken, ttl);
                    }
                } catch (JSONException e) {
                    listener.onError(new TVEException.Builder(TVEException.Code.USER_NOT_AUTHORIZED_ERROR, "Couldn't parse receipt validation JSON").setCause(e).build());
                }
            }

            @Override
            public void onError(VolleyError err) {
                TVEException ex;
                // Only an HTTP error that has a body can be an expiry; errors without a response
                // go straight to the generic error.
                if (err.networkResponse != null && err.networkResponse.data != null) {
                    try {
                        JSONObject body = new JSONObject(new String(err.networkResponse.data, "UTF-8"));
                        String errorCode = body.getString("errorCode");

                        // The error code is matched without regard to case, and onExpired replaces
                        // onError, so exactly one callback fires.
                        if ("SubscriptionExpired".equalsIgnoreCase(errorCode)) {
                            listener.onExpired();
                            return;
                        }
                    } catch(Exception e) {
                        // A body that is not JSON, or has no errorCode, is only logged, and the
                        // code falls through to the generic error below.
                        Log.d(TAG, "Error during parsing of receipt validation error JSON", e);
                    }
                }
                ex = new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Something went wrong during receipt validation process.").setCause(err).build();
                listener.onError(ex);
            }
        });
    }

    @Override
    public void validateToken(String mediaToken, final ITokenValidationListener listener) {
        if (TextUtils.isEmpty(mediaToken)) {
            listener.onError(new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Something went wrong during media token validation process.").build());
            return;
        }
        mBackEnd.getVIPTokenValidationResponse(mHost, mediaToken, new BackEnd.JsonObjectCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject obj) {
                try {
                    boolean isValid = obj.getBoolean("isValid");
                    long ttl = obj.getLong("ttl");
                    // A token counts as valid only if the flag is true and ttl is positive;
                    // isValid true with ttl 0 gives onSuccess(false, 0).
                    listener.onSuccess(isValid && ttl > 0, ttl);
                } catch (JSONException e) {
                    // A malformed response is reported as an invalid token through onSuccess, not
                    // as an error.
                    listener.onSuccess(false, 0);
                }
            }

            @Override
            public void onError(VolleyError err) {
                // Only transport or HTTP failures reach onError for token validation.
                listener.onError(new TVEException.Builder(TVEException.Code.GENERIC_ERROR, "Something went wrong during media token validation process.").setCause(err).build());
            }
        });
    }

}
