/*
 * Gson model of an error body holding a numeric response status code and an error code string; a
 * missing status code reads as 0.
 */
package com.quadafen.android.tveauthcomponent.model.gson.international;

import com.google.gson.annotations.SerializedName;

public class IntError {
    @SerializedName("responseStatusCode")
    private int responseStatusCode;

    @SerializedName("errorCode")
    private String errorCode;

    public String getErrorCode() {
        return errorCode;
    }

    public int getResponseStatusCode() {
        return responseStatusCode;
    }
}
