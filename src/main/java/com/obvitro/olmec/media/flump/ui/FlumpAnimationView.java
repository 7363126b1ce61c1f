/*
 * prepareAnimation builds a DntFlumpRenderer, sizes and prepares it, then publishes it in
 * animationRenderer, which the GL thread reads each frame. startAnimation switches to continuous
 * rendering. stopAnimation, or the renderer's call to animationComplete, clears that field and
 * returns to on-demand rendering, with one last frame that clears the surface. startAnimation has
 * no effect until the first prepareAnimation. Sound is a separate MediaPlayer: loadSound loads it,
 * and it is released whenever the animation stops or completes. Texture data errors from the
 * renderer are forwarded to the listener.
 */
package com.obvitro.olmec.media.flump.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpTexture;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GL surface that plays one flump animation at a time through a DntFlumpRenderer, with its sound.
 * The GL renderer is set when the first animation is prepared, so the view inflates where no GL
 * is available.
 */
public class FlumpAnimationView extends GLSurfaceView {

    public interface OnAnimationRenderingListener {
        void onAnimationComplete();

        void onInvalidTextureDataError(Map<String, FlumpTexture> textureMap,
                                       Map<String, Texture> atlasTextureMap,
                                       Map<String, FlumpTexture> libraryTextures,
                                       String problemTextureMapKey,
                                       String problemAtlasTextureMapKey,
                                       List<String> atlases);
    }

    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private OnAnimationRenderingListener onAnimationRenderingListener;
    /**
     * Written on the UI thread and read on the GL thread. Null means there is nothing to draw, so
     * onDrawFrame only clears.
     */
    private volatile DntRenderer animationRenderer;
    /**
     * False until the first prepareAnimation. Render-mode calls are skipped while it is false,
     * because GLSurfaceView rejects them before setRenderer.
     */
    private boolean glRendererSet;
    /**
     * The GL handle and surface size from the last onSurfaceChanged. Before the first surface
     * change, gl is null and the sizes are 0.
     */
    private GL10 gl;
    private int surfaceWidth;
    private int surfaceHeight;
    private MediaPlayer soundPlayer;
    private float animationClipBoundsAspectRatio = 4f / 3f;

    private final GLSurfaceView.Renderer glRenderer = new GLSurfaceView.Renderer() {
        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // Transparent clear colour and no depth test for flat 2D drawing. The blend adds the
            // source as it is and scales the destination by one minus the source alpha, which
            // suits premultiplied colours.
            gl.glClearColor(0f, 0f, 0f, 0f);
            gl.glDisable(GL10.GL_DEPTH_TEST);
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {
            // Pixel coordinates with the origin at the top left and y growing downwards.
            gl.glViewport(0, 0, width, height);
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // Because bottom is height and top is 0, y is flipped: on a 100x200 surface, (0,0) is
            // the top left and (100,200) is the bottom right.
            gl.glOrthof(0, width, height, 0, -1, 1);
            gl.glMatrixMode(GL10.GL_MODELVIEW);
            gl.glLoadIdentity();
            FlumpAnimationView.this.gl = gl;
            surfaceWidth = width;
            surfaceHeight = height;
            // Read once into a local so that a stop on the UI thread cannot null the field between
            // the check and the call.
            DntRenderer renderer = animationRenderer;
            if (renderer != null) {
                renderer.surfaceResized(gl, width, height);
            }
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            // The same single read as above. With no renderer, the frame is cleared to the
            // transparent colour.
            DntRenderer renderer = animationRenderer;
            if (renderer != null) {
                renderer.onDrawFrame(gl);
            } else {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            }
        }
    };

    public FlumpAnimationView(Context context) {
        super(context);
    }

    public FlumpAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationRenderingListener(OnAnimationRenderingListener listener) {
        this.onAnimationRenderingListener = listener;
    }

    public boolean hasAnimation() {
        return animationRenderer != null;
    }

    public void prepareAnimation(FlumpAnimation animation) {
        DntFlumpRenderer renderer = new DntFlumpRenderer(this, glRenderer, animation);
        renderer.setOnDataErrorListener(new DntRenderer.OnDataErrorListener() {
            @Override
            public void onInvalidTexture(Map<String, FlumpTexture> libraryTextures,
                                         Map<String, Texture> atlasTextures,
                                         Map<String, FlumpTexture> localAtlasTextures,
                                         String libraryId, String atlasFileName, List<String> atlases) {
                OnAnimationRenderingListener listener = onAnimationRenderingListener;
                if (listener != null) {
                    listener.onInvalidTextureDataError(libraryTextures, atlasTextures, localAtlasTextures,
                            libraryId, atlasFileName, atlases);
                }
            }
        });
        // Falls back to the view's layout size before any surface change. For example,
        // surfaceWidth 0 and getWidth() 1080 give 1080, and a view that is not yet laid out gives
        // 0.
        int width = surfaceWidth > 0 ? surfaceWidth : getWidth();
        int height = surfaceHeight > 0 ? surfaceHeight : getHeight();
        renderer.surfaceResized(gl, width, height);
        renderer.prepare();
        // Sized and prepared before it is published, so the GL thread only picks it up after
        // prepare() has returned.
        animationRenderer = renderer;
        // Only the first call installs the GL renderer; later calls return at once.
        setUpGlRenderer();
    }

    public void startAnimation() {
        if (glRendererSet) {
            setRenderMode(RENDERMODE_CONTINUOUSLY);
        }
    }

    public void stopAnimation() {
        // Clearing the field first means the next frame draws nothing. requestRender then produces
        // that one clearing frame in on-demand mode.
        animationRenderer = null;
        releaseSound();
        if (glRendererSet) {
            setRenderMode(RENDERMODE_WHEN_DIRTY);
            requestRender();
        }
    }

    /**
     * Called on the GL thread once the renderer has released its textures.
     */
    public void animationComplete() {
        animationRenderer = null;
        // The rest runs on the main thread, where stopAnimation and loadSound also touch
        // soundPlayer and the render mode.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                releaseSound();
                if (glRendererSet) {
                    setRenderMode(RENDERMODE_WHEN_DIRTY);
                    requestRender();
                }
                if (onAnimationRenderingListener != null) {
                    onAnimationRenderingListener.onAnimationComplete();
                }
            }
        });
    }

    public void loadSound(File soundFile) {
        // At most one player is held. If loading fails, soundPlayer stays null and playSound does
        // nothing.
        releaseSound();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(soundFile.getAbsolutePath());
            player.prepare();
            soundPlayer = player;
        } catch (IOException | RuntimeException e) {
            NLog.d("FlumpAnimationView: sound not loaded", e);
            player.release();
        }
    }

    public void playSound() {
        MediaPlayer player = soundPlayer;
        if (player != null) {
            player.start();
        }
    }

    public boolean isUsingFakeTransparentBackground() {
        return true;
    }

    public int getFakeBackgroundOverlayColor() {
        return Color.TRANSPARENT;
    }

    public boolean clipAnimationToAspectRatio() {
        return true;
    }

    public boolean debugAnimationClipBounds() {
        return false;
    }

    public float getAnimationClipBoundsAspectRatio() {
        return animationClipBoundsAspectRatio;
    }

    public void setAnimationClipBoundsAspectRatio(float animationClipBoundsAspectRatio) {
        this.animationClipBoundsAspectRatio = animationClipBoundsAspectRatio;
    }

    public boolean anchorAnimationToBottom() {
        return true;
    }

    private void setUpGlRenderer() {
        if (glRendererSet) {
            return;
        }
        // GLSurfaceView accepts setRenderer only once, which glRendererSet guards.
        setRenderer(glRenderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        glRendererSet = true;
        // The surface may exist already; the GL thread only learns of it through these callbacks.
        if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
            surfaceCreated(getHolder());
            surfaceChanged(getHolder(), PixelFormat.RGBA_8888, getWidth(), getHeight());
        }
    }

    private void releaseSound() {
        // Does nothing once the player is released, so stop and complete may both call it.
        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }
}
