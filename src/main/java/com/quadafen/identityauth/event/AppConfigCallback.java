package com.quadafen.identityauth.event;

import com.quadafen.identityauth.exception.VIPException;
import com.quadafen.identityauth.model.gson.AppConfig;

/**
 * Result of loading the app's VIP configuration.
 */
public interface AppConfigCallback {

    void onSuccess(AppConfig configuration);

    void onFail(VIPException exception);
}
