/*
 * Connects FreeWheel ad handling to a player context and its players. bindPlugin returns the
 * plugin already registered with the context, or builds a FreewheelModule and a new plugin and
 * registers that. When Moat is on, it first starts Moat and registers the tracker extension. The
 * constructor registers two delegates through delegateManager: one resolves each prepared item's
 * data, then its ad config, and copies the ad server details into the item's instrumentation
 * session. The other re-reports ad-related errors under FREEWHEEL_ERROR. playerCreated gives each
 * player a binding with a factory for per-clip bindings, and close ends the delegate
 * registrations.
 */
package com.quadafen.android.freewheel.impl;

import android.support.annotation.Nullable;

import com.moat.analytics.mobile.via.FWTrackerManager;
import com.moat.analytics.mobile.via.MoatAnalytics;
import com.moat.analytics.mobile.via.MoatOptions;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.R;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.VMNPlayerPluginBase;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerContext;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.MGID;
import com.quadafen.functional.Consumer2;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;

import java.io.File;
import java.net.URI;

import tv.freewheel.extension.ExtensionManager;
import tv.freewheel.utils.Logger;

public class FreewheelPlugin extends VMNPlayerPluginBase<FreewheelPluginController> {
    @Deprecated
    public static final ErrorCode FREEWHEEL_ERROR = new ErrorCode("FREEWHEEL_ERROR", "Error in Freewheel component", R.string.freewheel_error);
    /**
     * The simple name of this class is the key used when registering the tracker extension with
     * ExtensionManager, which happens only when Moat is enabled.
     */
    public static final Class FWTrackerManagerClass = FWTrackerManager.class;
    public static final String FWTrackerManagerName = FWTrackerManagerClass.getSimpleName();
    private final String TAG = Utils.generateTagFor(this);
    @Owned
    private final DelegateManager delegateManager = new DelegateManager();

    @Owned
    private final FreewheelModule module;
    final ErrorHandler errorHandler;
    final InstrumentationSessionFinder instrumentationSessionFinder;
    /**
     * Starts as null and changes only through setLastAssetId; nothing in this class reads it
     * except the getter.
     */
    private String lastAssetId;
    private final boolean skipPreroll;
    private final boolean moatEnabled;
    @Owned
    private final AdHolidayCounter adHolidayCounter;

    /**
     * Captures the module once. Each factory call then builds a PlayerClipBinding that combines
     * the per-clip arguments with this player's objects, the module's main-thread executor and
     * this plugin.
     */
    FreewheelPlayerBinding.PlayerClipBindingFactory createPlayerClipBinding(final VMNVideoPlayer player,
                                                                            final PlayerPluginManager pluginManager,
                                                                            final VMNPlayerDelegate delegate,
                                                                            final ErrorHandler errorHandler) {
        final FreewheelModule module = getModule();
        return (data, item, adConfig, actions, binding) -> new PlayerClipBinding(module,
                module.getParent().getInstrumentationSessionFinder(),
                module.getParent().getMainThreadExecutor(), data,
                item, adConfig, actions, player, FreewheelPlugin.this,
                pluginManager, binding, delegate, errorHandler);
    }

    /**
     * Same as the four-argument form, with no cause attached.
     */
    static PlayerException makeWarning(final ErrorCode errorCode, final String message, final PropertyProvider propertyProvider) {
        return makeWarning(errorCode, message, null, propertyProvider);
    }

    static PlayerException makeWarning(final ErrorCode errorCode, final String message, final RuntimeException cause, final PropertyProvider propertyProvider) {
        // Marking the exception NONFATAL reports it as a warning instead of a failure that stops
        // playback.
        return PlayerException.make(errorCode, cause, propertyProvider).setLevel(PlayerException.Level.NONFATAL).addMessage(message);
    }

    /**
     * A9 registration happens only when a key is given. The ad holiday counter keeps its data in a
     * file under the app cache directory and works on the parent's background executor.
     */
    FreewheelPlugin(final FreewheelModule module, final boolean skipPreroll, final boolean moatEnabled, @Nullable final String amazonA9Key) {
        super(module.getParent().getAppContext());
        this.module = module;
        errorHandler = module.getParent().getErrorHandler();
        instrumentationSessionFinder = module.getParent().getInstrumentationSessionFinder();
        if (amazonA9Key != null) {
            AmazonA9AdLoader.register(appContext, amazonA9Key);
        }
        this.skipPreroll = skipPreroll;
        this.moatEnabled = moatEnabled;
        adHolidayCounter = new AdHolidayCounter(new File(appContext.getCacheDir(), "adHolidayTimerCache"),
                module.getParent().getBackgroundExecutor());
        Logger.setLogLevel(5);

        delegateManager.register(module.getParent(), new VMNPlayerContext.DelegateBase() {
            @Override
            public void contentPrepared(final PreparedContentItem preparedContentItem) {
                // If the ad config's user-system url is malformed, URI.create throws inside
                // consumer.accept. That exception is caught in the inner handler and reported as a
                // "Failed to process ad config" warning, and the remaining properties are not set.
                whenItemAndAdConfigAreCompleted(preparedContentItem, (data, adConfig) ->
                     instrumentationSessionFinder.sessionFor(data).with(s -> {
                         s.setProperty(InstrumentationSession.AdServiceUrlKey, URI.create(adConfig.getUserSystem().url));
                         s.setProperty(InstrumentationSession.AdUserProfileKey, adConfig.getUserSystem().profile);
                         s.setProperty(InstrumentationSession.AdNetworkIdKey, Integer.toString(adConfig.getNetworkId()));
                     }));
            }

            // Work happens in two asynchronous stages: the consumer runs only after the item data
            // and then its ad config have both been delivered.
            private void whenItemAndAdConfigAreCompleted(final PreparedContentItem preparedContentItem, final Consumer2<PreparedContentItem.Data, AdConfig> consumer) {
                preparedContentItem.getData().notify(dataSupplier -> {
                    final PreparedContentItem.Data data;
                    // A data supplier that throws means the item failed to prepare. Nothing is
                    // reported here, because there is no data to look up an ad config for.
                    try {
                        data = dataSupplier.get();
                    } catch (final RuntimeException e) {
                        // No item data, so no ad config to look up
                        return;
                    }
                    try {
                        // A synchronous throw from obtainAdConfig is caught by the outer handler
                        // ("Failed to obtain ad config"). A failure delivered later through the
                        // supplier is caught by the inner handler ("Failed to process ad config").
                        module.obtainAdConfig(data).notify(adConfigSupplier -> {
                            try {
                                adConfigSupplier.get().with(adConfig -> {
                                    consumer.accept(data, adConfig);
                                });
                            } catch (final RuntimeException e) {
                                errorHandler.fail(makeWarning(VMNVideoPlayer.AD_CONFIG_ERROR, "Failed to process ad config", e, preparedContentItem.getProperties()));
                            }
                        });
                    } catch (final RuntimeException e) {
                        errorHandler.fail(makeWarning(VMNVideoPlayer.AD_CONFIG_ERROR, "Failed to obtain ad config", e, preparedContentItem.getProperties()));
                    }
                });
            }
        });

        // Re-reports the four ad error codes under FREEWHEEL_ERROR, keeping the original level,
        // message and properties; the new RuntimeException is a placeholder cause. Because
        // FREEWHEEL_ERROR is not among the four codes, the re-reported exception does not trigger
        // this listener again.
        delegateManager.register(errorHandler, playerException -> {
            if (playerException.getErrorCode() == VMNVideoPlayer.GENERAL_AD_ERROR
                    || playerException.getErrorCode() == VMNVideoPlayer.AD_CONFIG_ERROR
                    || playerException.getErrorCode() == VMNVideoPlayer.AD_PLAYBACK_ERROR
                    || playerException.getErrorCode() == VMNVideoPlayer.AD_REQUEST_HARD_TIMEOUT) {
                errorHandler.fail(PlayerException.make(FREEWHEEL_ERROR, new RuntimeException(), playerException.getProperties())
                        .setLevel(playerException.getLevel())
                        .addMessage(playerException.getMessage()));
            }
        });
    }

    /**
     * If a FreewheelPlugin is already registered, it is returned as is, and the other arguments
     * are ignored. The Moat and A9 setup therefore runs only for the first plugin built for a
     * context.
     */
    public static FreewheelPlugin bindPlugin(final AndroidPlayerContext parent,
                                             final HandleClicks handleClicks,
                                             final boolean skipPreroll,
                                             final boolean moatEnabled,
                                             @Nullable final String amazonA9Key) {
        return parent.findPlugin(FreewheelPlugin.class)
                .orElseGet(() -> constructNewFreewheelPlugin(parent, handleClicks, skipPreroll, moatEnabled, amazonA9Key));
    }

    protected static FreewheelPlugin constructNewFreewheelPlugin(final AndroidPlayerContext parent,
                                                                 final HandleClicks handleClicks,
                                                                 final boolean skipPreroll,
                                                                 final boolean moatEnabled,
                                                                 @Nullable final String amazonA9Key) {
        // Moat is started and the extension registered before the module and plugin are created.
        if (moatEnabled) {
            MoatOptions moatOptions = new MoatOptions();
            moatOptions.loggingEnabled = true;
            MoatAnalytics.getInstance().start(moatOptions, parent.getAppContext());
            ExtensionManager.registerExtension(FWTrackerManagerName, FWTrackerManagerClass);
        }

        final FreewheelModule freewheelModule = new FreewheelModule(
                parent,
                parent.getPerSecondUpdater(),
                handleClicks == HandleClicks.FREEWHEEL);
        final FreewheelPlugin freewheelPlugin = new FreewheelPlugin(freewheelModule, skipPreroll, moatEnabled, amazonA9Key);
        // Registering the plugin is what lets a later bindPlugin call find this instance instead
        // of building another.
        parent.registerPlugin(freewheelPlugin);
        return freewheelPlugin;
    }

    public boolean hasMoatEnabled() {
        return moatEnabled;
    }

    @Nullable
    String getLastAssetId() {
        return lastAssetId;
    }

    void setLastAssetId(@Nullable final String lastAssetId) {
        this.lastAssetId = lastAssetId;
    }

    public AdHolidayCounter getAdHolidayCounter() {
        return adHolidayCounter;
    }

    public FreewheelModule getModule() {
        return module;
    }

    @Override
    public FreewheelPlayerBinding playerCreated(final VMNVideoPlayerImpl videoPlayer, final VMNPlayerDelegate perClipDelegate, final PlayerPluginManager pluginManager) {
        // The repeater sends controller delegate callbacks on the main-thread executor. A listener
        // that throws is reported as a NONFATAL GENERAL_ERROR with the player's context, so one
        // bad listener does not fail playback.
        return new FreewheelPlayerBinding(this, perClipDelegate, videoPlayer, pluginManager,
                module.getParent().getMainThreadExecutor(), new RegisteringRepeater<>(FreewheelPluginController.Delegate.class,
                module.getParent().getMainThreadExecutor(), t -> errorHandler.fail(videoPlayer.exceptionWithContext(ErrorCode.GENERAL_ERROR, t)
                .addMessage("Listener failure while processing Freewheel callback").setLevel(PlayerException.Level.NONFATAL))),
                createPlayerClipBinding(videoPlayer, pluginManager, perClipDelegate, errorHandler));
    }

    public boolean willSkipPreroll() {
        return skipPreroll;
    }

    @Override
    public void close() {
        // Only delegateManager is closed here, which ends the two delegates registered in the
        // constructor.
        PLog.i(TAG, "Closing");
        delegateManager.close();
    }

    public static String shortenMGID(final MGID mgid) {
        return shortenMGID(mgid.asString());
    }

    /**
     * For "mgid:arc:video:example.com:abc-123", both ":arc:" and a last colon are found, so
     * "abc-123" is returned. For "mgid:uma:video:example.com:42", there is no ":arc:", so the
     * whole string is returned unchanged. The check needs colons on both sides of "arc".
     */
    public static String shortenMGID(final String mgidString) {
        final int lastColonIndex = mgidString.lastIndexOf(':');
        final int arcIndex = mgidString.indexOf(":arc:");
        return lastColonIndex == -1 || arcIndex == -1 ? mgidString : mgidString.substring(lastColonIndex + 1);
    }

    /**
     * Shared-MGID configs get the shortened id; all others get the full MGID string.
     */
    static String transformAssetId(final AdConfig adConfig, final MGID mgid) {
        return adConfig.useSharedMgid() ? shortenMGID(mgid) : mgid.asString();
    }

    /**
     * Chooses who handles ad clicks. constructNewFreewheelPlugin compares against FREEWHEEL
     * directly rather than reading freewheelHandles; the two give the same result for both
     * constants.
     */
    public enum HandleClicks {
        APPLICATION(false), FREEWHEEL(true);

        public final boolean freewheelHandles;

        HandleClicks(final boolean freewheelHandles) {
            this.freewheelHandles = freewheelHandles;
        }
    }
}
