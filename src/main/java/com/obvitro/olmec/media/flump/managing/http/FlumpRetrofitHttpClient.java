/*
 * Base class for the Flump Retrofit clients: it keeps the Flump configuration and the time-travel
 * repository, and supplies a request interceptor built from them. Subclasses use both fields to
 * build their own REST adapters.
 */
package com.obvitro.olmec.media.flump.managing.http;

import com.obvitro.olmec.http.NickRetrofitHttpClient;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.http.utils.FlumpRetrofitNetworkInterceptor;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import retrofit.RequestInterceptor;

/**
 * Extension of {@link NickRetrofitHttpClient} for flump retrofit HTTP client. Uses
 * {@link FlumpRetrofitNetworkInterceptor} for adding parameters required by Flump.
 *
 */
public class FlumpRetrofitHttpClient extends NickRetrofitHttpClient {

    protected final FlumpConfiguration flumpConfiguration;
    protected final NickApiTimeTravelDataRepo timeTravelDataRepo;

    public FlumpRetrofitHttpClient(FlumpConfiguration flumpConfiguration, OkHttpClient okHttpClient,
                                   NickApiTimeTravelDataRepo timeTravelDataRepo) {
        super(okHttpClient);
        this.flumpConfiguration = flumpConfiguration;
        this.timeTravelDataRepo = timeTravelDataRepo;
    }

    /**
     * A new interceptor is created on each call from the list URL key, the API key and the
     * time-travel repository, so it reflects the current configuration values at that moment.
     */
    @Override
    protected RequestInterceptor getRequestInterceptor() {
        return new FlumpRetrofitNetworkInterceptor(flumpConfiguration.flumpListUrlKey(),
                        flumpConfiguration.apiKey(), timeTravelDataRepo);
    }
}
