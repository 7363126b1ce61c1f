/*
 * Lets one object act as both success and error listener.
 */
package com.quadafen.android.networkingutil;

import com.android.volley.Response;

public interface VolleyListener<T> extends Response.ErrorListener, Response.Listener<T> {
}
