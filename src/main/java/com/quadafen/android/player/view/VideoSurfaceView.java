/*
 * Hosts one render child, a SurfaceView or a TextureView picked by a styled attribute, and
 * publishes that child's current drawing Surface through a sticky signal. The signal holds the
 * Surface while the child's surface exists and null otherwise; in TextureView mode the Surface is
 * created and released here. videoSizeChanged stores the video's size and aspect ratio and posts a
 * layout request. onMeasure then fits a box of that ratio inside the given bounds and turns the
 * leftover space into equal padding on opposite sides, which the letterbox getters report.
 */
package com.quadafen.android.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.RelativeLayout;

import com.quadafen.android.R;
import com.quadafen.android.player.VideoPlaybackTarget;
import com.quadafen.concurrent.SignallingReference;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.util.Utils;

public class VideoSurfaceView extends RelativeLayout implements VideoPlaybackTarget {
    private final String TAG = Utils.generateTagFor(this);

    // Member Variables (with defaults)
    private boolean keepAspectRatio = true;

    // Regular Member Variables
    private float preferredWidth;
    private float preferredHeight;
    private float leftLetterBox;
    private float rightLetterBox;
    private float topLetterBox;
    private float bottomLetterBox;
    /**
     * Used until a video size with both dimensions nonzero arrives.
     */
    private float aspectRatio = 16.f / 9.f;

    /**
     * Remains null in TextureView mode, so getSurfaceHolder returns null there.
     */
    private SurfaceHolder surfaceHolder = null;
    /**
     * Starts at null, meaning no surface yet; listeners of getSurfaceChangedSignal see each new
     * Surface and null when it is destroyed.
     */
    @Owned private final SignallingReference<Surface> surfaceReference = new SignallingReference<Surface>(null);

    //Either a SurfaceView or a TextureView, held as a plain View so the concrete kind stays hidden.
    final View renderTarget;

    //
    // Construction / Initialization
    //

    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VideoSurfaceViewParams);
        boolean useTextureView = false;

        // Only attributes given a value appear in this index loop, so absent ones keep their
        // defaults: keep aspect ratio true, texture view false.
        for (int i = 0; i < a.getIndexCount(); i++) {
            if(a.getIndex(i) == R.styleable.VideoSurfaceViewParams_keep_aspect_ratio) {
                keepAspectRatio = a.getBoolean(i, true);
            } else if(a.getIndex(i) == R.styleable.VideoSurfaceViewParams_use_texture_view) {
                useTextureView = a.getBoolean(i, false);
            }
        }
        // A TypedArray must be recycled once read.
        a.recycle();

        if(!useTextureView) {
            final SurfaceView targetView = new SurfaceView(context, attrs, defStyleAttr);

            renderTarget = targetView;

            final SurfaceHolder.Callback renderTargetCallback = new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    // Publishes the surface as soon as the SurfaceView creates it.
                    surfaceReference.set(holder.getSurface());
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    // Cleared when the SurfaceView destroys its surface, so readers no longer
                    // receive it.
                    surfaceReference.set(null);
                }
            };

            targetView.getHolder().addCallback(renderTargetCallback);

            surfaceHolder = targetView.getHolder();
        }
        else {
            final TextureView textureView = new TextureView(context, attrs, defStyleAttr);

            renderTarget = textureView;

            final TextureView.SurfaceTextureListener renderTargetCallback = new TextureView.SurfaceTextureListener() {
                private Surface wrappedSurface = null;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // TextureView supplies only a SurfaceTexture, so it is wrapped in a Surface
                    // that this listener owns and releases.
                    wrappedSurface = new Surface(surface);
                    surfaceReference.set(wrappedSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    surfaceReference.set(null);
                    if (wrappedSurface != null) {
                        wrappedSurface.release();
                        wrappedSurface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            };

            textureView.setSurfaceTextureListener(renderTargetCallback);
        }

        // The child fills this layout; the video area is narrowed by the padding set in onMeasure.
        renderTarget.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        renderTarget.setVisibility(VISIBLE);

        addView(renderTarget);
    }

    @Override
    public void videoSizeChanged(int actualWidth, int actualHeight) {
        PLog.d(TAG, String.format("Updating video actual size to (%d, %d)", actualWidth, actualHeight));

        preferredWidth = actualWidth;
        preferredHeight = actualHeight;

        // For 1280x720 the ratio is 1280/720 ≈ 1.778; if either dimension is 0 it falls back to
        // 16:9 instead of dividing by zero.
        aspectRatio = (this.preferredWidth != 0 && this.preferredHeight != 0) ?  (this.preferredWidth) / this.preferredHeight : 16.f / 9.f;

        // Posting puts requestLayout on this view's message queue, so it runs on the UI thread
        // whichever thread calls this method.
        this.post(() -> {
            requestLayout();
        });
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * Sets the visibility of the video player surface.
     */
    public void setPlayerSurfaceVisible(boolean visible) {
        PLog.d(TAG, "Updating video surface visibility = " + visible);

        // GONE takes the child out of layout entirely, not just out of sight.
        renderTarget.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public StickySignal<Surface> getSurfaceChangedSignal() {
        return surfaceReference;
    }

    public float getPreferredWidth() {
        return preferredWidth;
    }

    public float getPreferredHeight() {
        return preferredHeight;
    }

    public boolean willKeepAspectRatio() {
        return keepAspectRatio;
    }

    public float getLeftLetterBox() {
        return leftLetterBox;
    }

    public float getTopLetterBox() {
        return topLetterBox;
    }

    public float getRightLetterBox() {
        return rightLetterBox;
    }

    public float getBottomLetterBox() {
        return bottomLetterBox;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        //Keep the render target as the first child, below our padding
        if(!this.getChildAt(0).equals(renderTarget)) {
            // The in-layout variants reorder the child without requesting another layout pass
            // during measure.
            removeViewInLayout(renderTarget);
            addViewInLayout(renderTarget, 0, renderTarget.getLayoutParams());
        }

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        float unpaddedWidth = MeasureSpec.getSize(widthMeasureSpec);
        float unpaddedHeight = MeasureSpec.getSize(heightMeasureSpec);

        // these specs are a hindrance for mathematically driven layouts. If there is no bound we use an arbitrarily high value.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // With no bound, the other dimension constrains the box through the aspect-ratio step
            // below.
            unpaddedWidth = 10000000;
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            unpaddedHeight = 10000000;
        }

        // For example, exact bounds of 1080x1920 give 0.5625, below 1.778, so measuredHeight
        // becomes 1080/1.778 ≈ 607.5.
        float viewAspectRatio = (unpaddedWidth / unpaddedHeight);
        float measuredWidth = unpaddedWidth;
        float measuredHeight = unpaddedHeight;

        if(viewAspectRatio < this.aspectRatio) {
            //View is too tall
            measuredHeight = (1.0f/this.aspectRatio) * measuredWidth;
        }
        else if(viewAspectRatio > this.aspectRatio) {
            //View is too wide
            measuredWidth = this.aspectRatio * measuredHeight;
        }

        // -- adjust the measured size of this view based on our rules --
        if (measuredWidth < unpaddedWidth) {
            // If the width is not EXACTLY, the view shrinks to the video's width; if EXACTLY and
            // aspect ratio is not kept, the video stretches to the full width; otherwise the gap
            // becomes letterbox.
            if (widthMode != MeasureSpec.EXACTLY) {
                unpaddedWidth = measuredWidth;
            } else if (!willKeepAspectRatio()) {
                //Don't change the surfaceView
                measuredWidth = unpaddedWidth;
            }
        }

        if (measuredHeight < unpaddedHeight) {
            // Same rule for height: with the 1080x1920 EXACTLY example and aspect ratio kept, the
            // height stays 1920 and the 607.5 video is letterboxed.
            if (heightMode != MeasureSpec.EXACTLY) {
                unpaddedHeight = measuredHeight;
            } else if (!willKeepAspectRatio()) {
                //Don't change the surfaceView
                measuredHeight = unpaddedHeight;
            }
        }

        //Determine boundaries of the video for later computations
        topLetterBox = (unpaddedHeight - measuredHeight) / 2.0f;
        // Leftover space is split evenly; in that example the top and bottom are each (1920 −
        // 607.5)/2 = 656.25.
        bottomLetterBox = topLetterBox;
        leftLetterBox = (unpaddedWidth - measuredWidth) / 2.0f;
        rightLetterBox = leftLetterBox;

        // Ceil on left/top and floor on right/bottom keep the padding whole: 657 + 656 leaves an
        // inner height of 607.
        setPadding((int) Math.ceil(leftLetterBox), (int) Math.ceil(topLetterBox), (int) Math.floor(rightLetterBox), (int) Math.floor(bottomLetterBox));

        //Call onMeasure with the new padding.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) unpaddedWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) unpaddedHeight, MeasureSpec.EXACTLY));
    }
}
