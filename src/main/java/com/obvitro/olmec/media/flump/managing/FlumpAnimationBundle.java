/*
 * Serves Flump animations packaged in the app's assets under a "flump" folder, with one subfolder
 * per animation id. Construction lists that folder once to fix the known ids and picks a density
 * bucket from the display metrics. Later calls build paths of the form flump/<id>/… for
 * library.json, sound.mp3, atlas files and the density image. library.json is parsed by Gson with
 * a custom FlumpLibrary deserializer. The sound stream is handed to the cache to make a temp file,
 * and webp images are preferred over png.
 */
package com.obvitro.olmec.media.flump.managing;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.obvitro.olmec.media.flump.managing.http.utils.FlumpLibraryDeserializer;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Represents the bundle of animation assets
 */
public class FlumpAnimationBundle extends FlumpAnimationSource {

    /**
     * Used to join every asset path built in this class.
     */
    static final String DIR_SEPARATOR = File.separator;

    private final Context context;
    private final FlumpAnimationCache animationCache;
    private final List<String> bundledAnimationsIds;
    private final String densityName;

    public FlumpAnimationBundle(Context context,
                                FlumpAnimationCache animationCache) {
        this.context = context;
        this.animationCache = animationCache;
        // Listed once, so the ids stay fixed for the object's lifetime; if the listing fails the
        // list is empty and contains() returns false for every id.
        this.bundledAnimationsIds = Collections.unmodifiableList(
            listFilesInAssetFolder(context, "flump"));
        // Computed once, so every later image path uses the same density bucket.
        this.densityName = getDensityName(context);
    }

    public List<String> getIds() {
        return bundledAnimationsIds;
    }

    @Override
    public boolean contains(String animationId) {
        return bundledAnimationsIds.contains(animationId);
    }

    @Override
    protected FlumpLibrary loadFlumpLibrary(String animationId) throws FlumpLoadException {
        // Kept outside the try block so that finally can close the reader even when parsing fails.
        InputStreamReader jsonInputStreamReader = null;
        FlumpLibrary flumpLibrary;
        try {
            String libraryDataFilePath = "flump" + DIR_SEPARATOR + animationId + DIR_SEPARATOR + "library.json";
            jsonInputStreamReader = new InputStreamReader(
                context.getAssets().open(libraryDataFilePath), "UTF-8");

            // Builds a new Gson for each load, with FlumpLibraryDeserializer registered for the
            // FlumpLibrary type.
            flumpLibrary = new GsonBuilder().registerTypeAdapter(FlumpLibrary.class, new FlumpLibraryDeserializer())
                .create()
                .fromJson(jsonInputStreamReader, FlumpLibrary.class);
        } catch (IOException e) {
            Timber.e(e, "error parsing flump library for id: " + animationId);
            // A missing or unreadable library.json is wrapped in FlumpLoadException; Gson's parse
            // errors are unchecked and are not caught by this block.
            throw new FlumpLoadException(e);
        } finally {
            if (jsonInputStreamReader != null) {
                try {
                    jsonInputStreamReader.close();
                } catch (IOException e) {
                    Timber.w(e, "error closing InputStreamReader");
                }
            }
        }
        return flumpLibrary;
    }

    @Override
    protected File createTempSoundFile(String animationId) throws IOException, FlumpStoreException {
        String soundFilePath = "flump" + DIR_SEPARATOR + animationId + DIR_SEPARATOR + "sound.mp3";
        // The opened asset stream is passed on to the cache and is not closed in this method.
        InputStream soundFileInputStream = context.getAssets().open(soundFilePath);
        return animationCache.createTempSoundFile(animationId, soundFileInputStream);
    }

    public FlumpAnimation.ImageInfo getAnimationImageInfo(String animationId) {
        String imageAssetPath = getImagePath(animationId);
        // Builds an image with a single asset whose only filled-in value is the density-specific
        // asset path, then wraps it as a local ImageInfo.
        FlumpAnimation.Asset asset = new FlumpAnimation.Asset(imageAssetPath, "", 0, 0);
        List<FlumpAnimation.Asset> assets = new ArrayList<>();
        assets.add(asset);
        FlumpAnimation.Image image = new FlumpAnimation.Image("", assets);
        return FlumpAnimation.ImageInfo.createLocal(image);
    }

    /**
     * Each id is used as its own title; duplicate ids in the list collapse to one entry.
     */
    public Map<String, String> getIdsToTitleMap(List<String> idList) {
        Map<String, String> animationsMap = new HashMap<>(idList.size());
        for (String animationId : idList) {
            animationsMap.put(animationId, animationId);
        }
        return animationsMap;
    }

    @Override
    protected InputStream getAtlasInputStream(String animationId, String atlasFile) throws IOException {
        String atlasJsonPath = "flump" + DIR_SEPARATOR + animationId + DIR_SEPARATOR + atlasFile;
        return context.getAssets().open(atlasJsonPath);
    }

    /**
     * For example, with density 2.0 and id "dino", it looks in flump/dino/images for xhdpi.webp;
     * if that is absent it returns the path to xhdpi.png without checking that the png exists.
     */
    String getImagePath(String animationId) {
        String assetsPath = "flump" + DIR_SEPARATOR + animationId + DIR_SEPARATOR + "images";
        String webpImageName = densityName + ".webp";

        if (isAssetImageAvailable(assetsPath, webpImageName)) {
            return assetsPath + DIR_SEPARATOR + webpImageName;
        } else {
            String pngImageName = densityName + ".png";
            return assetsPath + DIR_SEPARATOR + pngImageName;
        }
    }

    /**
     * A listing error counts as not available, so the caller falls back to the png path.
     */
    private boolean isAssetImageAvailable(String imagePath, String webpImageName) {
        try {
            String[] list = context.getAssets().list(imagePath);
            return Arrays.asList(list).contains(webpImageName);
        } catch (IOException e) {
            Timber.w("Image file not found: " + e.getMessage());
            return false;
        }
    }

    private List<String> listFilesInAssetFolder(Context context, String assetFolderPath) {
        List<String> fileList = new ArrayList<>();
        try {
            String[] fileArray = context.getAssets().list(assetFolderPath);
            fileList.addAll(Arrays.asList(fileArray));
        } catch (IOException e) {
            Timber.e(e, "error finding files in asset dir: " + assetFolderPath);
        }
        return fileList;
    }

    /**
     * Picks the highest bucket whose threshold the density reaches; for example, 2.625 gives
     * xhdpi, while 1.0 or 0.75 falls through to mdpi.
     */
    private String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }

        return "mdpi";
    }
}
