package com.android.vending.billing;

import com.quadafen.android.tveauthcomponent.error.TVEException;

/**
 * Exchanges a Play receipt for a media token and checks a media token, against the receipt
 * validation back end.
 */
public interface IReceiptValidator {

    void validateReceipt(String receipt, IReceiptValidationListener listener);

    void validateToken(String mediaToken, ITokenValidationListener listener);

    interface IReceiptValidationListener {
        void onValid(String token, long ttl);

        void onExpired();

        void onError(TVEException error);
    }

    interface ITokenValidationListener {
        void onSuccess(boolean isValid, long ttl);

        void onError(TVEException error);
    }
}
