/*
 * Downloads a Flump atlas image as a raw InputStream from the resource base URL. The Retrofit
 * proxy is built on the first call with a converter that returns the response body stream
 * unparsed, and it is reused later. Retrofit failures are rethrown as NickHttpException.
 */
package com.obvitro.olmec.media.flump.managing.http;

import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetFlumpAtlasHttpClient;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import retrofit.RetrofitError;
import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.http.Path;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Used for downloading the resource (image) file required to display specified Flump Animation.
 *
 */
public class GetFlumpAtlasRetrofitHttpClient extends FlumpRetrofitHttpClient
        implements GetFlumpAtlasHttpClient {

    /**
     * Created on the first getAtlas call and reused after that.
     */
    private GetFlumpAtlasHttpClient httpClient;

    public GetFlumpAtlasRetrofitHttpClient(FlumpConfiguration flumpConfiguration,
                                           OkHttpClient okHttpClient,
                                           NickApiTimeTravelDataRepo timeTravelDataRepo) {
        super(flumpConfiguration, okHttpClient, timeTravelDataRepo);
    }

    @Override
    public InputStream getAtlas(
            @Path(encode = false, value = "animationLocation") String animationLocation,
            @Path(encode = false, value = "atlasName") String atlasName) throws NickHttpException {
        if (httpClient == null) {
            httpClient =
                    getRestAdapterBuilder(flumpConfiguration.flumpResourceBaseUrl())
                            .setConverter(new InputStreamConverter())
                            .build()
                            .create(GetFlumpAtlasHttpClient.class);
        }
        try {
            return httpClient.getAtlas(animationLocation, atlasName);
        } catch (RetrofitError e) {
            throw new NickHttpException(e);
        }
    }

    /**
     * Converter for responses only: fromBody returns the body's stream as is, and toBody always
     * throws.
     */
    private static class InputStreamConverter implements Converter {
        @Override
        public Object fromBody(TypedInput body, Type type) throws ConversionException {
            try {
                return body.in();
            } catch (IOException e) {
                // A read failure is wrapped in an unchecked RuntimeException instead of
                // ConversionException, and it reaches the caller through Retrofit.
                throw new RuntimeException(e);
            }
        }

        @Override
        public TypedOutput toBody(Object object) {
            throw new UnsupportedOperationException("toBody unsupported");
        }
    }

}
