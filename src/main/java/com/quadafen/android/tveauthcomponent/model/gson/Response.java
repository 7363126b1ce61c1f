package com.quadafen.android.tveauthcomponent.model.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the back end's answers that carry a status; "success" in any case means success.
 */
public class Response {
    @SerializedName("status")
    private String status;

    public Response() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return "success".equalsIgnoreCase(status);
    }
}
