/*
 * Acts as the shared service hub for a video player. It builds an HTTP stack with per-URI retry
 * throttling on first use, and layers media RSS, mediagen and player-config services on top of it,
 * all sharing one HttpService. It also owns a cached background thread pool, an instrumentation
 * service and a repeater that relays events to registered delegates. prepareClipForItem resolves
 * the clip at a position and stores a fresh exception signal for it. It then obtains a playable
 * clip whose listener records HLS milestones and turns load failures into PlayerExceptions on that
 * signal, and finally notifies delegates. Subclasses supply the main-thread executor and the
 * player resources.
 */
package com.quadafen.android.player;

import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerContext;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.content.PlayerConfigServiceImpl;
import com.quadafen.android.player.exo.ExoProvider;
import com.quadafen.android.player.exo.SampleSourceListener;
import com.quadafen.android.player.instrumentation.InstrumentationService;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.concurrent.NamedThreadFactory;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.SignallingReference;
import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.AutomaticCloser;
import com.quadafen.mgmt.CollectionMonitor;
import com.quadafen.mgmt.Lazy;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.mgmt.RetryThrottler;
import com.quadafen.mgmt.Singleton;
import com.quadafen.net.HttpService;
import com.quadafen.net.UrlConnectionRequestHandler;
import com.quadafen.player.content.PlayerConfigService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Functional;
import com.quadafen.util.JavaTimeSource;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Time;
import com.quadafen.util.Utils;

import java.io.IOException;
import java.net.URI;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public abstract class JavaPlayerContext implements VMNPlayerContext {

    /**
     * Log tag, used by the listener in prepareClipForItem when a failed URI cannot be classified.
     */
    final String TAG = Utils.generateTagFor(this);

    /**
     * Substrings matched against the lowercased last path segment of a failed URI to pick an error
     * code. They are tried in declaration order, so a name such as "master_index.m3u8" is
     * classified as MASTER.
     */
    enum ClipUriIdentifier {
        MASTER("master"),
        PLAYLIST("index"),
        CHUNKS("segment");

        private String value;

        ClipUriIdentifier(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Reached when an HLS master manifest is requested.
     */
    public static final InstrumentationSession.MilestoneType HlsMasterManifestRequested = new InstrumentationSession.MilestoneType("HlsMasterManifestRequested");

    /**
     * Reached when an HLS master manifest response is received.
     */
    public static final InstrumentationSession.MilestoneType HlsMasterManifestReceived = new InstrumentationSession.MilestoneType("HlsMasterManifestReceived");

    /**
     * Reached when the video quality changes.
     */
    public static final InstrumentationSession.MilestoneType VideoQualityChanged = new InstrumentationSession.MilestoneType("VideoQualityChanged");

    /**
     * A set of available renditions.
     */
    public static final PropertyProvider.Key<RenditionAlternatives> AttainableRenditionsKey = new PropertyProvider.Key<>(JavaPlayerContext.class, "AttainableRenditionsKey");

    /**
     * The max frame rate associated with the available renditions.
     */
    public static final PropertyProvider.Key<Double> RenditionMaxFrameRateKey = new PropertyProvider.Key<>(JavaPlayerContext.class, "RenditionMaxFrameRateKey");

    /**
     * The average bitrate in bits per second.
     */
    public static final PropertyProvider.Key<Integer> AverageBitrateBpsKey = new PropertyProvider.Key<>(JavaPlayerContext.class, "AverageBitrateBpsKey");

    /**
     * If true, 1080p support is present in the available media.
     */
    public static final PropertyProvider.Key<Boolean> Has1080pKey = new PropertyProvider.Key<>(JavaPlayerContext.class, "Has1080pKey");

    @Owned
    protected final PlayerProvider playerProvider;
    @Owned protected PlayerConfigService playerConfigService;
    @Owned protected HttpService httpService;
    @Owned private HttpService.RequestHandler httpRequestHandler;
    @Owned protected MediagenService mediagenService;
    @Owned protected MediaRssService mediaRssService;
    @Owned protected RetryThrottler retryThrottler;
    /**
     * Field initializers run before the subclass constructor body, so getMainThreadExecutor is
     * called while the subclass is still uninitialized. Delegate failures are reported to the
     * error handler as NONFATAL GENERAL_ERROR exceptions carrying the global properties.
     */
    @Owned
    protected final RegisteringRepeater<VMNPlayerContext.Delegate> repeater = new RegisteringRepeater<>(VMNPlayerContext.Delegate.class, getMainThreadExecutor(),
            error -> getErrorHandler().fail(exceptionWithContext(ErrorCode.GENERAL_ERROR, error).addMessage("Delegate failed while processing PlayerContext messages").setLevel(PlayerException.Level.NONFATAL)));
    @Owned private final ReflectiveCloser disposer = new ReflectiveCloser(this);
    private String advertisingId;
    private final int playerBufferDepth;
    /**
     * Keyed by clip, holding the latest signal registered for it; preparing the same clip again
     * replaces the earlier entry.
     */
    @Owned private final Map<VMNClip, SignallingReference<PlayerException>> clipExceptionSignalMap = new HashMap<>();
    @Owned protected final AutomaticCloser automaticCloser = new AutomaticCloser();
    private final Properties globalProperties = new Properties();
    /**
     * The pool is created on the first getBackgroundExecutor call. Its threads are named from
     * "VMNPlayerProcessor" and this instance's identity hash, e.g. "VMNPlayerProcessor-12345678",
     * so pools of different contexts can be told apart.
     */
    @Owned private final Lazy<SignallingExecutor> playerBackgroundProcessingExecutor =  Functional.lazy(() -> SignallingExecutors.signallingExecutor(Executors.newCachedThreadPool(new NamedThreadFactory(Executors.defaultThreadFactory(), String.format("%s-%s", "VMNPlayerProcessor", System.identityHashCode(this))))));
    private final UUID userSessionId = UUID.randomUUID();
    @Owned private final JavaTimeSource timeSource = Time.javaTimeSource();
    @Owned private final InstrumentationService instrumentationService = new InstrumentationService(timeSource);
    @Owned private final Singleton<AuthBridge> authBridge;


    /**
     * authBridge must be non-null (requireArgument rejects it otherwise). The provider's
     * maintenance updater drives the automatic closer, and its progress updater feeds the
     * instrumentation service, so both start receiving updates from construction on.
     */
    protected JavaPlayerContext(PlayerProvider playerProvider, AuthBridge authBridge, String advertisingId, int playerBufferDepth) {
        this.playerProvider = playerProvider;
        this.advertisingId = advertisingId;
        this.playerBufferDepth = playerBufferDepth;
        this.authBridge = Functional.singleton(Utils.requireArgument("authBridge", authBridge));
        this.playerProvider.setAutomaticCloser(this.automaticCloser);
        playerProvider.providePlayerMaintenanceUpdater().registerDelegate(this.automaticCloser);
        playerProvider.providePlayerProgressUpdater().registerDelegate(instrumentationService);
    }

    public PlayerProvider getPlayerProvider() {
        return playerProvider;
    }

    public final CollectionMonitor getCollectionMonitor() {
        return playerProvider.provideCollectionMonitor();
    }

    public final ErrorHandler getErrorHandler() {
        return playerProvider.provideErrorHandler();
    }

    /**
     * Every exception built here carries the context-wide global properties, so later additions to
     * them show up in subsequently created exceptions.
     */
    public PlayerException exceptionWithContext(ErrorCode code, Throwable e) {
        return PlayerException.make(code, e, globalProperties);
    }

    public AuthBridge getAuthBridge() {
        return authBridge.get();
    }

    public SignallingExecutor getBackgroundExecutor() {
        return playerBackgroundProcessingExecutor.get();
    }

    /**
     * Built on first call. The anonymous handler captures the throttler from getRetryThrottler, so
     * it and later getRetryThrottler calls share one instance, and every request goes through it
     * keyed by the request URI before reaching a URL-connection handler.
     */
    public HttpService.RequestHandler getHttpRequestHandler() {
        if (httpRequestHandler == null) {
            httpRequestHandler = new HttpService.RequestHandler() {
                private final RetryThrottler retryThrottler = getRetryThrottler();
                private final HttpService.RequestHandler delegate = new UrlConnectionRequestHandler();

                @Override public HttpService.Response handleRequest(HttpService.Request request) {
                    return retryThrottler.throttle(request.uri, () -> delegate.handleRequest(request));
                }
            };
        }
        return httpRequestHandler;
    }

    public RetryThrottler getRetryThrottler() {
        if (retryThrottler == null) {
            // Created on first use with a two-second setting and kept for the life of the context.
            retryThrottler = new RetryThrottler(2, TimeUnit.SECONDS);
        }
        return retryThrottler;
    }

    public HttpService getHttpService() {
        if (httpService == null) {
            // Wraps the throttled request handler; the RSS, mediagen and config services all
            // receive this same instance.
            httpService = new HttpService(getHttpRequestHandler());
        }
        return httpService;
    }

    public MediaRssService getMediaRssService() {
        if (mediaRssService == null) {
            // getPlayerResources is abstract, so the subclass must be able to supply resources
            // when this is first called.
            mediaRssService = new MediaRssService(getHttpService(), getPlayerResources());
        }
        return mediaRssService;
    }

    public MediagenService getMediagenService() {
        if (mediagenService == null) {
            // Combines the provider's mediagen parser and system services with the shared HTTP
            // service and the player resources.
            mediagenService = new MediagenService(playerProvider.provideMediagenParser(), getHttpService(), playerProvider.provideSystemServices(), getPlayerResources());
        }
        return mediagenService;
    }

    public PlayerConfigService getPlayerConfigService() {
        if (playerConfigService == null) {
            // The provider's internet flag is read once, when the config service is created; later
            // changes are not passed on. The background pool is also created here if it does not
            // exist yet.
            playerConfigService = new PlayerConfigServiceImpl(getHttpService(), getPlayerResources(), getBackgroundExecutor(), playerProvider.isInternetEnabled());
        }
        return playerConfigService;
    }

    public String getAdvertisingId() {
        return advertisingId;
    }

    public void setAdvertisingId(String id) {
        advertisingId = id;
    }

    public int getBufferDepth() {
        return playerBufferDepth;
    }

    /**
     * Returns a function that looks up the exception signal registered in this context for a clip.
     *
     * @return a function that returns the clip's exception signal, or null if none is registered.
     */
    Function<VMNClip, SignallingReference<PlayerException>> getClipExceptionSignalFinder() {
        // The function reads the live map, so clips registered after it is handed out are still
        // found; unknown clips yield null.
        Map<VMNClip, SignallingReference<PlayerException>> s = clipExceptionSignalMap;
        return s::get;
    }

    /**
     * Prepares the playable equivalent of the clip at the given position within the content item,
     * registers an exception signal for it and notifies the delegates.
     *
     * @param prepared the prepared content item the clip is played in.
     * @param position the position within the item for which to seek to once the clip becomes active.
     * @param item the content item the clip belongs to.
     * @param extras additional properties to pass from the media to the player.
     * @return the controller of the prepared playable clip.
     */
    PlayableClipController prepareClipForItem(final PreparedContentItem prepared, PlayheadPosition position, VMNContentItem item, PropertyProvider extras) {
        // The position is resolved against the item to find its clip, and its offset in
        // milliseconds becomes the start offset of the playable clip.
        PlayheadPosition.Indexed indexedPosition = position.asIndexed(item);
        VMNClip clip = item.getClipContaining(indexedPosition);
        // A null value means no load error has been recorded for this clip yet.
        SignallingReference<PlayerException> exceptionSignal = new SignallingReference<>(null);
        clipExceptionSignalMap.put(clip, exceptionSignal);

        // The listener forwards manifest and bitrate events as milestones on the instrumentation
        // session for the prepared item and records loader failures on exceptionSignal.
        PlayableClipController newClip = playerProvider.providePlayableClip(clip, new Properties(extras), indexedPosition.getOffset(TimeUnit.MILLISECONDS), getBufferDepth(), new SampleSourceListener() {

            @Override public void hlsManifestRequested() {
                getInstrumentationService().sessionFor(prepared).with(s -> s.milestoneReached(HlsMasterManifestRequested));
            }

            @Override public void hlsManifestReceived(RenditionAlternatives alternatives, double maxFrameRate, boolean has1080p) {
                // The received milestone carries the rendition set, the maximum frame rate and the
                // 1080p flag under this class's property keys.
                getInstrumentationService().sessionFor(prepared).with(s -> s.milestoneReached(HlsMasterManifestReceived, new Properties().put(AttainableRenditionsKey, alternatives).put(RenditionMaxFrameRateKey, maxFrameRate).put(Has1080pKey, has1080p)));
            }

            @Override public void bitrateChanged(int bps) {
                // Each bitrate change is recorded as a VideoQualityChanged milestone with the new
                // average in bits per second.
                getInstrumentationService().sessionFor(prepared).with(s -> s.milestoneReached(VideoQualityChanged, new Properties().put(AverageBitrateBpsKey, bps)));
            }

            @Override
            public void loadErrorOccurred(IOException exception, Optional<URI> offending, PropertyProvider loaderState) {
                // a critical error already recorded is never replaced
                PlayerException currentException = exceptionSignal.get();
                if (currentException != null && currentException.getLevel() == PlayerException.Level.CRITICAL) {
                    return;
                }

                // A missing CriticalFailureKey counts as false, giving NONFATAL; a NONFATAL
                // exception already on the signal is overwritten by any later error.
                PlayerException.Level level = loaderState.get(ExoProvider.CriticalFailureKey).orElse(false) ? PlayerException.Level.CRITICAL : PlayerException.Level.NONFATAL;
                // The exception copies the loader state and adds the clip, the offending URI, the
                // mediagen URL and the rendition source. Absent optional values are stored as
                // null.
                exceptionSignal.set(PlayerException.make(determineErrorCode(loaderState, exception),
                        exception,
                        new Properties(loaderState).put(VMNVideoPlayerImpl.CurrentSegmentKey, clip)
                                                   .put(PlayerException.ErrorUriKey, offending.orElse(null))
                                                   .put(MediagenService.MediagenUrlKey, clip.getMediagenURL().orElse(null))
                                                   .put(VMNVideoPlayerImpl.VideoRenditionUriKey, clip.getRendition().getSource()))
                                       .setLevel(level)
                                       .addMessage("Error occurred while loading media data from the sample source."));

            }

            private ErrorCode determineErrorCode(PropertyProvider loaderState, IOException exception) {
                return loaderState.get(ExoProvider.FailedClipUriKey).transform(uri -> {
                    try {
                        String filename = URI.create(uri).getPath();
                        // With no '/' in the path, lastIndexOf returns -1 and the whole path is
                        // kept. A URI without a path makes getPath null, and the resulting
                        // exception is caught below.
                        filename = filename.substring(filename.lastIndexOf('/') + 1).toLowerCase();
                        if (filename.contains(ClipUriIdentifier.MASTER.getValue())) {
                            return PlayableClip.MasterM3u8RequestError;
                        } else if (filename.contains(ClipUriIdentifier.PLAYLIST.getValue())) {
                            return PlayableClip.PlaylistM3u8RequestError;
                        } else if (filename.contains(ClipUriIdentifier.CHUNKS.getValue())) {
                            return PlayableClip.ChunkRequestError;
                        } else {
                            PLog.e(TAG, "Unidentified error occurred while loading media data from the sample source. Sending PlaylistM3u8RequestError as replacement. " + exception);
                        }
                    } catch (Exception ex) {
                        PLog.e(TAG, "Unidentified error occurred while loading media data from the sample source. Sending PlaylistM3u8RequestError as replacement. " + ex);
                    }
                    return PlayableClip.PLAYBACK_ERROR;
                }).orElse(PlayableClip.PLAYBACK_ERROR);
            }
        });
        // Delegates are invoked through the repeater, which was built with the main-thread
        // executor. clipPrepared is sent before clipPreloaded, each with the new controller.
        repeater.get().clipPrepared(prepared, newClip);
        repeater.get().clipPreloaded(item, newClip);
        return newClip;
    }

    public Supplier<Calendar> timeSupplier() {
        // Each call creates a new Calendar set to the current time in the default time zone and
        // locale.
        return () -> Calendar.getInstance();
    }

    public UUID getUserSessionId() {
        // Generated randomly once per context instance and constant for its lifetime.
        return userSessionId;
    }

    public InstrumentationService getInstrumentationService() {
        return instrumentationService;
    }

    public InstrumentationSessionFinder getInstrumentationSessionFinder() {
        // Returns the same object as getInstrumentationService, exposed only through its
        // session-lookup interface.
        return instrumentationService;
    }

    public Properties getGlobalProperties() {
        return globalProperties;
    }

    @Override
    public void registerDelegate(VMNPlayerContext.Delegate delegate) {
        // Registered delegates receive the clipPrepared and clipPreloaded notifications sent from
        // prepareClipForItem.
        repeater.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(VMNPlayerContext.Delegate delegate) {
        repeater.unregisterDelegate(delegate);
    }

    @Override
    public void close() {
        // Disposal is handled entirely by the reflective closer built over this instance.
        disposer.close();
    }

    /**
     * Also used by the repeater field initializer, so it is called during construction of this
     * base class.
     */
    public abstract SignallingExecutor getMainThreadExecutor();

    /**
     * Called whenever the media RSS, mediagen or player-config service is first created.
     */
    public abstract PlayerResources getPlayerResources();
}
