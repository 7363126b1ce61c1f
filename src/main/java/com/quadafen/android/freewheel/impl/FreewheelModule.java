/*
 * Connects the player to the FreeWheel ad SDK in stages: from a prepared content item's
 * playerConfig JSON it builds an optional AdConfig, then one FWAdManager per item with a segmented
 * or unsegmented ad policy, then one FWAdContext per manager and clip. Each stage is cached in a
 * Deduplicator, keyed by the prepared item or by the manager and clip pair, so repeated requests
 * share one future. obtainAdContext drives the chain: it resolves the manager, reads Amazon A9
 * settings from the same playerConfig, and builds a native AdContext bound to an Activity created
 * on the main thread. Static helpers add preroll and midroll timeline slots and set the video
 * asset on a context. getValidAdCuepoints derives one clip's cue points from the MRSS segment
 * list, and close() hands teardown to a ReflectiveCloser.
 */
package com.quadafen.android.freewheel.impl;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Looper;
import android.util.Pair;

import com.quadafen.android.concurrent.WeakHandler;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.freewheel.AdConfig;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.Deduplicator;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONObject;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.AdManager;
import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;
import tv.freewheel.ad.interfaces.IConstants;

/**
 * This class is responsible for handling all communication with the FreeWheel SDK.
 *
 * FreeWheel is used for a prepared content item when its playerConfig has either:
 *
 * <ul>
 *   <li>{@code adServer} equal to "freewheel", or
 *   <li>{@code freewheelEnabled} set to true.
 * </ul>
 *
 * The playerConfig may also carry the following values, which are passed through to FreeWheel:
 *
 * <ul>
 *   <li>group, string value
 *   <li>freewheelNetworkID, integer value
 *   <li>freewheelSiteSection, string value
 * </ul>
 */
public class FreewheelModule implements SafeCloseable {
  /**
   * close() delegates all teardown to this closer, which is built around this instance.
   */
  @Owned
  private final ReflectiveCloser closer = new ReflectiveCloser(this);

  /**
   * Supplies the executors, error handler, application context, advertising id and other services
   * that every stage below draws on.
   */
  private final AndroidPlayerContext parent;
  /**
   * Passed unchanged to every FWAdContext this module builds.
   */
  final boolean handleClickthroughs;

  /**
   * Holds one future per prepared content item; an empty Optional records that FreeWheel is off
   * for that item.
   */
  @Owned
  private final Deduplicator<PreparedContentItem, Optional<AdConfig>> adConfigs =
      new Deduplicator<>();

  /**
   * Holds one FWAdManager future per prepared content item, so the clips of an item share one
   * manager and one ad policy.
   */
  @Owned
  private final Deduplicator<PreparedContentItem, FWAdManager> adManagers = new Deduplicator<>();

  /**
   * Keyed by manager and clip, so each clip of a content item gets its own context; unlike the
   * other two caches, this one is built with the background executor.
   */
  @Owned
  private final Deduplicator<Pair<FWAdManager, PlayableClip>, FWAdContext> adContexts;

  /**
   * Consulted on every obtainAdContext call, including calls whose context is already cached.
   */
  private AmazonA9AdLoader amazonA9AdLoader = new AmazonA9AdLoader();

  private final Updater updater;

  public FreewheelModule(AndroidPlayerContext parent, Updater updater, boolean handleClickthroughs) {
    this.parent = parent;
    this.handleClickthroughs = handleClickthroughs;
    this.adContexts = new Deduplicator<>(parent.getBackgroundExecutor());
    this.updater = updater;
  }

  Updater getUpdater() {
    return updater;
  }

  ErrorHandler getErrorHandler() {
    return parent.getErrorHandler();
  }

  AndroidPlayerContext getParent() {
    return parent;
  }

  /**
   * Fetches the SDK's AdManager instance for the application context.
   */
  IAdManager obtainNativeAdManager() {
    return AdManager.getInstance(parent.getAppContext());
  }

  /**
   * Builds the FreeWheel ad configuration from the content item's playerConfig, once per
   * prepared content item.
   *
   * @param prepared the prepared content item data
   * @return the ad configuration, or empty if FreeWheel is not enabled for the item
   */
  SignallingFuture<Optional<AdConfig>> obtainAdConfig(final PreparedContentItem.Data prepared) {
      // Keyed by the prepared item, so the supplier below runs only when that item has no cached
      // future; later calls get the existing one.
      return adConfigs.deduplicate(prepared.getPreparedContentItem(), () -> {
          final VMNContentItem item = prepared.getContentItem();
          JSONObject json = JSONUtil.fromString(item.getPlayerConfig());
          // Only build the config if FreeWheel is enabled for this item.
          if ("freewheel".equals(json.optString("adServer"))
                  || json.optBoolean("freewheelEnabled", false)) {
              final JSONObject playerConfig = json;
              // The returned AdConfig reads playerConfig on each getter call rather than copying
              // values, so each default below is applied per call.
              return Optional.of(new AdConfig() {
                  @Override
                  public String getGroup() {
                      return playerConfig.optString("group", "");
                  }

                  @Override
                  public int getNetworkId() {
                      // A missing or non-numeric freewheelNetworkID falls back to the built-in
                      // default network id.
                      return playerConfig.optInt("freewheelNetworkID", 82125);
                  }

                  @Override
                  public FWAdManager.AdUserSystem getUserSystem() {
                      // Combines the app name with the group and network id; obtainAdContext uses
                      // its url when it builds the native AdContext.
                      return FWAdManager.AdUserSystem.forParams(item.getAppName(), getGroup(), getNetworkId());
                  }

                  @Override
                  public String getSiteSection() {
                      return playerConfig.optString("freewheelSiteSection", "");
                  }

                  @Override
                  public boolean useSharedMgid() {
                      return playerConfig.optBoolean("freewheelSharedMGIDEnabled", false);
                  }

                  @Override
                  public String getAdvertisingId() {
                      return parent.getAdvertisingId();
                  }

            @Override
                  public long getTimeSinceLastAd() {
                      // A missing value gives 30000, and a negative one is replaced by 30000. So
                      // -5 yields 30000, while 0 passes through as 0.
                      final long grace = playerConfig.optLong("timeSinceLastAd", 30000);
                      return grace >= 0 ? grace : 30000;
                  }

                  @Override
                  public Map<String, String> getAdKeyValuesMap() {
                      final String freewheelKeyValues = playerConfig.optString("adKeyValues", null);
                      if (freewheelKeyValues == null) {
                          return Collections.emptyMap();
                      }

                      // Parses "key=value&key2=value2"; a key without '=' maps to an empty value.
                      final Map<String, String> result = new TreeMap<>();
                      // For "a=1&b&=x&c=d=e" the result is a=1, b empty and c="d=e". The split
                      // keeps everything after the first '=', the empty key of "=x" is dropped,
                      // and the TreeMap orders the keys.
                      final String[] pairs = freewheelKeyValues.split("&");
                      for (String s : pairs) {
                          final String[] split = s.split("=", 2);
                          final String key = split[0].trim();
                          if (!key.isEmpty()) {
                              final String value = split.length == 1 ? "" : split[1].trim();
                              result.put(key, value);
                          }
                      }
                      return Collections.unmodifiableMap(result);
                  }
              });

          } else {
              return Optional.empty();
          }
      });
  }

    private AdPolicy obtainAdPolicy(PreparedContentItem.Data prepared, AdConfig config) {
        VMNContentItem contentItem = prepared.getContentItem();
        // Content types flagged as segmented get SegmentedAdPolicy; every other type gets
        // UnsegmentedAdPolicy.
        boolean isLinear = contentItem.getContentType().segmented;
        return isLinear ? new SegmentedAdPolicy(this, prepared, config) : new UnsegmentedAdPolicy(this, prepared, config);

    }

    SignallingFuture<FWAdManager> obtainAdManager(AdConfig adConfig,
                                                  final PreparedContentItem.Data prepared) {
        // Only the call that finds no cached manager for the item runs this supplier, so the
        // policy and adConfig are taken from that first call.
        return adManagers.deduplicate(prepared.getPreparedContentItem(), () -> new FWAdManager(this, prepared.getPreparedContentItem(),
                obtainAdPolicy(prepared, adConfig), adConfig));
    }

    SignallingFuture<FWAdContext> obtainAdContext(final AdConfig config,
                                                  final PreparedContentItem.Data prepared,
                                                  final PlayableClip clip,
                                                  final String clipId) {

        // The manager future is requested first because its value forms the cache key below.
        final SignallingFuture<FWAdManager> adManagerFuture = obtainAdManager(config, prepared);
        final JSONObject jsonObject = JSONUtil.fromString(prepared.getContentItem().getPlayerConfig());
        // Runs before the cache lookup, so it happens even when an existing context is returned.
        final AmazonA9AdLoader.PlayerInstanceConfig amazonConfig = amazonA9AdLoader.consumePlayerConfig(jsonObject);

        // get() is called here so that the key holds the manager itself rather than its future,
        // paired with the clip.
        return adContexts.deduplicate(new Pair<>(adManagerFuture.get(), clip), () -> {
            final Optional<InstrumentationSession> instrumentation = parent.getInstrumentationSessionFinder().sessionFor(prepared);
            // The requested milestone here and the received milestone in the finally block bracket
            // context creation; the received milestone is recorded even when construction throws.
            instrumentation.with(it -> it.milestoneReached(InstrumentationSession.AdConfigRequested));
            try {
                final FWAdManager adManager = adManagerFuture.get();
                final AdContext adContext = new AdContext(config.getNetworkId(), config
                      .getUserSystem().url, ((AdManager) adManager.getAdManager()).adManagerVersion, -1);
                final Application application = parent.getAppContext();
                // The SDK context is given an Activity built on the main thread that stands in for
                // a screen.
                adContext.setActivity(createFakeActivity(application));
                final AdContextEventBinder adContextHandler
                    = new AdContextEventBinder(adContext, getParent().getErrorHandler());

                // The context gets a WeakHandler on the application's main looper and the value
                // 15, along with the clip id and the A9 settings read earlier.
                FWAdContext adContext1 = new FWAdContext(application, getErrorHandler(), getParent().getAuthBridge(), getParent()
                        .getMainThreadExecutor(), getParent().getBandwidthEstimator(), adManager,
                        prepared, clip, adContext, adContextHandler,
                        new WeakHandler(application.getMainLooper()), 15, handleClickthroughs,
                        clipId, amazonConfig);
                return adContext1;
            } finally {
                instrumentation.with(it -> it.milestoneReached(InstrumentationSession.AdConfigReceived));
            }
        });
    }

    /**
     * Matches the literal 15 that obtainAdContext passes to each FWAdContext.
     */
    int getRequestTimeoutSecs() {
        return 15;
    }

    /** Creates, on the main thread, an Activity for the FreeWheel ad context that delegates
     * to the application and never reports itself as finishing.
     * @param application the application the activity delegates to
     * @return the activity
     */
    private Activity createFakeActivity(final Application application) {
      // The Supplier runs on the main-thread executor, and get() returns the activity it built, so
      // the caller receives the instance only after it has been constructed there.
      return this.parent.getMainThreadExecutor().submit(new Supplier<Activity>() {
        final class FauxActivity extends Activity {
          protected FauxActivity() {
            // Attaching the application as the base context makes every inherited Context method
            // that is not overridden below act on the application.
            attachBaseContext(application);
          }

          @Override
          public Context getApplicationContext() {
            return application;
          }

          @Override
          public Looper getMainLooper() {
            return Looper.getMainLooper();
          }

          @Override
          public ContentResolver getContentResolver() {
            return application.getContentResolver();
          }

          @Override
          public String getPackageName() {
            return application.getPackageName();
          }

          @Override
          public PackageManager getPackageManager() {
            return application.getPackageManager();
          }

          @Override
          public Object getSystemService(String name) {
            return application.getSystemService(name);
          }

          @Override
          public Resources getResources() {
            return application.getResources();
          }

          @Override
          public boolean isFinishing() {
            // Fixed at false, regardless of the activity's actual state.
            return false;
          }
        }

        @Override
        public Activity get() {
          return new FauxActivity();
        }
      }).get();
    }

    /**
     * cnt selects the slot kind: 0 gives a PREROLL slot with id "pre", and any other value gives a
     * MIDROLL slot whose id comes from getMidrollId. cnt is also passed as the time position
     * class. For an item starting at 100 s, a timeInStream of 854.6 s and cnt 2, the result is a
     * MIDROLL slot with start time 754.6.
     */
    static void addTemporalSlot(IAdContext adContext, String contentId,
                                VMNContentItem midrollContentItem, int cnt, TimePosition timeInStream) {
        //create all timeline slots here so FreeWheel can fill them with ads that we trigger
        final String id = cnt == 0 ? "pre" : getMidrollId(contentId, midrollContentItem, timeInStream);
        final String type = cnt == 0 ? "PREROLL" : "MIDROLL";
        // The start time is measured from the content item's start position, not from the clip.
        final double startTime = TimePosition.secondsBetween(midrollContentItem.getStartPosition(), timeInStream);
        final int timePositionClass = cnt;
        final double minDuration = 0d;
        adContext.addTemporalSlot(id, type, startTime, null, timePositionClass,
                minDuration, null, null, 0d);
    }
    private static String getMidrollId(String contentId, final VMNContentItem vmnContentItem, final TimePosition midrollStartTime) {
        // Types are compared by label. Monolithic episodes get a suffix of rounded seconds from
        // the item start, so 754.6 s gives "mid_755"; other types use the content id and those
        // seconds, giving "mid_<id>_755", so that each midroll of a clip has its own id.
        final long seconds = Math.round(TimePosition.secondsBetween(vmnContentItem
                .getStartPosition(), midrollStartTime));
        final String id_suffix = (VMNContentItem.Type.MONOLITHIC_EPISODE.label.equals(vmnContentItem
                .getContentType().label) ? String.valueOf(seconds) : contentId + "_" + seconds);
        return "mid_" + id_suffix;
    }

    /**
     * Registers the asset with unattended auto-play, an exact duration type and a custom id type.
     * It passes zero for the two numeric arguments and an empty string after the id type.
     */
    static void setVideoAsset(IAdContext adContext, String url, double playbackTimeAdvancedSeconds) {
        final IConstants c = adContext.getConstants();
        final int playbackMode = c.VIDEO_ASSET_AUTO_PLAY_TYPE_UNATTENDED();
        final int durationType = c.VIDEO_ASSET_DURATION_TYPE_EXACT();
        final int idType = c.ID_TYPE_CUSTOM();
        adContext.setVideoAsset(url,
                playbackTimeAdvancedSeconds, null,
                playbackMode,
                0,
                0,
                idType, "", durationType);
    }
    /** Passes the value of the future to the consumer once the future completes.
     * @param toAsync the computation
     * @param then the continuation of the async computation
     * @param <T> the value type of the future
     */
    static <T> void notifyFuture(SignallingFuture<T> toAsync, Consumer<T> then) {
        // The callback receives the completed future and calls get() on it, so the consumer is
        // given its value; a failure thrown by get() is not caught here.
        toAsync.notify(x -> then.accept(x.get()));
    }

    @Override
    public void close() {
        closer.close();
    }

    /**
     * Returns one clip's cue points: the MRSS segment at the clip's index, with positions at or
     * before TimePosition.make(1.0F) removed and ZERO added. If that position is 1, the segment
     * {0, 0.5, 1, 120, 300} becomes {0, 120, 300}.
     */
    NavigableSet<TimePosition> getValidAdCuepoints(VMNContentItem contentItem, VMNClip clip) {
        // Errors reported while the MRSS document is read are marked NONFATAL before they go to
        // the error handler.
        final List<NavigableSet<TimePosition>> adCuepointsSegmentListFromMrssDocument =
                MediaRssService.getAdCuepointsSegmentListFromMrssDocument(contentItem, e ->
                        getErrorHandler().fail(e.setLevel(PlayerException.Level.NONFATAL))
                );
        int clipIndex = contentItem.getClipIndex(clip);
        // The MRSS segment list is indexed by the clip's position within the content item; a clip
        // the list does not reach (no MRSS) has no cue points beyond the preroll.
        NavigableSet<TimePosition> adCuepointsSegment = clipIndex >= 0 && clipIndex < adCuepointsSegmentListFromMrssDocument.size()
                ? adCuepointsSegmentListFromMrssDocument.get(clipIndex) : new TreeSet<TimePosition>();
        // Copying the tailSet view into a new TreeSet detaches it from the MRSS set before ZERO is
        // added, so the preroll position is always present.
        final NavigableSet<TimePosition> beyondPreroll = new TreeSet<>(adCuepointsSegment.tailSet(TimePosition.make(1.0F), false));
        beyondPreroll.add(TimePosition.ZERO);
        return Utils.unmodifiableNavigableSet(beyondPreroll);
    }
}
