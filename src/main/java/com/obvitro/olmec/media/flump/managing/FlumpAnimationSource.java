/*
 * Builds a FlumpAnimation from storage using four subclass hooks. getAnimation checks contains,
 * loads the library, turns each atlas the library names into a bitmap and a texture from
 * getAtlasInputStream, and attaches a temp sound file if createTempSoundFile succeeds. An atlas
 * I/O error or running out of memory aborts the load with FlumpLoadException, while any failure to
 * get sound is logged and the animation is built without it.
 */
package com.obvitro.olmec.media.flump.managing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.base.Optional;
import com.google.common.io.ByteStreams;
import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;
import com.obvitro.olmec.media.flump.ui.Texture;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class FlumpAnimationSource {
    private static final String TAG = FlumpAnimationSource.class.getSimpleName();

    public Optional<FlumpAnimation> getAnimation(String animationId) throws FlumpLoadException {
        // default implementation checks for existence before getting the data
        if (!contains(animationId)) {
            return Optional.absent();
        }

        // A FlumpLoadException from the subclass goes straight to the caller; the builder is never
        // created.
        FlumpLibrary flumpLibrary = loadFlumpLibrary(animationId);
        FlumpAnimation.Builder builder = new FlumpAnimation.Builder(animationId)
                .setLibrary(flumpLibrary);

        loadAtlasData(animationId, flumpLibrary.getAtlases(), builder);

        try {
            // Any exception, including FlumpStoreException, is caught here, so sound is optional
            // and cannot fail the load.
            builder.setTempSoundFile(createTempSoundFile(animationId));
        } catch (Exception ex) {
            // no sound file found, keep loading without sound
            NLog.d("no sound file found for flump. ignoring sound...");
        }

        return Optional.of(builder.build());
    }

    private void loadAtlasData(String animationId, List<String> atlasNames, FlumpAnimation.Builder builder) throws FlumpLoadException {
        // Both maps are keyed by the atlas name as listed in the library.
        Map<String, Texture> atlasIdsToTexture = new HashMap<>();
        Map<String, Bitmap> atlasIdsToBitmap = new HashMap<>();

        // A null atlas list still sets two empty maps on the builder.
        if (atlasNames != null) {
            InputStream inputStream;

            for (String atlasName : atlasNames) {
                // Reset on each pass so the finally block never closes the previous atlas's stream
                // twice.
                inputStream = null;
                try {
                    // create an input stream from the file system
                    inputStream = getAtlasInputStream(animationId, atlasName);

                    byte[] textureData = ByteStreams.toByteArray(inputStream);
                    // decodeByteArray returns null for data it cannot decode; that atlas then gets
                    // no entry in either map and no error is raised.
                    Bitmap textureBitmap = BitmapFactory.decodeByteArray(textureData, 0, textureData.length);

                    if (textureBitmap != null) {
                        // The scale is fixed at 1, so the texture size equals the bitmap's pixel
                        // size, e.g. a 1024x512 bitmap gives Texture(1024, 512, 1f).
                        float atlasScaleFactor = 1f;
                        Texture atlasTexture = new Texture(textureBitmap.getWidth(), textureBitmap.getHeight(), atlasScaleFactor);
                        atlasIdsToBitmap.put(atlasName, textureBitmap);
                        atlasIdsToTexture.put(atlasName, atlasTexture);
                    }
                } catch (IOException ex) {
                    NLog.d(TAG, "loadAtlasData: IO Problem", ex);
                    throw new FlumpLoadException(ex);
                } catch (OutOfMemoryError ex) {
                    // Out of memory while reading or decoding is turned into a checked
                    // FlumpLoadException so the caller can give up on this animation.
                    NLog.d(TAG, "loadAtlasData: OOM", ex);
                    throw new FlumpLoadException(ex);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException closeEx) {
                            NLog.d(TAG, "IO Problem", closeEx);
                        }
                    }
                }
            }

        }

        // set the loaded results on the builder
        builder.setAtlasBitmaps(atlasIdsToBitmap);
        builder.setAtlasTextures(atlasIdsToTexture);
    }

    /**
     * Subclass hooks called by getAnimation: contains first, then loadFlumpLibrary, then
     * getAtlasInputStream once per atlas, then createTempSoundFile.
     */
    protected abstract FlumpLibrary loadFlumpLibrary(String animationId) throws FlumpLoadException;
    protected abstract InputStream getAtlasInputStream(String animationId, String atlasName) throws IOException;
    protected abstract File createTempSoundFile(String animationId) throws IOException, FlumpStoreException;

    public abstract boolean contains(String animationId);

}
