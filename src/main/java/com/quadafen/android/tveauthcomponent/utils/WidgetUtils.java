/*
 * Static helpers for custom views: one resolves a typeface from a view's styled attributes, the
 * other resolves a drawable attribute on both old and new Android versions. getTypeface reads a
 * font asset path from the attributes and keeps each loaded font in one process-wide LRU cache.
 * The cache is keyed by path and weighted by the font's byte size, and a font that cannot be
 * loaded is replaced by the default typeface. getDrawableFromAttribute works on a TypedArray the
 * caller supplies and does not recycle it.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;

import com.quadafen.android.tveauthcomponent.core.R;

import java.io.IOException;
import java.io.InputStream;

public class WidgetUtils {

    private static final String LOG_TAG = "WidgetUtils";
    /**
     * The limit is 4*1024*1024 = 4,194,304 units of sizeOf, which means bytes of font data as
     * measured at load time. When the total goes past it, the least recently used paths are
     * evicted.
     */
    private static final LruCache<String, TypefaceWithSize> sCache = new LruCache<String, TypefaceWithSize>(4*1024*1024) {
        @Override
        protected int sizeOf(final String key, final TypefaceWithSize value) {
            return value.size;
        }
    };

    // Typefaces are cached per asset path, sized by font file length, so the same
    // font file is not loaded again for every view.
    public static Typeface getTypeface(Context context, AttributeSet attrs, int[] styleable) {
        if (context == null) {
            throw new IllegalArgumentException("Context is required.");
        }
        if (attrs == null) {
            throw new IllegalArgumentException("AttributeSet couldn't be null.");
        }
        if (styleable.length <= 0) {
            throw new IllegalArgumentException("styleable array couldn't be empty.");
        }
        TypefaceWithSize typefaceWithSize;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable);
        // The TVETextView index is applied to whatever styleable array the caller passed, so that
        // array must hold the typeface attribute at the same position.
        final String fontPath = typedArray.getString(R.styleable.TVETextView_tve_typeface);
        if (fontPath != null) {
            // The lookup, the load and the put all run under one lock, so two views asking for the
            // same uncached font at once load it only once.
            synchronized (sCache) {
                typefaceWithSize = sCache.get(fontPath);
                if (typefaceWithSize == null) {
                    try {
                        InputStream is = context.getAssets().open(fontPath);
                        final int typefaceByteSize = getInputStreamByteSize(is);
                        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                        typefaceWithSize = new TypefaceWithSize(typeface, typefaceByteSize);
                    } catch (Exception e) {
                        Log.e(LOG_TAG, "Error creating font from assets path " + fontPath, e);
                        typefaceWithSize = new TypefaceWithSize(Typeface.DEFAULT, 0);
                    } finally {
                        // This runs on success and on failure. A path that failed once stays
                        // cached as the default typeface with size 0, which never counts toward
                        // the limit, and it is not retried while that entry remains.
                        sCache.put(fontPath, typefaceWithSize);
                    }
                }
            }
        } else {
            typefaceWithSize = new TypefaceWithSize(Typeface.DEFAULT, 0);
        }
        typedArray.recycle();
        return typefaceWithSize.typeface;
    }

    private static int getInputStreamByteSize(final InputStream inputStream) {
        try {
            return inputStream.available();
        } catch (IOException e) {
            Log.e(LOG_TAG, "IO", e);
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                Log.e(LOG_TAG, "Can't close input stream: " + inputStream, e);
            }
        }
        // An IOException gives 0, so the font takes no weight in the cache, and the stream is
        // still closed by the finally block.
        return 0;
    }

    public static Drawable getDrawableFromAttribute(Context context, TypedArray styledAttrs, int attribute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return styledAttrs.getDrawable(attribute);
        } else {
            int resourceId = styledAttrs.getResourceId(attribute, -1);
            // -1 is the default passed just above, so it means the attribute is missing or is not
            // a resource reference, and null is returned.
            if (resourceId != -1) {
                return AppCompatResources.getDrawable(context, resourceId);
            } else {
                return null;
            }
        }
    }

    private static class TypefaceWithSize {

        Typeface typeface;
        int size;

        TypefaceWithSize(Typeface typeface, int size) {
            this.typeface = typeface;
            this.size = size;
        }
    }

}
