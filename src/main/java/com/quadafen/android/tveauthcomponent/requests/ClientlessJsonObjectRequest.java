/*
 * Volley JSON request with no body that sends a fixed Authorization value and asks for a JSON
 * reply; the first constructor always uses GET, and the second takes the HTTP method as an
 * argument.
 */
package com.quadafen.android.tveauthcomponent.requests;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ClientlessJsonObjectRequest extends JsonObjectRequest {

    private String authHeaderValue;

    public ClientlessJsonObjectRequest(String url,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener,
            String authHeaderValue) {
        super(Request.Method.GET, url, (JSONObject) null, listener, errorListener);
        this.authHeaderValue = authHeaderValue;
    }

    public ClientlessJsonObjectRequest(int method,
            String url,
            Response.Listener<JSONObject> listener,
            Response.ErrorListener errorListener,
            String authHeaderValue) {
        super(method, url, (JSONObject) null, listener, errorListener);
        this.authHeaderValue = authHeaderValue;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so any headers from the parent class are replaced
        // rather than merged; the Authorization value is sent exactly as it was passed to the
        // constructor.
        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", authHeaderValue);
        headers.put("Accept", "application/json");
        return headers;
    }
}
