/*
 * Builds and runs a FreeWheel ad request for one clip, then holds the ad slots it returned. The
 * constructor sets the profile, site section, key/values and parameters on the native context. It
 * then submits the request on the context executor and waits until initializedContext is settled
 * by the completion handler or the timeout runnable. On success, matchAdSlots pairs the policy's
 * expected ad positions with the returned preroll and midroll slots in a sorted map, which
 * findSlotFor searches by floor position. update() and setVideoPlaybackState pass bitrate and
 * playback state to the native context, and close() disposes it.
 */
package com.quadafen.android.freewheel.impl;

import android.app.Application;
import android.widget.FrameLayout;

import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.player.BandwidthEstimator;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.concurrent.FutureStream;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SettableSignallingFuture;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.mgmt.Updatable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * The constructor blocks, so an instance is never handed out before its ad request has ended.
 * Slots, constants and the native context are then shared by the accessors until close().
 */
class FWAdContext implements SafeCloseable, Updatable {

    /**
     * Holds the error code taken from an EVENT_ERROR event, so later warnings and exceptions made
     * from this context's properties carry it.
     */
    public static final PropertyProvider.Key<String> FreewheelErrorCodeKey = new PropertyProvider.Key<>(FWAdContext.class, "freewheelErrorCode");
    private static final String TAG = FWAdContext.class.getSimpleName();
    @Owned
    private final ReflectiveCloser closer = new ReflectiveCloser(this);
    @Owned
    private final SettableSignallingFuture<FWAdContext> initializedContext = new SettableSignallingFuture<>();
    @Owned
    private final NavigableMap<TimePosition, FWAdSlot> adSlots = new TreeMap<>();
    private final AdContext adContext;
    private final BandwidthEstimator bandwidthEstimator;
    @Owned
    private final Scheduler scheduler;
    private final Properties properties;
    private final IConstants C;
    @Owned
    private final FrameLayout emptyDisplayBase;
    /**
     * Posted on the scheduler before submitRequest and removed by the completion handler. It only
     * fires if completion has not come within timeoutSeconds.
     */
    private final Runnable cancelAdConfigRequest;

    FWAdContext(final Application application,
                final ErrorHandler errorHandler,
                final AuthBridge authBridge,
                final SignallingExecutor contextExecutor,
                final BandwidthEstimator bandwidthEstimator,
                final FWAdManager manager,
                final PreparedContentItem.Data preparedContentItem,
                final PlayableClip clip,
                final AdContext fwContext,
                final AdContextEventBinder adContextEventBinder,
                final Scheduler scheduler,
                final int timeoutSeconds,
                final boolean isClickDetectionEnabled,
                final String mgid,
                final AmazonA9AdLoader.PlayerInstanceConfig amazonPlayerInstanceConfig) {

        this.adContext = fwContext;
        this.bandwidthEstimator = bandwidthEstimator;
        this.scheduler = scheduler;
        this.properties = new Properties(clip.getProperties());
        final AdConfig config = manager.getAdConfig();

        fwContext.loadedExtensions = new HashMap<>();
        C = fwContext.getConstants();
        emptyDisplayBase = new FrameLayout(application);

        final PreparedContentItem contentItem = manager.getPreparedContentItem();
        final AdPolicy policy = manager.getAdPolicy();
        final VMNClip vmnClip = clip.getClip();

        fwContext.setProfile(config.getUserSystem().profile, null, null, null);
        // random() supplies a value in the range 0 to Integer.MAX_VALUE - 1.
        fwContext.setSiteSection(config.getSiteSection(), random(), 0, C.ID_TYPE_CUSTOM(), "");
        addContextKeyValuePairs(fwContext, errorHandler, mgid, config, authBridge, contentItem, application, scheduler, amazonPlayerInstanceConfig);

        policy.buildAdRequest(fwContext, vmnClip);
        fwContext.setParameter(C.PARAMETER_CLICK_DETECTION(), String.valueOf(isClickDetectionEnabled), C.PARAMETER_LEVEL_GLOBAL());
        // Sends the current bandwidth estimate as desiredBitrate before the request goes out.
        update();

        // Built before the event bindings because the completion handler removes this runnable
        // from the scheduler.
        this.cancelAdConfigRequest = buildTimeoutRunnable(initializedContext,
                errorHandler,
                properties,
                "Ad config request was cancelled after " + timeoutSeconds + " seconds"
        );
        adContextEventBinder.bind(C.EVENT_REQUEST_COMPLETE(), properties, (event) -> {
            scheduler.removeCallbacks(cancelAdConfigRequest);
            // A missing success entry defaults to "false", so an event without the flag is treated
            // as a failure. Boolean.valueOf accepts only "true", ignoring case.
            final boolean isSuccessful = Boolean.valueOf(Utils.withDefault(event, C.INFO_KEY_SUCCESS(), "false"));

            // A failed request is reported twice: once to the error handler as a nonfatal
            // FREEWHEEL_ERROR, and once as AD_CONFIG_ERROR on the future, so the constructor's
            // wait ends.
            if (!isSuccessful) {
                final Object message = event.get("message");
                errorHandler.fail(
                        exceptionWithContext(FreewheelPlugin.FREEWHEEL_ERROR)
                                .setLevel(PlayerException.Level.NONFATAL)
                                .addMessage(String.valueOf(message))
                );
                initializedContext.setException(exceptionWithContext(VMNVideoPlayer.AD_CONFIG_ERROR)
                        .setLevel(PlayerException.Level.NONFATAL)
                        .addMessage(String.valueOf(message)));
                return;
            }

            try {
                matchAdSlots(preparedContentItem, policy, vmnClip);
            } catch (RuntimeException e) {
                // The timeout is already removed: settle the context here, or its waiters hang.
                initializedContext.setException(exceptionWithContext(VMNVideoPlayer.AD_CONFIG_ERROR, e)
                        .setLevel(PlayerException.Level.NONFATAL));
                throw e;
            }
            initializedContext.set(this);
            PLog.i(TAG, "Ad configuration collected for " + contentItem);
        });
        adContextEventBinder.bind(C.EVENT_ERROR(), properties, (event) -> {
            // A missing error code is stored as "". This handler does not settle
            // initializedContext; completion or the timeout still does.
            this.properties.put(FreewheelErrorCodeKey, Utils.withDefault(event, C.INFO_KEY_ERROR_CODE(), ""));
            errorHandler.fail(FreewheelPlugin.makeWarning(VMNVideoPlayer.GENERAL_AD_ERROR, Utils.withDefault(event, C.INFO_KEY_ERROR_INFO(), ""), this.properties));
        });
        contextExecutor.submit(() -> {
            fwContext.registerVideoDisplayBase(emptyDisplayBase);
            PLog.d(TAG, "Dispatching FW ad request for " + contentItem);
            // The timeout is armed before the request is submitted, so a completion that comes
            // at once still removes it; it fires timeoutSeconds later, e.g. 10 becomes 10000 ms.
            scheduler.postDelayed(cancelAdConfigRequest, timeoutSeconds * 1000);
            fwContext.submitRequest(timeoutSeconds);
        }).get();
        // The constructor returns only after the future has been settled by one of the paths
        // above.
        initializedContext.get();
    }

    /**
     * For each expected position, the scan walks the returned breaks in ascending order. It takes
     * the first break within one second either way, inclusive. For example, with an expected
     * position of 60 s, a break at 61.0 matches, a break at 61.5 does not, and with no match the
     * key maps to null. One returned break can fill more than one expected position.
     */
    private void matchAdSlots(final PreparedContentItem.Data preparedContentItem, final AdPolicy policy, final VMNClip vmnClip) {
        final NavigableMap<TimePosition, ISlot> adBreaks = getInterstitialAds(preparedContentItem.getContentItem(), policy.getReferenceClipForInterstitialAds(vmnClip));
        for (final TimePosition expectedPosition : policy.getAdPositions(vmnClip)) {
            boolean actualAdPositionFound = false;
            for (final Map.Entry<TimePosition, ISlot> slotEntry : adBreaks.entrySet()) {
                final TimePosition actualPosition = slotEntry.getKey();

                // Include some amount of error, so that both :01 and :00 qualify as an ad break at 1:00.
                if (TimePosition.add(expectedPosition, -1.0F).compareTo(actualPosition) <= 0 &&
                        TimePosition.add(expectedPosition, 1.0F).compareTo(actualPosition) >= 0) {
                    adSlots.put(expectedPosition, new FWAdSlot(this, slotEntry.getValue()));
                    actualAdPositionFound = true;
                    break;
                }
            }
            if (!actualAdPositionFound) {
                adSlots.put(expectedPosition, null);
            }
        }
    }

    /**
     * When run, it reports a FREEWHEEL_ERROR warning and settles the future with
     * AD_REQUEST_HARD_TIMEOUT, both carrying the given message and properties.
     */
    static Runnable buildTimeoutRunnable(final SettableSignallingFuture<FWAdContext> initializedContext,
                                         final ErrorHandler errorHandler,
                                         final Properties properties,
                                         final String adRequestTimedOutMessage) {
        return () -> {
            errorHandler.fail(FreewheelPlugin.makeWarning(FreewheelPlugin.FREEWHEEL_ERROR, adRequestTimedOutMessage, properties));
            initializedContext.setException(FreewheelPlugin.makeWarning(VMNVideoPlayer.AD_REQUEST_HARD_TIMEOUT, adRequestTimedOutMessage, properties));
        };
    }

    /**
     * Only the first preroll slot is kept, at TimePosition.ZERO. Midroll times are offset by the
     * reference clip's start within the content item. For example, a slot at 60 in a clip starting
     * at 300 lands at 360. A later slot with the same resulting position replaces an earlier one,
     * including the preroll at zero.
     */
    private NavigableMap<TimePosition, ISlot> getInterstitialAds(final VMNContentItem contentItem,
                                                                 final VMNClip referenceClip) {
        final IConstants C = adContext.getConstants();
        final NavigableMap<TimePosition, ISlot> fwSlots = new TreeMap<>();
        final List<ISlot> prerollSlots = adContext.getSlotsByTimePositionClass(C.TIME_POSITION_CLASS_PREROLL());
        if (!prerollSlots.isEmpty()) {
            fwSlots.put(TimePosition.ZERO, prerollSlots.get(0));
        }
        for (final ISlot slot : adContext.getSlotsByTimePositionClass(C.TIME_POSITION_CLASS_MIDROLL())) {
            fwSlots.put(TimePosition.add(contentItem.boundsFor(referenceClip).start, (float) slot.getTimePosition()), slot);
        }
        return fwSlots;
    }

    /**
     * Every pair goes through safeSetKeyValue, so one failing key is reported as nonfatal and the
     * rest are still added. All failures here share one Properties object built from the content
     * item.
     */
    static void addContextKeyValuePairs(final AdContext fwContext,
                                        final ErrorHandler errorHandler,
                                        final String mgid,
                                        final AdConfig config,
                                        final AuthBridge authBridge,
                                        final PreparedContentItem contentItem,
                                        final Application application,
                                        final Scheduler scheduler,
                                        final AmazonA9AdLoader.PlayerInstanceConfig amazonPlayerInstanceConfig) {

        final Properties properties = new Properties(contentItem.getProperties());

        // "_vmn_ar" is set in a callback on the content item's data rather than directly here.
        FutureStream.stream(contentItem.getData()).after(data -> safeSetKeyValue(fwContext, errorHandler, properties, "_vmn_ar", () -> Boolean.valueOf(
                data.getContentItem()
                        .isAuthRequired())
                .toString()));

        addAmazonA9KeyValues(errorHandler, properties, fwContext, application, scheduler, amazonPlayerInstanceConfig);

        // The provider lookup runs inside the supplier, so a RuntimeException while resolving it
        // is reported instead of thrown.
        safeSetKeyValue(fwContext, errorHandler, properties, "_fw_ae", () -> authBridge.getCurrentProvider().getHashedProviderCode());

        final String googleAdvertisingId = config.getAdvertisingId();
        if (googleAdvertisingId != null) {
            safeSetKeyValue(fwContext, errorHandler, properties, "_fw_did_google_advertising_id", () -> googleAdvertisingId);
        }

        // "_fw_ara" is added only for the "kids" group, and only when an mgid is present.
        if ("kids".equals(config.getGroup())) {
            if (mgid != null) {
                safeSetKeyValue(fwContext, errorHandler, properties, "_fw_ara", () -> FreewheelPlugin.shortenMGID(mgid));
            }
        }

        final Map<String, String> staticKeyValuePairs = config.getAdKeyValuesMap();
        // Keys and values are trimmed. A null value throws inside the supplier and is reported as
        // a failed key/value.
        Generics.forEach(staticKeyValuePairs.keySet(), key -> {
            safeSetKeyValue(fwContext, errorHandler, properties, key.trim(), () -> staticKeyValuePairs.get(key).trim());
        });
    }

    private static void addAmazonA9KeyValues(final ErrorHandler errorHandler,
                                      final Properties properties,
                                      final AdContext fwContext,
                                      final Application application,
                                      final Scheduler scheduler,
                                      final AmazonA9AdLoader.PlayerInstanceConfig amazonPlayerInstanceConfig) {
        // Each entry of the bids map handed to the callback becomes a context key/value. When the
        // callback runs is up to processAdRequest.
        amazonPlayerInstanceConfig.processAdRequest(application,
                scheduler,
                bidsMapForAdRequest -> {
                    for (final Map.Entry<String, String> entry : bidsMapForAdRequest.entrySet()) {
                        safeSetKeyValue(fwContext, errorHandler, properties, entry.getKey(), entry::getValue);
                    }
                });
    }

    /**
     * The supplier is called inside the try, so a failure either computing the value or adding it
     * is caught. Either way it is reported as a nonfatal AD_CONFIG_ERROR, with the failing key
     * stored under "keyValue" in properties. A later failure overwrites that entry.
     */
    private static void safeSetKeyValue(final AdContext fwContext,
                                        final ErrorHandler errorHandler,
                                        final Properties properties,
                                        final String key,
                                        final Supplier<String> value) {
        PropertyProvider.Key<String> keyValueKey = new PropertyProvider.Key<>(FWAdContext.class, "keyValue");
        try {
            fwContext.addKeyValue(key, value.get());
        } catch (RuntimeException e) {
            properties.put(keyValueKey, key);
            errorHandler.fail(PlayerException.make(VMNVideoPlayer.AD_CONFIG_ERROR, e, properties).addMessage(
                    "Failed to set key/value for FW request").setLevel(PlayerException.Level.NONFATAL));
        }
    }

    public NavigableMap<TimePosition, FWAdSlot> getAdSlots() {
        // A read-only view, in which null values still mark unmatched expected positions.
        return Utils.unmodifiableNavigableMap(adSlots);
    }

    AdContext getNativeContext() {
        return this.adContext;
    }

    IConstants getBaseConstants() {
        return C;
    }

    public Optional<FWAdSlot> findSlotFor(final TimePosition position) {
        return findSlotFor(adSlots, position);
    }

    /**
     * Returns the entry for the greatest expected position at or before position. For example,
     * with keys 0 and 600, a position of 300 resolves to key 0. A null position, or one before the
     * first key, gives empty.
     */
    static Optional<FWAdSlot> findSlotFor(final NavigableMap<TimePosition, FWAdSlot> adSlots, final TimePosition position) {
        if (position == null) {
            return Optional.empty();
        }
        final TimePosition adSlotKey = adSlots.floorKey(position);
        if (adSlotKey == null) {
            return Optional.empty();
        }
        return Optional.from(adSlots, adSlotKey);
    }

    /**
     * The closer runs first, then the slot map is cleared, and the native context is disposed
     * last.
     */
    @Override
    public void close() {
        PLog.i(TAG, "Disposing");
        closer.close();
        this.adSlots.clear();
        adContext.dispose();
    }

    @Override
    public void update() {
        // Integer division by 1000 truncates: an estimate of 2,500,999 is sent as "2500". The
        // override level is used, and the parameter is re-sent on each update().
        adContext.setParameter("desiredBitrate", Long.toString(bandwidthEstimator.getCurrentBandwidthEstimate() / 1000L), C.PARAMETER_LEVEL_OVERRIDE());
    }

    /**
     * Maps each playback state to the matching native constant. The default branch throws for any
     * value outside the four listed.
     */
    public void setVideoPlaybackState(final VideoPlaybackState playbackState) {
        int fwState;
        switch (playbackState) {
            case STOPPED:
                fwState = C.VIDEO_STATE_STOPPED();
                break;
            case PLAYING:
                fwState = C.VIDEO_STATE_PLAYING();
                break;
            case PAUSED:
                fwState = C.VIDEO_STATE_PAUSED();
                break;
            case COMPLETED:
                fwState = C.VIDEO_STATE_COMPLETED();
                break;
            default:
                throw new IllegalArgumentException("Unknown VideoPlaybackState value");
        }
        adContext.setVideoState(fwState);
    }

    /**
     * Exceptions made here carry this context's properties, including the FreeWheel error code
     * once one has been recorded.
     */
    public PlayerException exceptionWithContext(final ErrorCode code,
                                                final Throwable cause) {
        return PlayerException.make(code, cause, properties);
    }

    public PlayerException exceptionWithContext(final ErrorCode code) {
        return PlayerException.make(code, properties);
    }

    /**
     * Math.random() is in [0, 1), so the floored product is always below Integer.MAX_VALUE and
     * never negative.
     */
    private static int random() {
        return (int) Math.floor(Math.random() * Integer.MAX_VALUE);
    }

    public enum VideoPlaybackState {STOPPED, PLAYING, PAUSED, COMPLETED}

}
