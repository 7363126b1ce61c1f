/*
 * Delivers either a typed result or the exception that stopped the work.
 */
package com.quadafen.android.tveauthcomponent.pass.tve;

public interface WebViewResultCallback<ResultT> {
    void onResult(ResultT result);

    void onError(Exception exception);

}
