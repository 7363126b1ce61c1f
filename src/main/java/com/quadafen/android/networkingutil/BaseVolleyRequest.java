/*
 * Base Volley request that keeps the success listener and hands each parsed result to it in
 * deliverResponse, while the error listener goes to Volley's own Request constructor.
 */
package com.quadafen.android.networkingutil;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class BaseVolleyRequest<T> extends Request<T> {

    private final Response.Listener<T> responseListener;

    public BaseVolleyRequest(int method, String url, Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.responseListener = responseListener;
    }

    @Override
    public void deliverResponse(T response) {
        this.responseListener.onResponse(response);
    }

}
