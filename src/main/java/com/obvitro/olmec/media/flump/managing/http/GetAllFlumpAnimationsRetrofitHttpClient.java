/*
 * Downloads the list of available Flump animations and converts the JSON into a Response. The
 * first call builds a Retrofit proxy with a Gson that has two adapters: ResponseDeserializer for
 * the whole payload and FlumpImageAssetDeserializer for each asset. Later calls reuse that proxy.
 * ResponseDeserializer finds the animation array by following a slash-separated path from the
 * configuration and gives each entry to FlumpAnimationInfoParser. Retrofit failures come back to
 * callers as NickHttpException.
 */
package com.obvitro.olmec.media.flump.managing.http;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.http.NickHttpException;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.http.interfaces.GetAllFlumpAnimationsHttpClient;
import com.obvitro.olmec.media.flump.managing.http.parsers.FlumpAnimationInfoParser;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.converter.GsonConverter;
import retrofit.http.Path;

/**
 * Executes request in attempt to download list of all accessible Flump Animations.
 *
 */
public class GetAllFlumpAnimationsRetrofitHttpClient extends FlumpRetrofitHttpClient
        implements GetAllFlumpAnimationsHttpClient {

    /**
     * Created on the first getFlumpAnimationList call against the list base URL and reused after
     * that; this object implements the same interface and forwards to it.
     */
    private GetAllFlumpAnimationsHttpClient httpClient;
    private final FlumpImageAssetDeserializer flumpImageAssetDeserializer;

    public GetAllFlumpAnimationsRetrofitHttpClient(FlumpConfiguration flumpConfiguration,
                                                   OkHttpClient okHttpClient,
                                                   NickApiTimeTravelDataRepo timeTravelDataRepo) {
        super(flumpConfiguration, okHttpClient, timeTravelDataRepo);
        this.flumpImageAssetDeserializer =
                new FlumpImageAssetDeserializer(flumpConfiguration.flumpAssetImagePath());
    }

    @Override
    public Response getFlumpAnimationList(
            @Path(encode = false, value = "path") String listPath) throws NickHttpException {
        if (httpClient == null) {
            // Registering Response makes the converter use ResponseDeserializer for the top-level
            // payload, and registering FlumpAnimation.Asset applies the configured image-path key
            // wherever the parser deserializes assets through the context.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Response.class, new ResponseDeserializer())
                    .registerTypeAdapter(FlumpAnimation.Asset.class, flumpImageAssetDeserializer)
                    .create();

            httpClient =
                    getRestAdapterBuilder(flumpConfiguration.flumpListBaseUrl())
                            .setConverter(new GsonConverter(gson))
                            .build()
                            .create(GetAllFlumpAnimationsHttpClient.class);
        }

        try {
            return httpClient.getFlumpAnimationList(listPath);
        } catch (RetrofitError e) {
            throw new NickHttpException(e);
        }
    }

    /**
     * Inner (non-static) class, so it can read flumpConfiguration from the enclosing client each
     * time a response is parsed.
     */
    private class ResponseDeserializer implements JsonDeserializer<Response> {

        @Override
        public Response deserialize(JsonElement json, Type typeOfT,
                                                  JsonDeserializationContext context)
                throws JsonParseException {
            // For example, the path "a/b/c" gives ["a","b","c"]: the array is root.a, then a[0].b,
            // then b[0].c.
            String [] flumpJsonPath =
                    flumpConfiguration.flumpListPropertyPath().split("/");
            JsonArray array = json.getAsJsonObject().getAsJsonArray(flumpJsonPath[0]);

            // Each step follows only element 0 of the current array; the walk stops early if a
            // segment is missing, which makes getAsJsonArray return null, or if an array is empty.
            for (int i = 1; i < flumpJsonPath.length && array != null && array.size() > 0; i++) {
                array = array.get(0).getAsJsonObject().getAsJsonArray(flumpJsonPath[i]);
            }
            FlumpAnimationInfoParser parser = new FlumpAnimationInfoParser(context);
            List animationInfos = new ArrayList<>();
            // A missing array yields a Response with an empty list rather than an exception.
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JsonObject animationJson = array.get(i).getAsJsonObject();
                    // The parser gets the array position i; entries it returns absent for are
                    // skipped, so an entry's place in the list can be lower than its source index.
                    Optional animationInfo =
                            parser.parseFlumpAnimationInfo(animationJson, i);
                    if (animationInfo.isPresent()) {
                        animationInfos.add(animationInfo.get());
                    }
                }
            }
            return new Response(animationInfos);
        }
    }
}
