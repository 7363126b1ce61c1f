/*
 * Ties one prepared clip to its FreeWheel ad context: the context comes from the ad policy, a
 * cuepoint set is built from the context's slot keys, and the slot found for a requested position
 * is played. playAdFor registers a temporary delegate that turns slot and instance events into
 * player delegate calls and instrumentation milestones. It then has the player run
 * bindControlsAndBlockForAdCompletion, which publishes an FWActiveSlot and waits for activeSlot to
 * become empty. That shared activeSlot is emptied by the constructor's long-lived delegate, by
 * interruptAd and by the wait's own finally block. Failures become nonfatal PlayerExceptions,
 * which are recorded and passed to the error handler.
 */
package com.quadafen.android.freewheel.impl;

import android.view.View;

import com.quadafen.android.concurrent.WeakHandler;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.PlayableContentController;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.instrumentation.AdSpecs;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.util.CuepointSet;
import com.quadafen.concurrent.BlockingReference;
import com.quadafen.concurrent.BlockingReferenceImpl;
import com.quadafen.concurrent.FutureStream;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.freewheel.ad.AdContextScoped;
import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ICreativeRendition;

/**
 * Implements SafeCloseable, and close should be called so that the cuepoint set, the owned closer
 * and the constructor's delegate registration are released.
 */
class PlayerClipBinding implements SafeCloseable {
    final String TAG = Utils.generateTagFor(this);

    @Owned
    private final ReflectiveCloser closer = new ReflectiveCloser(this);
    @Owned
    private final DelegateManager delegateManager = new DelegateManager();
    @Owned
    private final BlockingReference<Optional<FWActiveSlot>> activeSlot = new BlockingReferenceImpl<>(Optional.empty());

    /**
     * Holds the latest nonfatal failure from building cuepoints or playing an ad; a later failure
     * overwrites an earlier one.
     */
    private Optional<PlayerException> exception = Optional.empty();
    private final FreewheelModule module;
    final PreparedContentItem.Data data;
    private final PlayableClip playableClip;
    final AdConfig adConfig;
    final FreewheelPlugin plugin;
    private final PlayerPluginManager pluginManager;
    private final SignallingExecutor signallingExecutor;
    final FreewheelPlayerBinding freewheelPlayerBinding;
    final VMNPlayerDelegate playerDelegateRepeater;
    private final ErrorHandler errorHandler;
    /**
     * May be empty; every milestone report goes through with(), so nothing is reported when no
     * session was found for the data.
     */
    final Optional<InstrumentationSession> instrumentationSession;
    final VMNContentItem item;

    /**
     * Future ad context from the policy; the constructor (when Moat is enabled) and playAdFor call
     * get() on it, so both depend on the context being available.
     */
    @Owned
    private final SignallingFuture<FWAdContext> adContext;
    /**
     * Derived from adContext by the stream in the constructor; on failure the error handler is
     * told instead.
     */
    @Owned
    private final SignallingFuture<CuepointSet> adCuePoints;

    PlayerClipBinding(FreewheelModule module, InstrumentationSessionFinder iSessionFinder, SignallingExecutor signallingExecutor,
                      PreparedContentItem.Data data, PlayableClip playableClip,
                      AdConfig adConfig, AdPolicy policy, final VMNVideoPlayer player,
                      final FreewheelPlugin plugin, PlayerPluginManager pluginManager, FreewheelPlayerBinding freewheelPlayerBinding,
                      VMNPlayerDelegate delegateRepeater, ErrorHandler errorHandler)
    {
        PLog.i(TAG, "Building ad configuration for " + data.getContentItem());
        this.module = module;
        this.data = data;
        this.playableClip = playableClip;
        this.adConfig = adConfig;
        this.plugin = plugin;
        this.pluginManager = pluginManager;
        this.signallingExecutor = signallingExecutor;
        this.freewheelPlayerBinding = freewheelPlayerBinding;
        this.playerDelegateRepeater = delegateRepeater;
        this.errorHandler = errorHandler;
        this.instrumentationSession = iSessionFinder.sessionFor(data);
        this.item = data.getContentItem();

        // Long-lived listener: when a slot ends and it is the same object as the active one,
        // activeSlot is cleared before the slot is closed, which releases the waiting thread;
        // endings of any other slot are ignored.
        delegateManager.register(freewheelPlayerBinding, new FreewheelPluginController.DelegateBase() {
            @Override
            public void slotEnded(final FWAdSlot slot, boolean completed) {
                activeSlot.get().with(active -> {
                    if (active.getSlot() == slot) {
                        activeSlot.set(Optional.empty());
                        active.close();
                    }
                });
            }
        });

        PLog.i(TAG, "Preparing ads for " + playableClip);
        this.adContext = policy.obtainContextFor(data, playableClip, plugin.getLastAssetId());

        // Loading the tracker extension needs the native context, so this waits on the adContext
        // future during construction.
        if (plugin.hasMoatEnabled())
            this.adContext.get().getNativeContext().loadExtension(FreewheelPlugin.FWTrackerManagerName);

        // Turns the slot start keys into a cuepoint set and then attaches the player; any error is
        // turned into an AD_CONFIG_ERROR, recorded and reported rather than thrown from the
        // constructor.
        this.adCuePoints = FutureStream.stream(adContext)
                .transform(c -> policy.buildCuepointSet(c.getAdSlots().navigableKeySet(), freewheelPlayerBinding))
                .after(set -> set.setVideoPlayer(Optional.of(player)))
                .unstream(e -> {
                    PlayerException playerException = generateFreewheelError(VMNVideoPlayer.AD_CONFIG_ERROR, e, "Error occurred while generating cuepoint set");
                    this.exception = Optional.of(playerException);
                    errorHandler.fail(playerException);
                });
    }

    public Optional<FWActiveSlot> getActiveSlot() {
        return activeSlot.get();
    }

    /**
     * True only when the plugin allows skipping and the position equals the item's start position
     * exactly; any other position, even a close one, gives false.
     */
    boolean willSkipPreroll(TimePosition position) {
        return plugin.willSkipPreroll() && position.equals(item.getStartPosition());
    }

    /**
     *
     * @param url the String url address from an Ad
     * @return boolean of whether the Ad is an Amazon ad or not
     */
    static boolean isAmazonAd(String url) {
        // Null gives false; the match is case-insensitive and by substring, so an authority such
        // as "AMAZON-ADSYSTEM.COM:443" or any subdomain also matches.
        return url != null && url.toLowerCase().contains("amazon-adsystem.com");
    }

    /**
     * Runs on the calling thread; the per-call delegate is unregistered in the finally block, so
     * it receives slot events only until this method returns.
     */
    void playAdFor(final TimePosition position) {
        PLog.i(TAG, "Preparing ads for " + playableClip);
        final VMNClip clip = playableClip.getClip();
        instrumentationSession.with(session -> session.milestoneReached(InstrumentationSession.AdPlayRequested));
        DelegateManager manager = new DelegateManager();

        final FreewheelContentController controller = new FreewheelContentController();
        final Properties properties = new Properties(playableClip.getProperties());
        final FWAdContext context = adContext.get();

        try {
            manager.register(freewheelPlayerBinding, new FreewheelPluginController.DelegateBase() {
                // Collects one AdSpecs per ad instance of the current pod; it is copied when
                // reported, so the clear() at slot end does not change what was sent.
                List<AdSpecs> ads = new ArrayList<>();

                public void slotStarted(FWAdSlot slot) {
                    for (IAdInstance adInstance : slot.nativeSlot().getAdInstances()) {
                        AdSpecs.Builder builder = new AdSpecs.Builder();
                        ICreativeRendition rendition = adInstance.getActiveCreativeRendition();
                        AdInstance concreteAdInstance = (AdInstance) adInstance;

                        // Duration comes in seconds and is truncated to milliseconds, for example
                        // 15.5 becomes 15500.
                        builder.adId(adInstance.getAdId())
                                .durationMs((int) (adInstance.getDuration() * 1000))
                                .renditionCount(adInstance.getRenderableCreativeRenditions().size())
                                .creativeRenditionId(concreteAdInstance.creativeRenditionId)
                                .creativeId(concreteAdInstance.creative.creativeId);

                        // The parameter is parsed from its string form; a non-numeric value is
                        // logged and leaves the bitrate unset, while a missing value is skipped
                        // silently.
                        try {
                            Object bitrate = ((AdContextScoped) adInstance).getAdContext().getParameter(
                                    "desiredBitrate");
                            if (bitrate != null) {
                                builder.desiredBitrateKbps(Integer.parseInt(bitrate.toString())); // will be in kbps
                            }
                        } catch (NumberFormatException e) {
                            PLog.w(TAG, "Failed to parse desired bitrate from ad context");
                        }
                        // A null or empty wrapper type marks both flags false; otherwise each is a
                        // case-sensitive substring test, so a type containing both "vast" and
                        // "vpaid" sets both.
                        if (rendition.getWrapperType() == null || rendition.getWrapperType().isEmpty()) {
                            builder.isVast(false)
                                    .isVpaid(false);
                        } else {
                            builder.isVast(rendition.getWrapperType().contains("vast"))
                                    .isVpaid(rendition.getWrapperType().contains("vpaid"));
                        }

                        // Only the URL's authority is checked; a malformed URL makes URI.create
                        // throw, which the catch below turns into false, and a URL with no
                        // authority passes null to isAmazonAd, which also gives false.
                        String wrapperUrl = rendition.getWrapperURL();
                        try {
                            if (wrapperUrl != null) {
                                URI uri = URI.create(wrapperUrl);
                                builder.isAmazonVideoBiddingEnabled(isAmazonAd(uri.getAuthority()));
                            } else {
                                builder.isAmazonVideoBiddingEnabled(false);
                            }

                        } catch (RuntimeException e) {
                            PLog.e(TAG, "Failed to read wrapper url from ad rendition, amazonVideoBiddingEnabled defaulted to false. Exception: " + e);
                            builder.isAmazonVideoBiddingEnabled(false);
                        }

                        ads.add(builder.build());
                    }

                    // Each begin and end notification is sent twice, once with the prepared data
                    // and once with the content item.
                    playerDelegateRepeater.didBeginAds(data, slot.getCustomId());
                    playerDelegateRepeater.didBeginAds(item, slot.getCustomId());
                    instrumentationSession.with(session -> session.milestoneReached(InstrumentationSession.AdPodStarted, new Properties().put(InstrumentationSession.AdsKey, new ArrayList<>(ads))));
                }

                public void slotEnded(FWAdSlot slot, boolean completed) {
                    instrumentationSession.with(session -> session.milestoneReached(InstrumentationSession.AdPodEnded));
                    ads.clear();
                    // Only a completed slot records the position as watched and starts the ad
                    // holiday, using the configured time since the last ad in milliseconds.
                    if (completed) {
                        freewheelPlayerBinding.addWatchedAd(position);
                        plugin.getAdHolidayCounter().startAdHoliday(adConfig.getTimeSinceLastAd(), TimeUnit.MILLISECONDS);
                    }
                    // The ad bar is hidden whether or not the slot completed.
                    freewheelPlayerBinding.setAdBarVisibility(View.GONE);
                    playerDelegateRepeater.didEndAds(data, slot.getCustomId(), completed);
                    playerDelegateRepeater.didEndAds(item, slot.getCustomId(), completed);
                }

                public void instanceStarted(FWAdSlot slot, IAdInstance instance) {
                    freewheelPlayerBinding.setAdBarVisibility(View.VISIBLE);
                    playerDelegateRepeater.didBeginAdInstance(
                            data,
                            slot.getCustomId(),
                            String.valueOf(((AdInstance) instance).creative.creativeId)
                    );

                    playerDelegateRepeater.didBeginAdInstance(
                            item,
                            slot.getCustomId(),
                            String.valueOf(((AdInstance) instance).creative.creativeId)
                    );
                    instrumentationSession.with(session -> session.milestoneReached(InstrumentationSession.AdInstanceStarted));
                }

                public void instanceEnded(FWAdSlot slot, IAdInstance instance, boolean completed) {
                    // The context is refreshed before the end of the instance is reported.
                    context.update();
                    playerDelegateRepeater.didEndAdInstance(
                            data,
                            slot.getCustomId(),
                            String.valueOf(((AdInstance) instance).creative.creativeId),
                            completed
                    );

                    playerDelegateRepeater.didEndAdInstance(
                            item,
                            slot.getCustomId(),
                            String.valueOf(((AdInstance) instance).creative.creativeId),
                            completed
                    );
                    instrumentationSession.with(session -> session.milestoneReached(InstrumentationSession.AdInstanceEnded));
                }

                @Override
                public void playheadChanged(FWAdSlot slot, PlayheadChangeType type, long oldPosition, long newPosition) {
                    // Remaining seconds equal the expected duration (0 when unknown) minus
                    // newPosition in whole seconds; for a 30 s slot at 12500 ms, 30 - 12 = 18, and
                    // a negative result is shown as 0.
                    long duration = slot.getExpectedDurationInSeconds().orElse(0.0F).longValue();
                    long timeRemaining = duration - (newPosition / 1000);
                    freewheelPlayerBinding.updateRemainingTime(Math.round(Math.max(timeRemaining, 0)));

                    // Change types other than these three only update the remaining time.
                    switch (type) {
                        case Advanced:
                            playerDelegateRepeater.didProgressAd(oldPosition, newPosition);
                            break;
                        case Started:
                            playerDelegateRepeater.didPlayAd(newPosition);
                            break;
                        case Stopped:
                            playerDelegateRepeater.didStopAd(newPosition);
                            break;
                    }
                }
            });

            // The context is refreshed before the lookup; when no slot matches the position,
            // nothing plays and the method just unregisters its delegate.
            context.update();
            context.findSlotFor(position).with(slot -> {
                PLog.i(TAG, "Playing ad slot for " + clip + " at position " + position);
                // Play-when-ready is set first and then reverted if the player already holds a
                // critical exception, in which case no ad is bound.
                freewheelPlayerBinding.setPlayWhenReady(true);
                PlayerException e = freewheelPlayerBinding.getPlayer().getExceptionReference().get();
                if(e != null && e.getLevel() == PlayerException.Level.CRITICAL) {
                    freewheelPlayerBinding.setPlayWhenReady(false);
                    return;
                }

                // The player runs the binding with this controller, so the player reads position
                // and duration from the active ad slot through it.
                pluginManager.executeInPlayer(controller, player -> bindControlsAndBlockForAdCompletion(slot, properties, controller));
            });
        } catch (RuntimeException e) {
            PlayerException playerException = generateFreewheelError(VMNVideoPlayer.GENERAL_AD_ERROR, e,
                    String.format("Failed to play ad for %s at position %s ", clip, position));
            this.exception = Optional.of(playerException);
            errorHandler.fail(playerException);
        } finally {
            manager.close();
        }
    }

    /**
     * A main-looper handler and an event binder on the slot's native context are built per slot;
     * the caller stays here until the slot is cleared.
     */
    private void bindControlsAndBlockForAdCompletion(FWAdSlot slot, Properties properties, FreewheelContentController controller) {
        FWActiveSlot fwActiveSlot = new FWActiveSlot(module.getUpdater(),
                slot,
                freewheelPlayerBinding,
                properties,
                signallingExecutor,
                errorHandler,
                new AdContextEventBinder(slot.getContext().getNativeContext(), module.getErrorHandler()),
                new WeakHandler(module.getParent().getAppContext().getMainLooper()),
                module.getRequestTimeoutSecs()
        );

        // A slot that has already ended is closed at once and never published, so nothing waits on
        // it.
        if(fwActiveSlot.hasEnded()) {
            fwActiveSlot.close();
            return;
        }

        activeSlot.set(Optional.of(fwActiveSlot));
        controller.setFWActiveSlot(fwActiveSlot);

        try {
            // Released when slotEnded or interruptAd empties activeSlot; the finally block also
            // runs if the wait throws, so the slot is always unpublished and closed.
            activeSlot.waitFor(Optional.empty());
        } finally {
            activeSlot.set(Optional.empty());
            controller.setFWActiveSlot(null);
            fwActiveSlot.close();
        }
    }

    /**
     * The state is forwarded to the ad context through FreewheelModule.notifyFuture, not by
     * calling get() here.
     */
    public void setVideoPlaybackState(final FWAdContext.VideoPlaybackState videoPlaybackState) {
        FreewheelModule.notifyFuture(adContext, c -> c.setVideoPlaybackState(videoPlaybackState));
    }

    /**
     * Interrupts the current slot if there is one, then empties activeSlot even when the slot was
     * absent, which releases any waiting binding.
     */
    public void interruptAd(boolean immediate) {
        activeSlot.get().with(slot -> slot.interrupt(immediate));
        activeSlot.set(Optional.empty());
    }

    @Override
    public void close() {
        // The cuepoint set is closed through the future stream's after step, so it is tied to that
        // future rather than closed here directly.
        FutureStream.stream(adCuePoints).after(CuepointSet::close);
        this.closer.close();
        this.delegateManager.close();
    }

    /**
     * Uses the ad context for error context once its future is done, and the clip otherwise; if
     * that throws, a plain exception with empty properties is built instead; all results are
     * nonfatal and carry the given message.
     */
    private PlayerException generateFreewheelError(ErrorCode errorCode, RuntimeException e, String keyword) {
        try
        {
            return (this.adContext.isDone()
                    ? this.adContext.get().exceptionWithContext(errorCode, e)
                    : this.playableClip.exceptionWithContext(errorCode, e))
                    .setLevel(PlayerException.Level.NONFATAL)
                    .addMessage(keyword);
        } catch (RuntimeException ex) {
            return PlayerException.make(errorCode, e, PropertyProvider.EMPTY)
                    .setLevel(PlayerException.Level.NONFATAL)
                    .addMessage(keyword);
        }
    }

    /**
     * Gives the player a view of the bound ad slot; fwActiveSlot is null whenever no slot is
     * bound.
     */
    class FreewheelContentController implements PlayableContentController {

        private FWActiveSlot fwActiveSlot = null;

        private FreewheelContentController() {
        }

        @Override
        public void setPlayWhenReady(boolean willPlay) {
            freewheelPlayerBinding.setPlayWhenReady(willPlay);
        }

        @Override
        public ContentDescriptor getContentDescriptor() {
            // Returns EMPTY between slots, so duration queries then come from the empty
            // descriptor.
            return fwActiveSlot != null ? fwActiveSlot.getSlot() : ContentDescriptor.EMPTY;
        }

        @Override
        public boolean willPlayWhenReady() {
            return freewheelPlayerBinding.willPlayWhenReady();
        }

        @Override
        public TimePosition getCurrentPosition() {
            // The position is measured from the slot's start to the slot's current playhead, given
            // in milliseconds; with no slot bound it is zero.
            if (fwActiveSlot != null) {
                return TimePosition.make(TimePosition.secondsBetween(
                        fwActiveSlot.getSlot().getStartPosition(),
                        TimePosition.make(fwActiveSlot.getCurrentPosition(), TimeUnit.MILLISECONDS)
                ));
            } else {
                return TimePosition.ZERO;
            }
        }

        @Override
        public Optional<TimePosition> getCurrentEndPosition() {
            // Empty when the descriptor has no expected duration, which includes the case where no
            // slot is bound.
            return getContentDescriptor().getExpectedDurationInSeconds().transform(duration -> TimePosition.make(duration));
        }

        /**
         * Seeking inside an ad has no effect.
         */
        @Override
        public void setCurrentPosition(PlayheadPosition position) {
            //do nothing
        }

        /**
         * Set when a slot is published and reset to null when the wait ends.
         */
        void setFWActiveSlot(FWActiveSlot fwActiveSlot) {
            this.fwActiveSlot = fwActiveSlot;
        }
    }
}
