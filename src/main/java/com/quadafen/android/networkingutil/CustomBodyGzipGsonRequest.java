/*
 * Volley request that sends a caller-supplied string body and extra headers, then leaves decoding
 * of the possibly gzipped JSON response to GzipGsonRequest. getHeaders merges the caller's headers
 * with the parent's, getBody sends the string when one was given, and getBodyContentType prefers a
 * Content-Type from the caller's header map over a JSON default.
 */
package com.quadafen.android.networkingutil;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom request implementation that deals with setting the request's body and headers and then relies
 * on the GzipGsonRequest implementation to deal with response handling.
 */
public class CustomBodyGzipGsonRequest<T> extends GzipGsonRequest<T> {

    private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");

    private final Map<String, String> headers;
    private final String body;

    public CustomBodyGzipGsonRequest(Gson gson, String url, int method, Class<T> clazz, Map<String, String> headers, String body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, gson, url, clazz, listener, errorListener);
        this.headers = headers;
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (headers == null) {
            return super.getHeaders();
        }
        // Copies into a new map, so the caller's map is not modified by the merge.
        Map<String, String> allHeaders = new HashMap<>(headers);
        // Added after the caller's entries, so the parent's headers win on a shared key; here that
        // forces Accept-Encoding to gzip.
        allHeaders.putAll(super.getHeaders());
        return allHeaders;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (body != null){
            // String.getBytes() encodes with the platform's default charset.
            return body.getBytes();
        }
        return super.getBody();
    }

    @Override
    public String getBodyContentType() {
        // Exact-case key lookup; a missing, null or empty value falls back to application/json
        // with utf-8.
        final String applicationJson = headers != null ? headers.get("Content-Type") : null;
        if (TextUtils.isEmpty(applicationJson)){
            return PROTOCOL_CONTENT_TYPE;
        }else{
            return applicationJson;
        }
    }
}
