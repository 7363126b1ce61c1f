/*
 * Turns a Flump library JSON object into a FlumpLibrary by walking it from the top down.
 * loadLibrary reads the optional md5 and frame rate, then builds the movies from the movies array,
 * where each movie is built from its layers and each layer from its keyframes. It also builds the
 * textures and a list of atlas file names from the textureGroups array, which it reads twice.
 * Small helpers read optional keys with defaults and turn two- and four-element arrays into points
 * and rects. Any exception raised while reading, such as one for a missing required key, comes out
 * as a FlumpLoadException.
 */
package com.obvitro.olmec.media.flump.managing;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvitro.olmec.media.flump.models.FlumpKeyframe;
import com.obvitro.olmec.media.flump.models.FlumpLayer;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpMovie;
import com.obvitro.olmec.media.flump.models.FlumpPoint;
import com.obvitro.olmec.media.flump.models.FlumpRect;
import com.obvitro.olmec.media.flump.models.FlumpTexture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An implementation of FlumpLoader that loads Flump animations from JSON objects
 */
public class FlumpJsonLoader implements FlumpLoader {

    @Override
    public FlumpLibrary loadLibrary(JsonObject json) throws FlumpLoadException {
        // Required keys such as movies, textureGroups, id and name are read without a has check,
        // so a missing one raises an exception inside this block. Catching Exception turns that,
        // and any wrong-type or short-array error, into a FlumpLoadException, and no partial
        // library is returned.
        try {
            // load the MD5 (default null)
            String md5 = getStringOrDefault(json, "md5", null);

            // load the frame rate (default 24)
            int frameRate = getIntOrDefault(json, "frameRate", 24);

            // load the movies
            Map<String, FlumpMovie> movies = getMovies(json.get("movies").getAsJsonArray());

            // load the textures
            Map<String, FlumpTexture> textures = getTextures(json.get("textureGroups").getAsJsonArray());

            // load the atlases, without loading any images
            List<String> atlases = getAtlases(json.get("textureGroups").getAsJsonArray());

            return new FlumpLibrary(md5, frameRate, movies, textures, atlases);
        } catch (Exception e) {
            throw new FlumpLoadException(e);
        }
    }

    /**
     * Movies are keyed by id, so when two movies share an id, the later one in the array replaces
     * the earlier one.
     */
    private Map<String, FlumpMovie> getMovies(JsonArray moviesArray) {
        Map<String, FlumpMovie> movies = new HashMap<String, FlumpMovie>();

        for (int i = 0; i < moviesArray.size(); i++) {
            JsonObject movieObject = moviesArray.get(i).getAsJsonObject();

            String id = movieObject.get("id").getAsString();
            List<FlumpLayer> layers = getLayers(movieObject.get("layers").getAsJsonArray());

            FlumpMovie movie = new FlumpMovie(id, layers);
            movies.put(movie.getId(), movie);
        }

        return movies;
    }

    private List<FlumpLayer> getLayers(JsonArray layersArray) {
        // Unlike movies, layers and keyframes are kept in lists in their JSON order, and duplicate
        // names are not merged.
        List<FlumpLayer> layers = new ArrayList<FlumpLayer>();

        for (int i = 0; i < layersArray.size(); i++) {
            JsonObject layerObject = layersArray.get(i).getAsJsonObject();

            String name = layerObject.get("name").getAsString();
            List<FlumpKeyframe> keyframes = getKeyframes(layerObject.get("keyframes").getAsJsonArray());

            layers.add(new FlumpLayer(name, keyframes));
        }

        return layers;
    }

    private List<FlumpKeyframe> getKeyframes(JsonArray keyframesArray) {
        List<FlumpKeyframe> keyframes = new ArrayList<FlumpKeyframe>();

        for (int i = 0; i < keyframesArray.size(); i++) {
            JsonObject keyframeObject = keyframesArray.get(i).getAsJsonObject();

            int index = keyframeObject.get("index").getAsInt();
            int dur = keyframeObject.get("duration").getAsInt();
            String ref = getStringOrDefault(keyframeObject, "ref", null);
            // The flag passed as isEmpty is true exactly when the keyframe object has a loc entry,
            // whatever its ref.
            boolean isEmpty = keyframeObject.has("loc");
            // Omitted transform values fall back to identity: location, skew and pivot become (0,
            // 0) and scale becomes (1, 1).
            FlumpPoint loc = getPointOrDefault(keyframeObject, "loc", 0, 0);
            FlumpPoint scale = getPointOrDefault(keyframeObject, "scale", 1, 1);
            FlumpPoint skew = getPointOrDefault(keyframeObject, "skew", 0, 0);
            FlumpPoint pivot = getPointOrDefault(keyframeObject, "pivot", 0, 0);
            // A missing visible or tweened defaults to true, alpha to 1.0 and ease to 0, so a
            // keyframe with only index and duration is visible, opaque and tweened.
            boolean visible = getBooleanOrDefault(keyframeObject, "visible", true);
            float alpha = getFloatOrDefault(keyframeObject, "alpha", 1.0f);
            boolean tweened = getBooleanOrDefault(keyframeObject, "tweened", true);
            int ease = getIntOrDefault(keyframeObject, "ease", 0);

            keyframes.add(new FlumpKeyframe(
                    index,
                    dur,
                    ref,
                    isEmpty,
                    loc,
                    scale,
                    skew,
                    pivot,
                    visible,
                    alpha,
                    tweened,
                    ease
            ));
        }

        return keyframes;
    }

    /**
     * Textures from every atlas of every group are flattened into one map keyed by symbol, and a
     * symbol repeated in another atlas or group replaces the earlier entry. Each texture carries
     * its atlas file and its group's scaleFactor, which defaults to 1.0.
     */
    private Map<String, FlumpTexture> getTextures(JsonArray textureGroupsArray) {
        Map<String, FlumpTexture> textures = new HashMap<String, FlumpTexture>();

        for(int i = 0; i < textureGroupsArray.size(); i++) {
            JsonObject textureGroupObject = textureGroupsArray.get(i).getAsJsonObject();

            float scaleFactor = getFloatOrDefault(textureGroupObject, "scaleFactor", 1.0f);
            JsonArray atlasesArray = textureGroupObject.get("atlases").getAsJsonArray();

            for(int j = 0; j < atlasesArray.size(); j++) {
                JsonObject atlasObject = atlasesArray.get(j).getAsJsonObject();

                String atlasFile = atlasObject.get("file").getAsString();
                JsonArray texturesArray = atlasObject.get("textures").getAsJsonArray();

                for(int k = 0; k < texturesArray.size(); k++) {
                    JsonObject textureObject = texturesArray.get(k).getAsJsonObject();

                    String symbol = textureObject.get("symbol").getAsString();
                    FlumpRect rect = getRect(textureObject, "rect");
                    FlumpPoint origin = getPointOrDefault(textureObject, "origin", 0.0f, 0.0f);

                    FlumpTexture texture = new FlumpTexture(symbol, atlasFile, rect, origin, scaleFactor);
                    textures.put(texture.getSymbol(), texture);
                }
            }
        }

        return textures;
    }

    /**
     * Collects atlas file names across all groups in first-seen order and skips repeats: files
     * a.png, b.png, a.png give [a.png, b.png].
     */
    private List<String> getAtlases(JsonArray textureGroupsArray) {
        List<String> atlases = new ArrayList<String>();

        for(int i = 0; i < textureGroupsArray.size(); i++) {
            JsonObject textureGroupObject = textureGroupsArray.get(i).getAsJsonObject();

            JsonArray atlasesArray = textureGroupObject.get("atlases").getAsJsonArray();

            for(int j = 0; j < atlasesArray.size(); j++) {
                JsonObject atlasObject = atlasesArray.get(j).getAsJsonObject();

                String atlasFile = atlasObject.get("file").getAsString();
                if(!atlases.contains(atlasFile)) {
                    atlases.add(atlasFile);
                }
            }
        }

        return atlases;
    }

    /**
     * Only an absent key yields the default. A key that is present but holds the wrong kind of
     * value makes the getAs call throw, and loadLibrary wraps that error.
     */
    private String getStringOrDefault(JsonObject jsonObject, String name, String defaultValue) {
        return jsonObject.has(name) ? jsonObject.get(name).getAsString() : defaultValue;
    }

    private int getIntOrDefault(JsonObject jsonObject, String name, int defaultValue) {
        return jsonObject.has(name) ? jsonObject.get(name).getAsInt() : defaultValue;
    }

    private float getFloatOrDefault(JsonObject jsonObject, String name, float defaultValue) {
        return jsonObject.has(name) ? jsonObject.get(name).getAsFloat() : defaultValue;
    }

    private boolean getBooleanOrDefault(JsonObject jsonObject, String name, boolean defaultValue) {
        return jsonObject.has(name) ? jsonObject.get(name).getAsBoolean() : defaultValue;
    }

    /**
     * Reads a point from the first two elements of a JSON array; extra elements are ignored and an
     * array with fewer than two throws. For example, scale [2, 0.5] gives (2, 0.5), while a
     * missing scale gives (1, 1).
     */
    private FlumpPoint getPointOrDefault(JsonObject object, String name, float dX, float dY) {
        float x = dX;
        float y = dY;

        if (object.has(name)) {
            JsonArray pointArray = object.get(name).getAsJsonArray();
            x = pointArray.get(0).getAsFloat();
            y = pointArray.get(1).getAsFloat();
        }

        return new FlumpPoint(x, y);
    }

    /**
     * The rect key is required. The JSON gives left, top, width and height, but the last two
     * FlumpRect arguments are far edges: [10, 20, 30, 40] becomes 10, 20, 40, 60.
     */
    private FlumpRect getRect(JsonObject object, String name) {
        JsonArray rectArray = object.get(name).getAsJsonArray();
        int left = rectArray.get(0).getAsInt();
        int top = rectArray.get(1).getAsInt();
        int width = rectArray.get(2).getAsInt();
        int height = rectArray.get(3).getAsInt();

        return new FlumpRect(left, top, width + left, height + top);
    }
}
