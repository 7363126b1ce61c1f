/*
 * Holds an application's configuration as Gson maps it from JSON: id, name, status, settings and
 * creation text. Only name and settings are exposed directly, and status is reduced to an active
 * flag.
 */
package com.quadafen.identityauth.model.gson;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AppConfig
{
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("status")
    private String status;

    @SerializedName("settings")
    private Settings settings;

    @SerializedName("created")
    private String created;

    public String getName()
    {
        return name;
    }

    public Settings getSettings()
    {
        return settings;
    }

    /**
     * True only when status equals "Active" ignoring case, e.g. "ACTIVE" counts. A null or empty
     * status counts as inactive, and the isEmpty check keeps equalsIgnoreCase from being called on
     * null.
     */
    public boolean isActive()
    {
        return !TextUtils.isEmpty(status) && status.equalsIgnoreCase("Active");
    }

    @Override
    public String toString()
    {
        // Writes one "key : value" line per field; a null field appears as the text null.
        return "id : " + id + "\n" + "name : " + name + "\n" + "status : " + status + "\n" + "settings : " + settings + "\n" + "created : " + created + "\n";
    }
}
