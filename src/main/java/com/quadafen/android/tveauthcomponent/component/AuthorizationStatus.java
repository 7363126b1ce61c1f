/*
 * Authorization result; Gson maps the serialized strings "0" and "1" to NOT_AUTHORIZED and
 * AUTHORIZED.
 */
package com.quadafen.android.tveauthcomponent.component;

import com.google.gson.annotations.SerializedName;

public enum AuthorizationStatus {
    @SerializedName("0") NOT_AUTHORIZED(0),
    @SerializedName("1") AUTHORIZED(1);

    private int value;

    AuthorizationStatus(int value) {
        this.value = value;
    }
}
