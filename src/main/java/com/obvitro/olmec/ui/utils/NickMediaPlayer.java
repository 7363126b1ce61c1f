/*
 * Plays a video from a Uri into a TextureView and scales the view so the video fills it with its
 * aspect ratio kept, cropping the overflow. The player is created in prepareVideo, and the
 * surface-texture listener registered in the constructor reports when the texture exists. Both
 * paths call the shared initialization listener, which attaches the surface and starts playback
 * once both are ready. pauseVideo records the position so that resumeVideo can rebuild the player
 * and seek back to it. An optional Callback hears when creating the player fails.
 */
package com.obvitro.olmec.ui.utils;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import timber.log.Timber;

public class NickMediaPlayer implements MediaPlayer.OnVideoSizeChangedListener {
    private MediaPlayer mediaPlayer;
    private final MediaPlayer.OnCompletionListener completionLister;
    private final MediaPlayer.OnPreparedListener preparedListener;
    private final TextureView textureView;
    private final Optional<Callback> callback;
    /**
     * Playback position in milliseconds, recorded by pauseVideo and used as the seek target when
     * resumeVideo rebuilds the player.
     */
    private int savedPosition;
    /**
     * Video dimensions from the last size-changed callback, kept as floats for the aspect-ratio
     * math.
     */
    private float videoWidth, videoHeight;
    /**
     * Set by every surface callback except destruction; together with isAvailable it decides
     * whether setupMediaPlayer attaches the surface directly.
     */
    private boolean hasActiveHolder;
    /**
     * Created lazily and reused by each new player until the texture is destroyed, when it is
     * released and cleared.
     */
    private Surface surface;

    public NickMediaPlayer(final TextureView textureView,
                           final MediaPlayer.OnCompletionListener completionLister,
                           final MediaPlayer.OnPreparedListener preparedListener, final Callback callback) {
        Preconditions.checkNotNull(textureView, "TextureView is mandatory to play videos");
        this.textureView = textureView;
        this.completionLister = completionLister;
        this.preparedListener = preparedListener;
        this.callback = Optional.fromNullable(callback);
        // Surface callbacks can therefore arrive before any video is prepared, in which case they
        // only resize the view and find no player to start.
        this.textureView.setSurfaceTextureListener(surfaceTextureListener);
    }

    public void prepareVideo(Uri uri, int position) {
        if (mediaPlayer != null) {
            // The old player is released before MediaPlayer.create builds and prepares the new
            // one. create returns null on failure, which setupMediaPlayer handles.
            mediaPlayer.release();
        }
        mediaPlayer = MediaPlayer.create(textureView.getContext(), uri);
        setupMediaPlayer(position);
    }

    public void startVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void resumeVideo(Uri uri) {
        // A paused player is rebuilt from the Uri and seeks to the position saved by pauseVideo,
        // while a player that is already playing is only told to start again.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            prepareVideo(uri, savedPosition);
        }
        startVideo();
    }

    public void pauseVideo() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // The position is read after pausing so it matches where playback stopped.
            savedPosition = mediaPlayer.getCurrentPosition();
        }
    }

    public void stopVideo() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Nulling the field makes the other methods' null checks treat the player as gone, and
            // resumeVideo will then rebuild it at savedPosition.
            mediaPlayer = null;
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        // The callback gives only the video size, so the view's current size is read here.
        updateTextureViewSize(textureView.getWidth(), textureView.getHeight());
    }

    private void setupMediaPlayer(int position) {
        // A null player means create could not open or prepare the Uri. The callback is told, and
        // no listener is set or notified.
        if (mediaPlayer == null) {
            if (callback.isPresent()) {
                callback.get().onVideoPlaybackFailed();
            }
            return;
        }
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(completionLister);
        mediaPlayer.setOnPreparedListener(preparedListener);
        // Seeking before start makes playback begin at the given position, for example 0 for a new
        // video or the pauseVideo value on resume.
        mediaPlayer.seekTo(position);
        // create has already prepared the player, so the listener is told directly.
        if (preparedListener != null) {
            preparedListener.onPrepared(mediaPlayer);
        }
        if (textureView.isAvailable() && hasActiveHolder) {
            mediaPlayer.setSurface(obtainSurface());
        }
        // The shared listener attaches the surface and starts playback if the texture already
        // exists. Otherwise playback waits for onSurfaceTextureAvailable.
        surfaceViewAndMediaPlayerInitializationListener.onPlayerInitializationSuccess();
    }

    public interface Callback {

        public void onVideoPlaybackFailed();

    }

    private void updateTextureViewSize(float viewWidth, float viewHeight) {
        float scaleX = 1.0f;
        float scaleY = 1.0f;

        // A 1080x1920 view (ratio 0.5625) showing 1920x1080 video (ratio 1.778) takes the
        // wider-video branch. It gets scaleX of about 3.16 around the pivot (540, 960), so the
        // video's sides fall outside the view.
        float viewAspectRatio = viewWidth / viewHeight;
        float videoAspectRatio = videoWidth / videoHeight;

        int pivotPointX = (int) (viewWidth / 2);
        int pivotPointY = (int) (viewHeight / 2);

        float aspectRatioDifference = viewAspectRatio - videoAspectRatio;

        if (Math.abs(aspectRatioDifference) < 0.00000001f) {
            // aspect ratios almost same, just reset the transform matrix
            setTransform(scaleX, scaleY, pivotPointX, pivotPointY);

        } else if (videoAspectRatio > viewAspectRatio) {
            // video is wider than the view, scale horizontally
            scaleX = videoAspectRatio / viewAspectRatio;
            setTransform(scaleX, scaleY, pivotPointX, pivotPointY);

        } else if (videoAspectRatio <= viewAspectRatio) {
            // view is wider than the video, scale vertically
            scaleY = viewAspectRatio / videoAspectRatio;
            setTransform(scaleX, scaleY, pivotPointX, pivotPointY);
        }
    }

    private Surface obtainSurface() {
        if (surface == null) {
            // Wraps the current SurfaceTexture once; onSurfaceTextureDestroyed clears the field,
            // so the next call wraps the new texture.
            surface = new Surface(textureView.getSurfaceTexture());
        }
        return surface;
    }

    private void setTransform(float x, float y, int pivotPointX, int pivotPointY) {
        // Scaling about the view's centre crops equal amounts from both sides.
        Matrix matrix = new Matrix();
        matrix.setScale(x, y, pivotPointX, pivotPointY);
        textureView.setTransform(matrix);
    }

    /**
     * Both events try to attach the texture surface to the player and start playback, whichever
     * of them comes once both are ready.
     */
    interface SurfaceViewAndMediaPlayerInitializationListener {

        void onSurfaceTextureAvailable();

        void onPlayerInitializationSuccess();
    }

    private final SurfaceViewAndMediaPlayerInitializationListener surfaceViewAndMediaPlayerInitializationListener =
            new SurfaceViewAndMediaPlayerInitializationListener() {

                @Override
                public void onSurfaceTextureAvailable() {
                    Timber.d("onSurfaceTextureAvailable");
                    setSurfaceViewToMediaPlayer();
                }

                @Override
                public void onPlayerInitializationSuccess() {
                    Timber.d("onPlayerInitializationSuccess");
                    setSurfaceViewToMediaPlayer();
                }

                private void setSurfaceViewToMediaPlayer() {
                    if (mediaPlayer != null && textureView.getSurfaceTexture() != null) {
                        mediaPlayer.setSurface(obtainSurface());
                        // Playback starts here as soon as both sides are ready, without a call to
                        // startVideo.
                        mediaPlayer.start();
                    }
                }
            };

    private final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            updateTextureViewSize(width, height);
            surfaceViewAndMediaPlayerInitializationListener.onSurfaceTextureAvailable();
            hasActiveHolder = true;
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            if (mediaPlayer != null) {
                // The player is released before the surface it draws into.
                stopVideo();
            }
            if (surface != null) {
                surface.release();
                surface = null;
            }
            // Returning true lets TextureView release the SurfaceTexture at once, since nothing
            // here keeps using it.
            return true;
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
            updateTextureViewSize(width, height);
            hasActiveHolder = true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            hasActiveHolder = true;
        }
    };

}
