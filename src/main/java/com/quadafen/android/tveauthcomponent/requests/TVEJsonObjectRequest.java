/*
 * A Volley JSON request that sends a JSON body and sets its Accept header to ask for a JSON
 * answer.
 */
package com.quadafen.android.tveauthcomponent.requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A JSON request with a JSON body that asks for a JSON answer.
 */
public class TVEJsonObjectRequest extends JsonObjectRequest {

    public TVEJsonObjectRequest(int method,
            String url,
            JSONObject body,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call and replaces Volley's default headers. The body's
        // content type comes from JsonObjectRequest's body content type, not from this map.
        final Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }
}
