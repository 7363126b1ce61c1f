/*
 * Downloads a Flump library JSON from the resource base URL and parses it into a FlumpLibrary with
 * FlumpLibraryDeserializer. The Retrofit proxy and its Gson converter are built on the first call
 * and reused. Retrofit failures are rethrown as NickHttpException.
 */
package com.obvitro.olmec.media.flump.managing.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetFlumpLibraryHttpClient;
import com.obvitro.olmec.media.flump.managing.http.utils.FlumpLibraryDeserializer;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;
import retrofit.http.Path;

/**
 * Used for downloading json file with frames for specified Flump Animation.
 *
 */
public class GetFlumpLibraryRetrofitHttpClient extends FlumpRetrofitHttpClient implements
        GetFlumpLibraryHttpClient {

    /**
     * Created on the first getFlumpLibrary call and reused after that.
     */
    private GetFlumpLibraryHttpClient httpClient;

    public GetFlumpLibraryRetrofitHttpClient(FlumpConfiguration flumpConfiguration,
                                             OkHttpClient okHttpClient,
                                             NickApiTimeTravelDataRepo timeTravelDataRepo) {
        super(flumpConfiguration, okHttpClient, timeTravelDataRepo);
    }

    @Override
    public FlumpLibrary getFlumpLibrary(@Path(value = "base") String libraryLocation)
            throws NickHttpException {
        if (httpClient == null) {
            // Only FlumpLibrary has a custom adapter here; any other types it contains use Gson's
            // default handling unless that deserializer handles them itself.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(FlumpLibrary.class, new FlumpLibraryDeserializer())
                    .create();

            httpClient =
                    getRestAdapterBuilder(flumpConfiguration.flumpResourceBaseUrl())
                            .setConverter(new GsonConverter(gson))
                            .build()
                            .create(GetFlumpLibraryHttpClient.class);
        }
        // As in the other clients, RetrofitError is wrapped so callers see only NickHttpException.
        try {
            return httpClient.getFlumpLibrary(libraryLocation);
        } catch (RetrofitError e) {
            throw new NickHttpException(e);
        }
    }
}
