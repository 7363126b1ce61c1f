package com.quadafen.identityauth.event;

import com.quadafen.identityauth.model.gson.ApiResponse;
import com.quadafen.identityauth.model.gson.ErrorResponse;

/**
 * Result of a VIP request that answers with a message.
 */
public interface VIPResponseCallback {

    void onSuccess(String code, String message, ApiResponse response);

    void onFail(ErrorResponse response);
}
