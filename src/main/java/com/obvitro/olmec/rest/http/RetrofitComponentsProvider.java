/*
 * Package-level factory that gives NickApiRetrofitHttpClient a new RestAdapter.Builder on each
 * call, and a new OkClient wrapping a given OkHttp client.
 */
package com.obvitro.olmec.rest.http;

import com.squareup.okhttp.OkHttpClient;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

/** Creates Retrofit rest adapter builders and OkHttp-backed clients.
 */
class RetrofitComponentsProvider {

    RestAdapter.Builder newRestAdapterBuilder() {
        return new RestAdapter.Builder();
    }

    OkClient newOkClient(OkHttpClient okHttpClient) {
        return new OkClient(okHttpClient);
    }
}
