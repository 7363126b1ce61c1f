/*
 * Assembles the ExoPlayer parts for one stream and hands them to an ExoMediaStreamController. For
 * each prepared URI it starts two dedicated looper threads, builds a RendererBinding, a track
 * selector, the player and a media source. HLS is the only stream type that becomes a media
 * source; any other type yields an already-failed future. Network transfers feed the shared
 * BandwidthEstimator, and ExoBandwidthMeter reads it back for adaptive track selection. Renderer
 * output is raised as signals on the binding, while load errors and bitrate changes go to the
 * caller's SampleSourceListener, with the callbacks delivered through handlers on progressLooper.
 */
package com.quadafen.android.player.exo;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer.ExoPlayerWrapper;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataRenderer;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextRenderer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.concurrent.SelfLooperExecutor;
import com.quadafen.android.player.BandwidthEstimator;
import com.quadafen.android.player.MediaStream;
import com.quadafen.concurrent.BasicSignal;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.AutomaticCloser;
import com.quadafen.mgmt.CollectionMonitor;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Provider;
import com.quadafen.util.Utils;

import java.io.IOException;
import java.net.URI;
import java.util.List;

public class ExoProvider extends Provider {

    /**
     * uri of the failed content
     */
    public static final PropertyProvider.Key<String> FailedClipUriKey = new PropertyProvider.Key<>(ExoProvider.class, "FailedClipUriKey");
    /**
     * flag indicating whether upon load error the failure was considered critical
     */
    public static final PropertyProvider.Key<Boolean> CriticalFailureKey = new PropertyProvider.Key<>(ExoProvider.class, "CriticalFailureKey");

    /**
     * Tag built from this instance, so log lines can be told apart per provider.
     */
    private final String TAG = Utils.generateTagFor(this);

    /**
     * Used both by the data source factory and by the video renderer.
     */
    private final Application appContext;
    private final String userAgent;
    private final BandwidthEstimator bandwidthEstimator;
    /**
     * Passed to every dedicated thread this provider starts.
     */
    private final CollectionMonitor collectionMonitor;
    private final AutomaticCloser automaticCloser;
    /**
     * Receives a CRITICAL PlayerException when a dedicated thread throws an uncaught exception.
     */
    private final ErrorHandler errorHandler;
    /**
     * Shared looper for the HLS source event handler, the video renderer event handler and the
     * text and metadata renderer outputs.
     */
    private final Looper progressLooper;

    public ExoProvider(Application appContext, String userAgent, BandwidthEstimator bandwidthEstimator, CollectionMonitor collectionMonitor, AutomaticCloser automaticCloser, ErrorHandler errorHandler, Looper progressLooper) {
        this.appContext = appContext;
        this.userAgent = userAgent;
        this.bandwidthEstimator = bandwidthEstimator;
        this.collectionMonitor = collectionMonitor;
        this.automaticCloser = automaticCloser;
        this.errorHandler = errorHandler;
        this.progressLooper = progressLooper;
    }


    /**
     * Final entry point that delegates to the overridable provideMediaStreamController, so
     * subclasses customise construction there rather than here.
     */
    public final ExoMediaStreamController prepareUri(URI uri, StreamType streamType, int bufferSize, boolean autoPlayWhenReady, SampleSourceListener playerCallback, MediaStream.Observer observer, PropertyProvider contextProperties) {
        return provideMediaStreamController(uri, streamType, bufferSize, autoPlayWhenReady, playerCallback, observer, contextProperties);
    }

    protected ExoMediaStreamController provideMediaStreamController(URI uri, StreamType streamType, int bufferSize, boolean autoPlayWhenReady, SampleSourceListener playerCallback, MediaStream.Observer observer, PropertyProvider contextProperties) {
        // Thread names get a further "thread/" prefix, so the URI ends up in a name such as
        // "thread/inbound/<uri>".
        LooperExecutor inbound = provideDedicatedThreadLooper("inbound/" + uri);
        LooperExecutor callback = provideDedicatedThreadLooper("callback/" + uri);

        // The binding must exist before the player, because the player factory reads its renderer
        // array; the controller receives the same binding and so sees the signals of exactly those
        // renderers.
        RendererBinding binding = new RendererBinding();

        // The same selector instance goes to both the player and the controller.
        DefaultTrackSelector defaultTrackSelector = provideDefaultTrackSelector();
        // The player is passed through automaticCloser.hold before the controller receives it; the
        // media source is supplied as a future.
        return new ExoMediaStreamController(automaticCloser.hold(provideExoPlayer(binding, inbound, callback, bufferSize, defaultTrackSelector)), provideMediaSource(uri, streamType, playerCallback, contextProperties), playerCallback, autoPlayWhenReady, observer, defaultTrackSelector, binding);
    }

    protected SignallingFuture<MediaSource> provideMediaSource(URI uri, StreamType streamType, SampleSourceListener sampleSourceListener, PropertyProvider contextProperties) {

        // Only HLS is mapped; a new StreamType value falls to the default branch and fails.
        switch (streamType) {
            case HLS:
                // Called synchronously on the caller's thread, before the media source is even
                // built.
                sampleSourceListener.hlsManifestRequested();
                // The java.net.URI is converted to an android.net.Uri by string round-trip; the
                // source is wrapped in an already-completed future.
                return SignallingExecutors.completedFuture(new HlsMediaSource(Uri.parse(uri.toString()), provideDefaultDataSourceFactory(), provideHandlerFor(progressLooper),
                        new AdaptiveMediaSourceEventListener() {
                            // Start, completion and cancellation of loads are ignored; only errors
                            // and format changes are forwarded.
                            @Override
                            public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs) {

                            }

                            @Override
                            public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {

                            }

                            @Override
                            public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {

                            }

                            @Override
                            public void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, IOException error, boolean wasCanceled) {
                                // Reports the failing chunk's URI both as an Optional and inside
                                // the property bag, whose CriticalFailureKey entry carries the
                                // wasCanceled flag.
                                sampleSourceListener.loadErrorOccurred(error, Optional.of(URI.create(dataSpec.uri.toString())), updatePropertyBag(dataSpec.uri.toString(), wasCanceled));
                            }

                            @Override
                            public void onDownstreamFormatChanged(int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {
                                PLog.v(TAG, "downstream format changed at media time: " + mediaTimeMs + " ms");
                                // Format.NO_VALUE is -1, so a format without a known bitrate is
                                // skipped while, for example, 800000 is forwarded as is.
                                if (trackFormat.bitrate != Format.NO_VALUE && trackFormat.bitrate >= 0) {
                                    sampleSourceListener.bitrateChanged(trackFormat.bitrate);
                                }
                            }

                            // Builds a Properties from the caller's contextProperties and adds the
                            // two ExoProvider keys through chained put calls.
                            private Properties updatePropertyBag(String uri, boolean wasCanceled) {
                                return new Properties(contextProperties)
                                        .put(FailedClipUriKey, uri)
                                        .put(CriticalFailureKey, wasCanceled);
                            }
                        }));
            default:
                // The failed future carries a GENERAL_ERROR PlayerException instead of throwing,
                // so callers see the failure through the future.
                return SignallingExecutors.failedFuture(PlayerException.make(ErrorCode.GENERAL_ERROR).addMessage("Unidentified stream type encountered."));
        }
    }

    /**
     * Adaptive track selection reads its estimate from the shared BandwidthEstimator through this
     * meter.
     */
    protected BandwidthMeter provideBandwidthMeter() {
        return new ExoBandwidthMeter();
    }

    protected DefaultAllocator provideAllocator() {
        // Segments of 64 * 1024 = 65536 bytes; the true flag tells the allocator to trim its
        // memory on reset.
        int bufferSegmentSize = 64 * 1024;
        return new DefaultAllocator(true, bufferSegmentSize);
    }

    protected DefaultLoadControl provideLoadControl(int bufferSize) {
        // Each call creates a fresh allocator, so every player gets its own.
        return new DefaultLoadControl(provideAllocator());
    }

    protected DefaultDataSourceFactory provideDefaultDataSourceFactory() {
        // Every data source from this factory reports its transfers to ExoTransferListener, which
        // feeds the bandwidth estimator.
        return new DefaultDataSourceFactory(appContext, userAgent, new ExoTransferListener());
    }

    protected CloseableExoPlayer provideExoPlayer(RendererBinding binding, LooperExecutor inboundExecutor, LooperExecutor callbackExecutor, int bufferSize, TrackSelector trackSelector) {
        // The player is built only when the wrapper invokes this supplier, using the binding's
        // renderer array, the given selector and a new load control.
        return new ExoPlayerWrapper(() -> ExoPlayerFactory.newInstance(binding.getRenderers(), trackSelector, provideLoadControl(bufferSize)), inboundExecutor, callbackExecutor);
    }

    protected DefaultTrackSelector provideDefaultTrackSelector() {
        // Built through the inherited singleton helper, keyed on this provider.
        return singleton(this, () -> new DefaultTrackSelector(provideAdaptiveVideoTrackSelectionFactory()));
    }

    protected TrackSelection.Factory provideAdaptiveVideoTrackSelectionFactory() {
        return new AdaptiveTrackSelection.Factory(provideBandwidthMeter());
    }

    protected LooperExecutor provideDedicatedThreadLooper(String name) {
        // An uncaught exception on the thread is wrapped as a CRITICAL GENERAL_ERROR naming the
        // thread and sent to errorHandler.
        return new SelfLooperExecutor("thread/" + name, collectionMonitor, (t, e) -> errorHandler.fail(PlayerException.make(ErrorCode.GENERAL_ERROR, e).addMessage("On thread " + t.getName()).setLevel(PlayerException.Level.CRITICAL)));
    }

    protected Handler provideHandlerFor(Looper looper) {
        return new Handler(looper);
    }


    /**
     * Bridges ExoPlayer's bandwidth query to the app-wide estimator; it measures nothing itself.
     */
    private class ExoBandwidthMeter implements BandwidthMeter {
        @Override
        public long getBitrateEstimate() {
            return bandwidthEstimator.getCurrentBandwidthEstimate();
        }
    }

    /**
     * Turns each transfer's start, byte counts and end into estimator records, which then feed
     * back through ExoBandwidthMeter.
     */
    private class ExoTransferListener implements TransferListener<Object> {

        public void onTransferStart(Object source, DataSpec dataSpec) {
            bandwidthEstimator.recordConnectionEstablished();
        }

        public void onBytesTransferred(Object source, int bytesTransferred) {
            bandwidthEstimator.recordBytes(bytesTransferred);
        }

        public void onTransferEnd(Object source) {
            bandwidthEstimator.recordConnectionEnded();
        }
    }

    /**
     * Inner class, so it uses the provider's appContext and progressLooper; it creates all
     * renderers eagerly and exposes their output as signals.
     */
    public class RendererBinding {

        private BasicSignal<List<Cue>> captionsSignal = new BasicSignal<>();
        private BasicSignal<Metadata> metadataSignal = new BasicSignal<>();
        private BasicSignal<DroppedFrames> droppedFramesSignal = new BasicSignal<>();
        private BasicSignal<VideoSizeChanged> videoSizeChangedSignal = new BasicSignal<>();

        /**
         * Field initialisers run before the constructor body, so this listener is already set when
         * the video renderer is created.
         */
        private MediaCodecVideoEventListener videoEventListener = new MediaCodecVideoEventListener();

        final Renderer[] renderers;

        public RendererBinding() {
            // Array size and slots both come from RendererEnum, so each renderer sits at its enum
            // ordinal.
            renderers = new Renderer[RendererEnum.values().length];
            renderers[RendererEnum.Video.getIndex()] = provideMediaCodecVideoRenderer();
            renderers[RendererEnum.Audio.getIndex()] = provideMediaCodecAudioRenderer();
            renderers[RendererEnum.Text.getIndex()] = provideTextRenderer();
            renderers[RendererEnum.ID3.getIndex()] = provideMetadataRenderer();
        }

        /**
         * Returns the array itself, so the player and the binding share the same renderer
         * instances.
         */
        public Renderer[] getRenderers() {
            return renderers;
        }

        private MediaCodecVideoRenderer provideMediaCodecVideoRenderer() {
            // Video events are delivered through a handler on progressLooper to
            // videoEventListener.
            return new MediaCodecVideoRenderer(appContext, MediaCodecSelector.DEFAULT, 5000, provideHandlerFor(progressLooper), videoEventListener, 30);
        }

        private MediaCodecAudioRenderer provideMediaCodecAudioRenderer() {
            return new MediaCodecAudioRenderer(MediaCodecSelector.DEFAULT);
        }

        private TextRenderer provideTextRenderer() {
            // Caption cues are raised on captionsSignal from the output callback, which runs on
            // progressLooper.
            return new TextRenderer((cues) -> {
                captionsSignal.raise(cues);
            }, progressLooper);
        }


        private MetadataRenderer provideMetadataRenderer() {
            // ID3 and other metadata are raised on metadataSignal from the output callback, which
            // runs on progressLooper.
            return new MetadataRenderer((metadata) ->
            {
                metadataSignal.raise(metadata);
            }, progressLooper);
        }

        protected BasicSignal<List<Cue>> getCaptionsSignal() {
            return captionsSignal;
        }

        protected BasicSignal<Metadata> getMetadataSignal() {
            return metadataSignal;
        }

        protected BasicSignal<DroppedFrames> getDroppedFramesSignal() {
            return droppedFramesSignal;
        }

        protected BasicSignal<VideoSizeChanged> getVideoSizeChangedSignal() {
            return videoSizeChangedSignal;
        }

        /**
         * Only dropped-frame and size-change events are forwarded; the other callbacks are
         * deliberately empty.
         */
        public class MediaCodecVideoEventListener implements VideoRendererEventListener {

            @Override
            public void onVideoEnabled(DecoderCounters counters) {
            }

            @Override
            public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            }

            @Override
            public void onVideoInputFormatChanged(Format format) {
            }

            @Override
            public void onDroppedFrames(int count, long elapsedMs) {
                // Wraps the count and elapsed time into one value so a single signal carries both.
                droppedFramesSignal.raise(new DroppedFrames(count, elapsedMs));
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                videoSizeChangedSignal.raise(new VideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio));
            }

            @Override
            public void onRenderedFirstFrame(Surface surface) {
            }

            @Override
            public void onVideoDisabled(DecoderCounters counters) {
            }
        }
    }

    /**
     * Order defines the array slots: Video 0, Audio 1, Text 2, ID3 3; reordering moves renderers
     * between slots.
     */
    enum RendererEnum {
        Video,
        Audio,
        Text,
        ID3;

        public int getIndex() {
            return ordinal();
        }
    }

    /**
     * Immutable value raised on videoSizeChangedSignal, holding the renderer's reported size,
     * rotation and pixel aspect ratio.
     */
    public static class VideoSizeChanged {
        final int width;
        final int height;
        final int unappliedRotationDegrees;
        final float pixelWidthHeightRatio;

        public VideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            this.width = width;
            this.height = height;
            this.unappliedRotationDegrees = unappliedRotationDegrees;
            this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        }
    }

    /**
     * Immutable value raised on droppedFramesSignal for each dropped-frames report.
     */
    public static class DroppedFrames {
        final int count;
        final long elapsedMs;

        public DroppedFrames(int count, long elapsedMs) {
            this.count = count;
            this.elapsedMs = elapsedMs;
        }
    }

}
