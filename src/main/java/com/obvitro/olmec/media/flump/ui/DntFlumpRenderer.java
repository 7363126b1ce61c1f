/*
 * Plays a Flump animation with OpenGL ES 1.x on top of the base renderer's frame pacing and
 * optional fake background. prepare() reads the atlas data, fits a clip rectangle to the surface,
 * derives the base scale and translation from it, and builds a debug quad; it must run before
 * draw() produces anything. On the first drawn frame, draw() uploads the atlas bitmaps and starts
 * the sound one frame later. Each frame it draws every root layer through a FlumpRenderable, then
 * steps the root FlumpAnimationAdapter by the wall-clock milliseconds since the previous frame.
 * Layers whose keyframe refers to a movie symbol get a nested, looping adapter, and once the root
 * adapter completes the textures are unloaded and the view is notified.
 */
package com.obvitro.olmec.media.flump.ui;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.google.common.base.Optional;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpKeyframe;
import com.obvitro.olmec.media.flump.models.FlumpLayer;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpMovie;
import com.obvitro.olmec.media.flump.models.FlumpTexture;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that knows how to deal with Flump animation files
 */
public class DntFlumpRenderer extends DntRenderer {

    /**
     * Used by FlumpAnimationAdapter.step to turn elapsed milliseconds into fractional frames.
     */
    private static final long MILLIS_IN_SECOND = TimeUnit.SECONDS.toMillis(1);

    // width of the animation's reference coordinate space
    private static final float ANIMATION_TEXTURE_SIZE = 1024.0f;

    private final FlumpAnimationView animationView;
    private final FlumpAnimation animation;
    private final FlumpAnimationAdapter adapter;

    /**
     * Wall-clock time of the previous step; set on the first frame drawn after prepare() so the
     * first step measures only one frame.
     */
    private long lastTime;
    /**
     * Stays false until prepare() has finished, so draw() returns immediately until then.
     */
    private boolean loaded;
    private boolean startRecordingTime;

    private FloatBuffer animationViewBackgroundFB;

    /**
     * Atlas textures and bitmaps share keys; the bitmaps exist only until the upload, after which
     * the map is set to null.
     */
    private Map<String, Texture> atlasTextures;
    private Map<String, Bitmap> atlasBitmaps;
    /**
     * Set only when both atlas maps are non-empty, and cleared once the upload has run.
     */
    private boolean uploadTextures;

    private PointF baseScale;
    private PointF baseTranslation;
    private final Rect animationClipBounds = new Rect();

    private Optional<OnDataErrorListener> onOnDataErrorListener = Optional.absent();

    /**
     * Set on the upload frame and consumed on the next draw, so sound starts one frame after the
     * textures are in GL.
     */
    private boolean playSound;

    public DntFlumpRenderer(FlumpAnimationView animationView, GLSurfaceView.Renderer renderer,
            final FlumpAnimation animation) {
        super(animationView, renderer);
        this.animationView = animationView;
        this.animation = animation;
        // The root adapter plays the movie "dnt_mc" without looping.
        this.adapter = new FlumpAnimationAdapter(animation);
        this.baseTranslation = new PointF();
        this.baseScale = new PointF();

        // The base class computes 1000 / -1 = -1000 here, so a frame's draw time is never below it
        // and onDrawFrame sleeps 5 ms after each frame.
        setFrameRate((short) -1);
    }

    @Override
    void setOnDataErrorListener(OnDataErrorListener onDataErrorListener) {
        // Guava's Optional.of throws NullPointerException when given null.
        this.onOnDataErrorListener = Optional.of(onDataErrorListener);
    }

    @Override
    protected void surfaceResized(GL10 gl, int width, int height) {
        // The super call must come first: the clip bounds and transformations below read the width
        // and height it stores.
        super.surfaceResized(gl, width, height);
        updateAnimationClipBounds();
        updateBaseTransformations();
        updateAnimationViewBackgroundFB();
    }

    @Override
    protected void prepare() {
        super.prepare();
        loadAtlasData();
        // The clip bounds must be computed before updateBaseTransformations, which reads them.
        updateAnimationClipBounds();
        updateBaseTransformations();
        updateAnimationViewBackgroundFB();

        final File tempSoundFile = animation.getTempSoundFile();
        if (tempSoundFile != null && tempSoundFile.exists()) {
            animationView.loadSound(tempSoundFile);
        }

        // Set last so that draw() never sees partly prepared state.
        loaded = true;
        startRecordingTime = true;
    }

    private void loadAtlasData() {
        atlasTextures = animation.getAtlasTextures();
        atlasBitmaps = animation.getAtlasBitmaps();
        if (!atlasTextures.isEmpty() && !atlasBitmaps.isEmpty()) {
            uploadTextures = true;
        }
    }

    @Override
    protected void draw(GL10 gl) {
        if (!loaded) {
            return;
        }

        if (uploadTextures) {
            // Blending with GL_ONE on the source expects premultiplied-alpha colours, which is how
            // Android bitmaps reach GL through GLUtils.
            gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            doTextureUpload(gl);
            playSound = true;
        } else if (playSound) {
            animationView.playSound();
            playSound = false;
        }

        // Checked before clearing, so once the root movie completes, draws after that clean up
        // instead of rendering.
        if (adapter.isComplete()) {
            cleanup(gl);
            animationView.animationComplete();
            return;
        }

        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glPushMatrix();

        // Draws the fake background, if used, inside the pushed matrix and before the scissor is
        // enabled.
        super.draw(gl);

        if (startRecordingTime) {
            lastTime = System.currentTimeMillis();
            startRecordingTime = false;
        }

        // When clipping is off, the scissor test uses whatever scissor box GL currently holds.
        gl.glEnable(GL10.GL_SCISSOR_TEST);

        if (animationView.clipAnimationToAspectRatio()) {
            // Rect.top is passed as glScissor's y, which GL measures from the bottom edge of the
            // window.
            gl.glScissor(animationClipBounds.left, animationClipBounds.top, animationClipBounds.width(), animationClipBounds.height());
        }

        if (animationView.debugAnimationClipBounds()) {
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glColor4f(1f, 0f, 0f, 1f);
            // Fills the view-sized quad in red under the scissor, showing the clip region.
            gl.glVertexPointer(2, GL10.GL_FLOAT, 0, animationViewBackgroundFB);
            gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
        }

        // Because translate follows scale on the matrix stack, baseTranslation is in animation
        // units and is scaled with everything else.
        gl.glScalef(baseScale.x, baseScale.y, 1);
        gl.glTranslatef(baseTranslation.x, baseTranslation.y, 0);

        // Layers render in list order, so later layers draw over earlier ones.
        FlumpRenderable[] root = adapter.getRenderables();
        for (FlumpRenderable child : root) {
            child.render(gl, animation.getLibrary().getTextures(), atlasTextures);
        }

        gl.glDisable(GL10.GL_SCISSOR_TEST);
        gl.glPopMatrix();

        Long now = System.currentTimeMillis();
        long elapsed = now - lastTime;
        lastTime = now;
        // Stepping after rendering means each frame shows the state computed by the previous step.
        adapter.step(elapsed);

        gl.glFlush();
    }

    /**
     * Every key in atlasTextures needs a bitmap in atlasBitmaps; the bitmap is copied into the
     * bound GL_TEXTURE_2D at mip level 0 and recycled at once.
     */
    private void doTextureUpload(GL10 gl) {
        for ( final String key : atlasTextures.keySet() ) {
            final Texture texture = atlasTextures.get(key);
            final Bitmap bitmap = atlasBitmaps.get(key);
            texture.upload(gl);
            texture.bind(gl);
            GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        }

        // we're done uploading atlases
        uploadTextures = false;

        // Release the atlas bitmaps
        atlasBitmaps = null;
    }

    /**
     * Fits the largest rectangle with the view's clip aspect ratio into the surface and centres
     * it. Example: a 1080x1920 surface (ratio 0.5625) with clip ratio 1.0 takes the first branch
     * and gives a 1080x1080 clip at top 960 - 540 = 420, so the bounds are (0, 420, 1080, 1500),
     * or (0, 0, 1080, 1080) when anchored to the bottom.
     */
    private void updateAnimationClipBounds() {
        final float screenAspectRatio = (float) width / (float) height;
        final float clipAspectRatio = animationView.getAnimationClipBoundsAspectRatio();
        final int clipWidth;
        final int clipHeight;
        final int left;
        final int top;
        if (screenAspectRatio < clipAspectRatio) {
            // screen width is limiting factor
            clipWidth = width;
            clipHeight = (int) (clipWidth / clipAspectRatio);

            left = 0;
            top = height / 2 - clipHeight / 2;
        } else {
            // screen height is limiting factor
            clipHeight = height;
            clipWidth = (int) (clipHeight * clipAspectRatio);

            left = width / 2 - clipWidth / 2;
            top = 0;
        }

        // The clamps keep the rectangle inside the surface even if rounding or the ratio
        // overshoots.
        final int l = Math.max(0, Math.min(width, left));
        final int t = Math.max(0, Math.min(height, top));

        final int w = Math.max(0, Math.min(width - l, clipWidth));
        final int h = Math.max(0, Math.min(height - t, clipHeight));

        // Anchoring to the bottom moves the rectangle to y = 0, which is the bottom in glScissor
        // coordinates.
        animationClipBounds.set(l, animationView.anchorAnimationToBottom() ? 0 : t, l + w,
                animationView.anchorAnimationToBottom() ? h : t + h);
    }

    private void updateBaseTransformations() {
        // Maps the 1024-unit animation width onto the clip width, for example 1080 / 1024 =
        // 1.0547.
        final float scale = animationClipBounds.width() / ANIMATION_TEXTURE_SIZE;
        baseScale.x = scale;
        baseScale.y = scale;

        final float clipAspectRatio = animationView.getAnimationClipBoundsAspectRatio();
        // The 0.75 factor applies only to the vertical translation.
        final float renderScale = 0.75f;
        baseTranslation.x = animationClipBounds.left / (scale * clipAspectRatio);
        // Continuing the 1080x1920 example: unanchored gives 420 / (1.0547 * 1 * 0.75) = 531, and
        // anchored gives (1920 - 1500) / 0.791 = 531 as well, because the clip is centred.
        baseTranslation.y = animationView.anchorAnimationToBottom() ?
                (height - animationClipBounds.bottom) / (scale * clipAspectRatio * renderScale) :
                animationClipBounds.top / (scale * clipAspectRatio * renderScale);
    }

    private void updateAnimationViewBackgroundFB() {
        // Uses the view's size rather than the surface size, with four corners in triangle-fan
        // order.
        float vertices[] = {
                0, animationView.getHeight(),
                animationView.getWidth(), animationView.getHeight(),
                animationView.getWidth(), 0,
                0, 0
        };

        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4); // a float is 4 bytes, therefore we multiply the number of vertices with 4.
        // Native byte order is needed for GL to read the floats correctly.
        vbb.order(ByteOrder.nativeOrder());
        animationViewBackgroundFB = vbb.asFloatBuffer();
        animationViewBackgroundFB.put(vertices);
        // Rewinds to the start so that glVertexPointer reads from the first vertex.
        animationViewBackgroundFB.position(0);
    }

    /**
     * Unloads every atlas texture, then lets the base class unload the background texture.
     */
    private void cleanup(GL10 gl) {
        for (final Texture texture : atlasTextures.values()) {
            texture.unload(gl);
        }

        finishRendering(gl);
    }

    /**
     * Holds one layer's state at the current frame: the active keyframe pair, the interpolated
     * transform, alpha and visibility, and any nested movie adapter.
     */
    private class FlumpRenderable {

        private final FlumpLayer layer;
        private final FlumpLibrary library;
        private final FlumpAnimationAdapter parentAdapter;

        private FlumpKeyframe base;
        /**
         * The same object as base when base is the last keyframe; base == next marks the end of
         * the layer.
         */
        private FlumpKeyframe next;

        private int keyframeIndex;

        private PointF loc;
        private PointF scale;
        private PointF skew;
        private PointF pivot;

        private boolean visible;
        private float alpha;

        private FlumpAnimationAdapter childMovieAdapter;
        /**
         * Forces the symbol check on the first update after reset, even though base has not
         * changed.
         */
        private boolean firstRun;
        private boolean finished;

        public FlumpRenderable(FlumpLayer aLayer, FlumpLibrary aLibrary, FlumpAnimationAdapter aParentAdapter) {
            this.layer = aLayer;
            this.library = aLibrary;
            this.parentAdapter = aParentAdapter;
        }

        /**
         * Requires the layer to have at least one keyframe.
         */
        public void reset() {
            base = layer.getKeyframe(0);
            next = layer.getKeyframes().size() > 1 ? layer.getKeyframes().get(1) : base;

            keyframeIndex = 0;

            finished = false;

            loc = new PointF();
            scale = new PointF();
            skew = new PointF();
            pivot = new PointF();

            loc.set(base.getLoc());
            scale.set(base.getScale());
            skew.set(base.getSkew());
            pivot.set(base.getPivot());

            visible = base.isVisible();
            alpha = base.getAlpha();
            firstRun = true;
        }

        public boolean update(float frame) {
            final FlumpKeyframe oldBase = base;
            // Can skip several keyframes in one call. Example: with keyframes at indices 0, 10 and
            // 15 with durations 10, 5 and 1, frame 12 moves base to index 10 and next to index 15.
            while (base != next && frame >= base.getIndex() + base.getDuration()) {
                keyframeIndex++;
                base = layer.getKeyframe(keyframeIndex);
                next = layer.getKeyframes().size() > keyframeIndex + 1 ?
                        layer.getKeyframe(keyframeIndex + 1) : base;
            }

            // if the keyframe has a symbol that is a movie-clip
            if (oldBase != base || firstRun ) {
                final String symbol = base.getRef();
                // A null ref leaves childMovieAdapter as it was; render() skips keyframes without
                // a ref anyway.
                if (symbol != null) {
                    // if it's a nested movie-clip symbol, then create an adapter
                    if (library.getMovies().containsKey(symbol)) {
                        // A fresh adapter is created each time the keyframe changes, so the nested
                        // movie restarts at frame 0.
                        childMovieAdapter = new FlumpAnimationAdapter(parentAdapter, symbol);
                    }
                    else {
                        childMovieAdapter = null;
                    }
                }
                firstRun = false;
            }

            // No tween at the exact start frame, on the last keyframe or on untweened keyframes;
            // the base values are copied instead.
            final boolean interpolate = base != next && frame != base.getIndex() && base.isTweened();
            if (interpolate) {
                // Example: base index 10, duration 5 and frame 12 give a progress of 0.4.
                float progress = (frame - base.getIndex()) / base.getDuration();

                float ease = base.getEase();
                if (ease != 0) {
                    float t;
                    // Positive ease blends toward a quadratic ease-in and negative ease toward an
                    // ease-out. Example: ease 0.5 at progress 0.4 gives t = 0.16 and a progress of
                    // 0.5 * 0.16 + 0.5 * 0.4 = 0.28; ease -1 gives 0.64.
                    if (ease > 0) {
                        t = progress * progress;
                    } else {
                        t = 1 - (1 - progress) * (1 - progress);
                    }
                    if (ease < 0) {
                        ease = -ease;
                    }
                    progress = ease * t + (1 - ease) * progress;
                }

                // Falls back to the base location when the next keyframe does not define one.
                if (next.isLocDefined()) {
                    interpolatePoints(base.getLoc(), next.getLoc(), progress, loc);
                } else {
                    loc.set(base.getLoc());
                }

                interpolatePoints(base.getScale(), next.getScale(), progress, scale);
                interpolatePoints(base.getSkew(), next.getSkew(), progress, skew);

                alpha = interpolateFloats(base.getAlpha(), next.getAlpha(), progress);

            } else {
                loc.set(base.getLoc());
                scale.set(base.getScale());
                skew.set(base.getSkew());
                alpha = base.getAlpha();
            }

            // Pivot and visibility change in steps and are never interpolated.
            pivot.set(base.getPivot());
            visible = base.isVisible();

            // if we have a sub-movie, then we need to advance it's frames
            if (childMovieAdapter != null) {
                // The child's frame is relative to this keyframe's start (frame 12 at base index
                // 10 gives 2), and the child adds its own loop offset.
                childMovieAdapter.setFrame(frame - base.getIndex());
            }

            // we're done if this is the last frame
            if (base == next && frame >= base.getIndex() + base.getDuration()) {
                // Once set, finished stays true until reset(), because update never clears it.
                finished = true;
            }

            return finished;
        }

        public void render(GL10 gl, Map<String, FlumpTexture> libraryTextures,
                           Map<String, Texture> atlasTextures) {
            // These early returns happen before glPushMatrix, so no pop is needed.
            if (base.getRef() == null) {
                return;
            }

            if (!visible) {
                return;
            }

            // GL reads the matrix column-major, so the x axis becomes (cos skew.y, sin skew.y) and
            // the y axis (-sin skew.x, cos skew.x); equal skews give a plain rotation.
            float cosX = (float) Math.cos(skew.x);
            float cosY = (float) Math.cos(skew.y);
            float sinX = (float) Math.sin(skew.x);
            float sinY = (float) Math.sin(skew.y);

            float mv[] = new float[16];

            mv[0] = cosY;    mv[1] = sinY;    mv[2] = 0;    mv[3] = 0;
            mv[4] = -sinX;    mv[5] = cosX;    mv[6] = 0;    mv[7] = 0;
            mv[8] = 0;        mv[9] = 0;        mv[10] = 1;    mv[11] = 0;
            mv[12] = 0;        mv[13] = 0;        mv[14] = 0;    mv[15] = 1;

            gl.glPushMatrix();

            // A point p ends up at loc + skew * (scale * (p - pivot)).
            gl.glTranslatef(loc.x, loc.y, 0);
            gl.glMultMatrixf(mv, 0);
            gl.glScalef(scale.x, scale.y, 1);
            gl.glTranslatef(-pivot.x, -pivot.y, 0);

            // set the global alpha for this renderable element
            // the sprite will use this alpha when doing its draw call
            gl.glColor4f(1, 1, 1, alpha);

            if (childMovieAdapter == null) {
                // A ref that is neither a movie nor a library texture draws nothing, but the
                // matrix push and pop still balance.
                if (libraryTextures.containsKey(base.getRef())) {
                    FlumpTexture texture = libraryTextures.get(base.getRef());
                    final Rect rect = texture.getRect();

                    // The atlas texture is found by the file name of the symbol's texture entry.
                    final Texture atlasTexture = atlasTextures.get(texture.getFile());

                    if (atlasTexture == null) {
                        if (onOnDataErrorListener.isPresent()) {
                            onOnDataErrorListener.get().onInvalidTexture(
                                    libraryTextures,
                                    atlasTextures,
                                    library.getTextures(),
                                    base.getRef(),
                                    texture.getFile(),
                                    library.getAtlases()
                            );
                        }
                        // Restores the colour and pops the matrix before returning, keeping the GL
                        // matrix stack balanced.
                        gl.glColor4f(1, 1, 1, 1);
                        gl.glPopMatrix();
                        return;
                    }

                    // Applies this symbol's atlas rectangle and scale factor to the shared atlas
                    // Texture before each draw, since other symbols reuse the same object.
                    atlasTexture.resize(rect.left, rect.top, rect.right, rect.bottom, texture.getScaleFactor());
                    Sprite sprite = new Sprite(atlasTexture);
                    sprite.draw(gl);
                }
            } else {
                // Nested layers inherit this layer's transform and alpha colour because they
                // render inside the pushed matrix.
                FlumpRenderable[] renderables = childMovieAdapter.getRenderables();
                for (FlumpRenderable renderable : renderables) {
                    renderable.render(gl, libraryTextures, atlasTextures);
                }
            }

            // ensure the alpha is cleared when we finish our draw call
            gl.glColor4f(1, 1, 1, 1);

            gl.glPopMatrix();
        }

        private void interpolatePoints(PointF src, PointF dest, float factor, PointF out) {
            out.x = interpolateFloats(src.x, dest.x, factor);
            out.y = interpolateFloats(src.y, dest.y, factor);
        }

        private float interpolateFloats(float src, float dest, float factor) {
            // Linear interpolation; for example, 10 to 20 at factor 0.28 gives 12.8.
            return src + (dest - src) * factor;
        }
    }

    /**
     * Advances one movie's layers together by fractional frames and tracks when they have all
     * finished, looping or completing.
     */
    private class FlumpAnimationAdapter {

        private final FlumpAnimation animation;
        private final FlumpMovie movie;
        private final FlumpLibrary library;
        private final FlumpRenderable[] renderables;
        private final int frameRate;
        private final boolean loop;

        private float frame;
        /**
         * Accumulates a negative shift on each loop so that frames passed in from a parent restart
         * near 0.
         */
        private float offset;
        private boolean complete;

        public FlumpAnimationAdapter(final FlumpAnimation anAnimation) {
            this(anAnimation, "dnt_mc", false);
        }

        public FlumpAnimationAdapter(FlumpAnimationAdapter parent, String subMovieId) {
            // Nested adapters share the parent's animation and always loop.
            this(parent.animation, subMovieId, true);
        }

        private FlumpAnimationAdapter(final FlumpAnimation anAnimation, final String movieId, final boolean loop) {
            this.animation = anAnimation;
            this.library = anAnimation.getLibrary();
            this.movie = anAnimation.getLibrary().getMovies().get(movieId);
            this.frameRate = library.getFrameRate();
            this.loop = loop;

            renderables = new FlumpRenderable[movie.getLayers().size()];
            List<FlumpLayer> layers = movie.getLayers();
            for (int i = 0; i < layers.size(); ++i) {
                renderables[i] = new FlumpRenderable(layers.get(i), library, this);
                renderables[i].reset();
            }

            frame = 0;
            offset = 0;
            complete = false;
        }

        /**
         * Step the animation by the elapsed milliseconds
         * @param elapsed time in milliseconds
         */
        public void step(long elapsed) {
            // No movie attached to symbol so there's nothing to do
            if (movie == null) {
                return;
            }

            // elapsed milliseconds should be > 0
            if (elapsed <= 0) {
                return;
            }

            // this animation is complete so there's no need to continue
            if (complete) {
                return;
            }

            // Example: 33 ms at a library rate of 24 fps adds 0.792 frames.
            final float elapsedFrames = (elapsed / (float) MILLIS_IN_SECOND) * frameRate;
            setFrame(frame + elapsedFrames);
        }

        public void setFrame(final float f)
        {
            // don't allow frame to be negative
            frame = Math.max((f + offset), 0);
            if (complete) {
                return;
            }

            // update all renderables to the frame and then check if they have all finished
            boolean oldComplete = true;
            for (FlumpRenderable renderable : renderables) {
                // update runs before the &&, so every renderable advances even after one has been
                // found unfinished.
                boolean isComplete = renderable.update(frame);
                oldComplete = oldComplete && isComplete;
            }

            if (oldComplete) {
                if (loop) {
                    // Example: if all layers finish at frame 30 with offset 0, the offset becomes
                    // -30, and a later parent frame of 31 maps to frame 1.
                    offset -= frame;
                    reset();
                }
                else {
                    // The root adapter stops here; step() then returns early and draw() cleans up.
                    complete = true;
                }
            }
        }

        /**
         * Leaves the offset untouched, so a looping child keeps its accumulated shift.
         */
        public void reset()
        {
            frame = 0;
            complete = false;

            for (FlumpRenderable renderable : renderables) {
                renderable.reset();
            }
        }

        public FlumpRenderable[] getRenderables()
        {
            return renderables;
        }

        public boolean isComplete() {
            return complete;
        }
    }

}
