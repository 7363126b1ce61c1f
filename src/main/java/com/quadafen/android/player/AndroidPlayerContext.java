/*
 * Acts as the Android entry point that turns a shared player context into video players and
 * prepared content. Static setup applies process-wide HTTP settings, and buildPlayer returns a
 * builder whose build fills in defaults, then wires a control thread, content player, delegate
 * repeater and plugin manager into a VMNVideoPlayerImpl. prepareSession creates per-session
 * properties and a ContentLoader, announces the prepared item to delegates, then loads on the
 * background executor. Registered plugins sit in one set held by the context and handed to each
 * player's plugin manager, while device and app details come from lazily created
 * AndroidPlayerResources.
 */
package com.quadafen.android.player;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.concurrent.LooperExecutorWrapper;
import com.quadafen.android.concurrent.SelfLooperExecutor;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.megabeacon.MegaBeaconPlugin;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.concurrent.FutureStream;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingExecutors;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.net.ConnectionType;
import com.quadafen.player.SpinnerController;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public class AndroidPlayerContext extends JavaPlayerContext {
    /**
     * Global property key under which the constructor stores the non-live buffer cap, so code
     * reading global properties can find it.
     */
    public static final PropertyProvider.Key<Integer> BufferCapKey = new PropertyProvider.Key<>(AndroidPlayerContext.class, "BufferCapKey");

    static {
        // Static setup runs once per class load and changes process-wide state: on API 16 and
        // below HTTP keep-alive is turned off for every connection, not only this player's.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            PLog.w("AndroidPlayerContext.class", "Android API 16 and below has a bug with SSL socket reuse.  Disabling keepalive for this platform");
            System.setProperty("http.keepAlive", "false");
        }
        // Installs an in-memory CookieManager as the process default so HttpURLConnection requests
        // keep and resend cookies; it replaces any default set earlier.
        CookieHandler.setDefault(new CookieManager());
    }

    /**
     * Inner builder tied to this context; any option left unset stays null and is filled in by
     * createVideoPlayer with the main looper, auto-play on and off-screen rendering off.
     */
    public class PlayerBuilder {
        private Looper responseLooper;
        private Boolean autoPlay;
        private Boolean offScreenRender;

        public PlayerBuilder autoPlay(Boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }
        public PlayerBuilder offScreenRender(Boolean offScreenRender) {
            this.offScreenRender = offScreenRender;
            return this;
        }
        public PlayerBuilder responseLooper(Looper responseLooper) {
            this.responseLooper = responseLooper;
            return this;
        }
        /**
         * Each call builds a new player from the current option values, so one builder can make
         * several players.
         */
        public VMNVideoPlayerImpl build() {
            return createVideoPlayer(responseLooper, autoPlay, offScreenRender);
        }
    }

    private final String TAG = Utils.generateTagFor(this);
    private final Application appContext;
    /**
     * Created on demand by getPlayerResources; protected, so a subclass that sets it first gets
     * its own value returned instead.
     */
    @Owned
    protected PlayerResources playerResources;
    /**
     * A HashSet, so adding a plugin equal to one already present has no effect and iteration order
     * is not registration order.
     */
    private final Set<VMNPlayerPlugin<?>> plugins = new HashSet<>(5);

    /**
     * The buffer cap goes both to the superclass and into global properties under BufferCapKey;
     * with videoPerfMeasureOn the MegaBeacon plugin is bound to this context during construction.
     */
    @Deprecated
    public AndroidPlayerContext(Application application,
                                String mpxToken,
                                AuthBridge authBridge,
                                int nonLiveBufferCap,
                                PlayerProvider plaP,
                                boolean videoPerfMeasureOn) {
        super(plaP, authBridge, mpxToken, nonLiveBufferCap);
        getGlobalProperties().put(BufferCapKey, nonLiveBufferCap);
        this.appContext = application;
        if(videoPerfMeasureOn) {
            MegaBeaconPlugin.bindPlugin(this, "vidperf-qa");
        }
    }

    /**
     * Only wraps the arguments in a session builder; nothing is registered with the context.
     */
    public VMNContentSession.Builder buildSession(MGID mgid, String value, boolean flag) {
        return new VMNContentSession.Builder(mgid, value, flag);
    }

    public PlayerBuilder buildPlayer() {
        return new PlayerBuilder();
    }

    /**
     * Nulls are replaced with defaults first, e.g. build() after only autoPlay(false) gives
     * main-looper callbacks, no auto-play and no off-screen rendering. Each player gets its own
     * control thread, spinner controller and delegate repeater.
     */
    private VMNVideoPlayerImpl createVideoPlayer(Looper delegateLooper, Boolean autoPlay, Boolean offScreenRender) {
        delegateLooper = Utils.withDefault(delegateLooper, Looper.getMainLooper());
        autoPlay = Utils.withDefault(autoPlay, Boolean.TRUE);
        offScreenRender = Utils.withDefault(offScreenRender, Boolean.FALSE);
        final ErrorHandler errorHandler = getErrorHandler();
        final LooperExecutor controlThread = createPlayerControlThread();
        final SpinnerController spinnerController = new SpinnerController();
        final PlayableClipContentPlayer contentPlayer =
                new PlayableClipContentPlayer(
                        controlThread,
                        errorHandler,
                        offScreenRender,
                        spinnerController,
                        playerProvider.providePreloadPredicate(),
                        getClipExceptionSignalFinder(),
                        playerProvider.eventThread());

        // delegate callbacks are delivered on the response looper
        final RegisteringRepeater<VMNPlayerDelegate> repeater =
                new RegisteringRepeater<>(VMNPlayerDelegate.class,
                                          new LooperExecutorWrapper(delegateLooper),
                                          (error) -> {
                 // A failing delegate callback is reported at NONFATAL level, unlike uncaught
                 // control-thread errors, which are FATAL.
                 errorHandler.fail(
                         exceptionWithContext(ErrorCode.GENERAL_ERROR, error)
                     .addMessage("Failure in VMNVideoPlayer delegate receiver")
                     .setLevel(PlayerException.Level.NONFATAL)
                 );
               }
        );

        // One scheduler is fetched here and shared by the player and every error slate presenter
        // it creates.
        final Scheduler mainThreadScheduler = playerProvider.provideMainSchedulerSupplier().get();

        // The plugin manager is passed as a factory taking the player, since it needs the instance
        // being constructed; it gets this context's plugin set and the per-player repeater's
        // proxy.
        final VMNVideoPlayerImpl result = new VMNVideoPlayerImpl(
                                    playerProvider.provideSystemServices(),
                                    contentPlayer,
                                    controlThread,
                                    getInstrumentationService(),
                                    errorHandler,
                                    mainThreadScheduler,
                                    repeater,
                                    (view, signal) -> playerProvider.provideErrorSlatePresenter(view, signal, mainThreadScheduler),
                                    (player) -> new PlayerPluginManager(player, controlThread,
                                                            plugins, repeater.get(), errorHandler),
                                    autoPlay, spinnerController,
                                    getGlobalProperties());

        // Announces the new player through the context-level repeater field rather than the
        // per-player local, so listeners registered on the context hear about it.
        this.repeater.get().playerInitialized(result);
        return result;
    }

    /**
     * Returns at once while content loads on the background executor; the clip factory lambda
     * reuses the same properties object for every clip it prepares.
     */
    public PreparedContentItem prepareSession(final VMNContentSession session) {
        // properties are shared between the content loader, the prepared item and its clips
        final Properties properties = new Properties(getGlobalProperties());

        final ContentLoader contentLoader = new ContentLoader(
        		properties,
                getBackgroundExecutor(),
                getAuthBridge(),
                getPlayerConfigService(),
                getMediaRssService(),
                getMediagenService(),
                getErrorHandler()
        );

        final PreparedContentItem result =
            new VMNPreparedContentItem(session, contentLoader, properties,
                (preparedItem, playhead, contentItem) -> {
                    return prepareClipForItem(preparedItem, playhead, contentItem, properties);
                });

        // The instrumentation session gets its own copy of global properties rather than the set
        // shared by the loader and item.
        final InstrumentationSession instrumentation = getInstrumentationService().newSession(
                getUserSessionId(),
                result,
                // Instantiate individual instrumentation session properties.
                new Properties(getGlobalProperties())
        );
        // Delegates hear contentPrepared and the contentPreloaded hook is attached before the load
        // is submitted, so both happen ahead of any loading work.
        repeater.get().contentPrepared(result);
        FutureStream.stream(contentLoader.getFutureContentItem()).after(
                (contentItem) -> repeater.get().contentPreloaded(contentItem)
        );
        getBackgroundExecutor().submit(() -> contentLoader.load(session, instrumentation));
        return result;
    }

    /**
     * Each call starts a new looper thread; an uncaught exception on it is reported as FATAL with
     * the thread's name in the message.
     */
    public LooperExecutor createPlayerControlThread() {
        return new SelfLooperExecutor(
                "controlThread",
                getCollectionMonitor(),
                (thread, e) -> {
                    getErrorHandler().fail(
                            exceptionWithContext(ErrorCode.GENERAL_ERROR, e)
                    .addMessage("On control thread " + thread.getName())
                    .setLevel(PlayerException.Level.FATAL));
        });
    }

    public void registerPlugin(final VMNPlayerPlugin<?> plugin) {
        PLog.i(TAG, "Registering plugin " + plugin);
        plugins.add(plugin);
    }

    /**
     * Matches the exact runtime class, so an instance of a subclass of lookupType is not found;
     * the unchecked cast holds because the classes were compared equal.
     */
    public <T extends VMNPlayerPlugin<?>> Optional<T> findPlugin(final Class<T> lookupType) {
        for(VMNPlayerPlugin<?> p : plugins) {
            if(p.getClass().equals(lookupType)) {
                return Optional.of((T)p);
            }
        }
        return Optional.empty();
    }

    public Application getAppContext() {
        return appContext;
    }

    public Resources getResources() {
        return appContext.getResources();
    }

    @Override
    public PlayerResources getPlayerResources() {
        // Built on first call from the app's resources, its package name and a supplier that reads
        // the advertising id each time it is asked.
        if(null == playerResources) {
            playerResources = new AndroidPlayerResources(getResources(),
                                                        () -> getAdvertisingId(),
                                                        getAppContext().getPackageName());
        }
        return playerResources;
    }

    @Override
    public SignallingExecutor getMainThreadExecutor() {
        // A new executor is made on every call. Commands run inline when already on the main
        // thread, otherwise they are posted to its queue, so from a background thread execute
        // returns before the command runs.
        return SignallingExecutors.signallingExecutor(new Executor() {
           private final Handler handler = new Handler(Looper.getMainLooper());
            @Override
            public void execute(Runnable command) {
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    command.run();
                } else {
                    handler.post(() -> command.run());
                }
            }
        });
    }

    /**
     * This and the next two getters forward straight to the player provider without caching.
     */
    public final BandwidthEstimator getBandwidthEstimator() {
        return playerProvider.provideBandwidthEstimator();
    }
    public final Supplier<ConnectionType> getConnectionTypeSupplier() {
        return playerProvider.provideConnectionTypeSupplier();
    }

    public final Updater getPerSecondUpdater() {
        return playerProvider.providePlayerProgressUpdater();
    }
}
