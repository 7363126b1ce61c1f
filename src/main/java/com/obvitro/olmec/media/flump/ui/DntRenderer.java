package com.obvitro.olmec.media.flump.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.util.Log;
import android.view.View;

import com.obvitro.olmec.media.flump.models.FlumpTexture;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base Flump renderer. It tries to work as much like the GLSurfaceView.Renderer
 * class as possible, but does not implement it directly.
 */
public abstract class DntRenderer {

    private static final long MILLIS_IN_SECOND = TimeUnit.SECONDS.toMillis(1);

    protected long frameRate;
    protected final FlumpAnimationView animationView;
    protected final GLSurfaceView.Renderer renderer;

    private boolean firstFrame;

    private Sprite backgroundSprite;
    private Texture backgroundTexture;
    private Bitmap backgroundBitmap;

    protected int width;
    protected int height;

    public DntRenderer(FlumpAnimationView animationView, GLSurfaceView.Renderer renderer) {
        this.animationView = animationView;
        this.renderer = renderer;
        firstFrame = true;
    }

    public void setFrameRate(short fps) {
        // 0 falls back to 24 fps.
        if (fps == 0) {
            fps = 24;
        }

        // Stores the frame budget in milliseconds rather than fps. Example: 24 fps gives 41 ms and
        // 30 fps gives 33 ms, because of integer division.
        this.frameRate = MILLIS_IN_SECOND / fps;
    }

    public void onDrawFrame(GL10 gl) {
        long start = System.currentTimeMillis();
        draw(gl);
        long delta = System.currentTimeMillis() - start;

        // Sleeps for the rest of the frame budget. When the draw runs over budget it still sleeps
        // 5 ms. Example: a 41 ms budget and a 10 ms draw sleep 31 ms.
        if (frameRate != -1) {
            try {
                if (delta < frameRate) {
                    Thread.sleep(frameRate - delta);
                }
                else {
                    Thread.sleep(5);
                }
            }
            catch (InterruptedException e) {
                Log.d("DntRenderer", "Something bad happened", e);
            }
        }
    }

    /**
     * This method can be over-ridden if custom preperation is needed.
     *
     * Note: Be sure to call super at the start of preperation
     */
    protected void prepare() {
        // Snapshots the part of the root view's drawing cache that lies under this view. It is
        // tinted with the overlay colour and later drawn as the background.
        if (!animationView.isUsingFakeTransparentBackground()) {
            return;
        }

        final View rootView = animationView.getRootView();
        final boolean origCacheState = rootView.isDrawingCacheEnabled();
        final int[] location = new int[2];
        animationView.getLocationOnScreen(location);

        final Rect viewRect = new Rect(location[0], location[1], location[0] + animationView.getWidth(), location[1] + animationView.getHeight());
        final Rect bitmapRect = new Rect(0, 0, animationView.getWidth(), animationView.getHeight());

        rootView.setDrawingCacheEnabled(true);
        backgroundBitmap = Bitmap.createBitmap(animationView.getWidth(), animationView.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(backgroundBitmap);
        final Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(animationView.getFakeBackgroundOverlayColor(), PorterDuff.Mode.SRC_OVER));

        canvas.drawBitmap(rootView.getDrawingCache(), viewRect, bitmapRect, paint);

        // Restores the cache setting the root view had before the capture.
        rootView.setDrawingCacheEnabled(origCacheState);
    }

    /**
     * This method can be over-ridden to ensure all underlying components can be notified that
     * processing of the Renderer has finished.
     *
     * Note: Ensure you call super.finishRendering at the end of your implementation
     */
    protected void finishRendering(GL10 gl) {
        if (!animationView.isUsingFakeTransparentBackground() || backgroundTexture == null) {
            return;
        }

        // backgroundTexture is created only on the first draw.
        backgroundTexture.unload(gl);
    }

    /**
     * Draws the fake transparent background, if used.
     *
     * Call super.draw after doing any initial updates to make sure that the background
     * is correctly drawn
     */
    protected void draw(GL10 gl) {
        if (!animationView.isUsingFakeTransparentBackground()) {
            return;
        }

        // The captured bitmap is uploaded once, sized to the surface at that time, and then
        // released.
        if (firstFrame) {
            backgroundTexture = new Texture(width, height, 1.0f);
            backgroundTexture.upload(gl);
            backgroundTexture.bind(gl);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, backgroundBitmap, 0);
            backgroundBitmap.recycle();
            backgroundBitmap = null;
            backgroundSprite = new Sprite(backgroundTexture);
            firstFrame = false;
        }

        // The scale is the ratio of surface size to texture size, kept just under that value.
        backgroundSprite.setScaleX(((float) width / (float) backgroundTexture.getTextureWidth()) - 0.0001f);
        backgroundSprite.setScaleY(((float) height / (float) backgroundTexture.getTextureHeight()) - 0.0001f);

        backgroundSprite.draw(gl);
    }

    /**
     * This method can be over-ridden to ensure that any subcomponents are notified and updated
     * about the resize event.
     *
     * Note: Be sure to call super.surfaceResized with the tracking width and height
     */
    protected void surfaceResized(GL10 gl, int width, int height) {
        // Stored for draw and subclasses; subclasses must call this before using width and height.
        this.width = width;
        this.height = height;
    }

    abstract void setOnDataErrorListener(OnDataErrorListener onOnDataErrorListener);

    /**
     * Reports a library texture whose atlas file has no loaded texture, with the maps and names
     * involved.
     */
    interface OnDataErrorListener {
        public void onInvalidTexture(final Map<String, FlumpTexture> libraryTextures,
                                     final Map<String, Texture> atlasTextures,
                                     final Map<String, FlumpTexture> localAtlasTextures,
                                     final String libraryId,
                                     final String atlasFileName,
                                     final List<String> atlases);
    }
}
