/*
 * Holds the "message" text of an API reply, filled by Gson by field name and read through
 * getMessge.
 */
package com.quadafen.identityauth.model.gson;

import com.google.gson.annotations.SerializedName;

public class ApiResponse
{
    @SerializedName("message")
    private String message;

    public String getMessge() { return message; }
}
