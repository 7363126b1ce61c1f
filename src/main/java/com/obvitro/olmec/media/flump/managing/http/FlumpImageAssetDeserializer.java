/*
 * Gson adapter that builds a FlumpAnimation.Asset from a JSON object. The key for the image path
 * comes from the constructor; aspectRatio, width and height are read under fixed keys.
 */
package com.obvitro.olmec.media.flump.managing.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;

import java.lang.reflect.Type;

/**
 * Deserializer used to parse image assets of Flump Animations.
 *
 */
public class FlumpImageAssetDeserializer implements JsonDeserializer<FlumpAnimation.Asset> {

    /**
     * Key under which the image path is stored; it is set per configuration, while the other three
     * keys are fixed.
     */
    private final String imagePathSerializedName;

    public FlumpImageAssetDeserializer(String imagePathSerializedName) {
        this.imagePathSerializedName = imagePathSerializedName;
    }

    @Override
    public FlumpAnimation.Asset deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();
        // If a key is missing, JsonObject.get returns null and the following getAs call throws
        // NullPointerException, so the asset JSON must contain all four keys.
        String imagePath = jsonObject.get(imagePathSerializedName).getAsString();
        String aspectRatio = jsonObject.get("aspectRatio").getAsString();
        int width = jsonObject.get("width").getAsInt();
        int height = jsonObject.get("height").getAsInt();
        return new FlumpAnimation.Asset(imagePath, aspectRatio, width, height);
    }
}
