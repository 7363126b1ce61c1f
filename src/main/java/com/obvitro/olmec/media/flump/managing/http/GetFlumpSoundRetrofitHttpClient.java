/*
 * Downloads the sound for an animation location as a raw InputStream from the resource base URL.
 * It builds its Retrofit proxy on the first call with the shared InputStreamConverter from the
 * utils package and reuses it. Retrofit failures are rethrown as NickHttpException.
 */
package com.obvitro.olmec.media.flump.managing.http;

import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetFlumpSoundHttpClient;
import com.obvitro.olmec.media.flump.managing.http.utils.InputStreamConverter;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import java.io.InputStream;

import retrofit.RetrofitError;
import retrofit.http.Path;

/**
 * Android network implementation of {@link GetFlumpSoundHttpClient} interface.
 *
 */
public class GetFlumpSoundRetrofitHttpClient extends FlumpRetrofitHttpClient
        implements GetFlumpSoundHttpClient {

    /**
     * Created on the first getSound call and reused after that.
     */
    private GetFlumpSoundHttpClient httpClient;

    public GetFlumpSoundRetrofitHttpClient(FlumpConfiguration flumpConfiguration,
                                           OkHttpClient okHttpClient,
                                           NickApiTimeTravelDataRepo timeTravelDataRepo) {
        super(flumpConfiguration, okHttpClient, timeTravelDataRepo);
    }

    @Override
    public InputStream getSound(
            @Path(encode = false, value = "animationLocation") String animationLocation)
            throws NickHttpException {
        if (httpClient == null) {
            httpClient = getRestAdapterBuilder(flumpConfiguration.flumpResourceBaseUrl())
                    .setConverter(new InputStreamConverter())
                    .build()
                    .create(GetFlumpSoundHttpClient.class);
        }
        // The caller gets the response stream directly; a Retrofit failure becomes
        // NickHttpException.
        try {
            return httpClient.getSound(animationLocation);
        } catch (RetrofitError e) {
            throw new NickHttpException(e);
        }
    }
}
