/*
 * Turns player instrumentation milestones into JSON beacons and hands them to a
 * MegaBeaconMessenger. Each played content item gets a Session from newSession. The player calls
 * milestoneReached on it for every event. Each call records the milestone's timestamp, updates the
 * session's clocks, bitrate, buffer, stall and ad-pod counters, and may then build one of four
 * beacons: start time, midroll, periodic playback, or error. Beacons are built on the calling
 * thread, wrapped in an events envelope, and delivered asynchronously through the
 * SignallingExecutor. Per-segment counters live in a Stats object that is replaced when a new clip
 * of a multi-clip item loads.
 */
package com.quadafen.android.player.megabeacon;

import android.annotation.SuppressLint;

import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.BandwidthEstimator;
import com.quadafen.android.player.ContentLoader;
import com.quadafen.android.player.JavaPlayerContext;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.content.PlayerConfigServiceImpl;
import com.quadafen.android.player.instrumentation.AdSpecs;
import com.quadafen.android.player.instrumentation.InstrumentationAggregatorSession;
import com.quadafen.android.player.instrumentation.InstrumentationAggregatorSessionFactory;
import com.quadafen.android.player.instrumentation.InstrumentationService;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.concurrent.FutureStream;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Lazy;
import com.quadafen.net.ConnectionType;
import com.quadafen.player.util.PlayerUtil;
import com.quadafen.util.ClassLoaderUtil;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.Functional;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Size;
import com.quadafen.util.Strings;
import com.quadafen.util.URIPattern;
import com.quadafen.util.URIs;
import com.quadafen.util.Utils;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates one Session per played item; the shared collaborators passed to the constructor supply
 * the clock, device data, bandwidth estimate, connection type and beacon delivery for all of them.
 */
public class MegaBeaconInstrumentationAggregator implements InstrumentationAggregatorSessionFactory
{
	/**
	 * Recorded when each Session is constructed. It is not in milestoneNames, so it never appears
	 * in the milestones node of a beacon.
	 */
	public static final InstrumentationSession.MilestoneType StartMilestone = new InstrumentationSession
			.MilestoneType("StartMilestone");

	/**
	 * Synthetic milestone that the aggregator records itself when the first ad of a pod starts, so
	 * the milestones node can report adPlayStarted.
	 */
	private static final InstrumentationSession.MilestoneType AdPlayStarted = new InstrumentationSession
			.MilestoneType("AdPlayStarted");

	/**
	 * Maps the milestones reported in beacons to their JSON keys. buildMilestonesNode walks this
	 * map, so a milestone missing from it is tracked but never reported.
	 */
	private static final Map<InstrumentationSession.MilestoneType, String> milestoneNames = Utils.<InstrumentationSession.MilestoneType, String>
			buildMap()
			.put(InstrumentationSession.ClipEnded, "mediaEnded")
			.put(ContentLoader.PlayerConfigRequestedMilestone, "requestConfig")
			.put(ContentLoader.PlayerConfigReceivedMilestone, "receivedConfig")
			.put(MediaRssService.RequestedMilestone, "requestFeed")
			.put(MediaRssService.ReceivedMilestone, "receivedFeed")
			.put(MediagenService.RequestedMilestone, "requestMediaGen")
			.put(MediagenService.ReceivedMilestone, "receivedMediaGen")
			.put(InstrumentationSession.AdConfigRequested, "requestAdManifest")
			.put(InstrumentationSession.AdConfigReceived, "receivedAdManifest")
			.put(InstrumentationSession.AdPodStarted, "adBreakStarted")
			.put(VMNVideoPlayerImpl.ReceivedPlayRequest, "playRequested")
			.put(InstrumentationSession.AdPlayRequested, "adPlayRequested")
			.put(InstrumentationSession.AdPodEnded, "adBreakCompleted")
			.put(JavaPlayerContext.HlsMasterManifestRequested, "setContentSource")
			.put(JavaPlayerContext.HlsMasterManifestReceived, "manifestLoaded")
			.put(VMNVideoPlayerImpl.PlayedFirstFrameOfVideo, "contentStarted")
			.put(AdPlayStarted, "adPlayStarted")
			.build();

	/**
	 * Error codes reported in the beacon's error.code field. Several codes share one string; for
	 * example, the three fetch errors all become "request_error". A code missing from the map
	 * falls back to the GENERAL_ERROR string in buildErrorBeacon.
	 */
	static final Map<ErrorCode, String> errorCodes = Collections.unmodifiableMap(
			Utils.<ErrorCode, String>buildMap()
					.put(ErrorCode.GENERAL_ERROR, "general_error")
					.put(VMNVideoPlayer.GENERAL_AD_ERROR, "general_error")
					.put(PlayableClip.INTERNET_CONNECTION_ERROR, "no_connection")
					.put(PlayerConfigServiceImpl.CONFIG_FETCH_ERROR, "request_error")
					.put(MediagenService.MEDIAGEN_FETCH_ERROR, "request_error")
					.put(MediaRssService.MRSS_FETCH_ERROR, "request_error")
					.put(PlayerConfigServiceImpl.CONFIG_PARSE_ERROR, "parse_error")
					.put(MediagenService.MEDIAGEN_PARSE_ERROR, "parse_error")
					.put(MediaRssService.MRSS_PARSE_ERROR, "parse_error")
					.put(PlayerConfigServiceImpl.CONFIG_CONTEXT_ERROR, "config_error_message")
					.put(PlayerConfigServiceImpl.CONFIG_LOCATION_ERROR, "config_error_message")
					.put(PlayerConfigServiceImpl.CONFIG_UNAVAIL_ERROR, "config_error_message")
					.put(MediagenService.MEDIAGEN_AUTH_ERROR, "mediagen_auth_error")
					.put(MediagenService.MEDIAGEN_CONTEXT_ERROR, "mediagen_error_message")
					.put(MediagenService.MEDIAGEN_LOCATION_ERROR, "mediagen_error_message")
					.put(MediagenService.MEDIAGEN_UNAVAIL_ERROR, "mediagen_error_message")
					.put(MediagenService.MEDIAGEN_RENDITION_ERROR, "video_unavailable")
					.put(MediagenService.STREAM_LIMIT_REACHED, "stream_limit_reached")
					.put(PlayableClip.PLAYBACK_ERROR, "playback_error")
					.put(PlayableClip.MasterM3u8RequestError, "master_m3u8_request_error")
					.put(PlayableClip.PlaylistM3u8RequestError, "playlist_m3u8_request_error")
					.put(PlayableClip.ChunkRequestError, "video_request_error")
					.put(VMNVideoPlayer.MEDIAGEN_STREAM_EXPIRED_ERROR, "stream_expired")
					.put(VMNVideoPlayer.AD_CONFIG_ERROR, "ad_config_error")
					.put(VMNVideoPlayer.AD_PLAYBACK_ERROR, "ad_playback_error")
					.put(VMNVideoPlayer.AD_REQUEST_TIMEOUT, "ad_request_timeout")
					.put(VMNVideoPlayer.AD_REQUEST_HARD_TIMEOUT, "ad_request_hard_timeout")
					.build()
	);

	/**
	 * Sentinel meaning "no pending ad pod data". maybeDispatchMidrollBeacon compares against it by
	 * reference, so any non-empty ad info must be a new AdsInfo instance.
	 */
	private static final AdsInfo NO_ADS_INFO = new AdsInfo(null, null, null, null);

	/**
	 * Runs deliverToMessenger off the caller's thread; beacon JSON is already complete when it is
	 * submitted.
	 */
	private final SignallingExecutor executor;
	private final MegaBeaconMessenger messenger;
	/**
	 * Source of wall-clock milliseconds for the session start, elapsed playback clock and stall
	 * durations. Epoch time in playback beacons comes from System.currentTimeMillis instead.
	 */
	private final Supplier<Calendar> timeSupplier;
	private final PlayerResources resources;
	private final BandwidthEstimator bandwidthEstimator;
	/**
	 * Queried afresh for every beacon, so mobileConnectionType reflects the connection at build
	 * time.
	 */
	private final Supplier<ConnectionType> mobileConnectionTypeSupplier;

	public MegaBeaconInstrumentationAggregator(SignallingExecutor executor,
			MegaBeaconMessenger messenger,
			Supplier<Calendar> timeSupplier,
			PlayerResources resources,
			Supplier<ConnectionType> mobileConnectionTypeSupplier,
			BandwidthEstimator bandwidthEstimator)
	{
		this.executor = executor;
		this.messenger = messenger;
		this.timeSupplier = timeSupplier;
		this.resources = resources;
		this.bandwidthEstimator = bandwidthEstimator;
		this.mobileConnectionTypeSupplier = mobileConnectionTypeSupplier;
	}

	@Override
	public InstrumentationAggregatorSession newSession(UUID sessionId, PreparedContentItem preparedContentItem)
	{
		return new Session(sessionId, preparedContentItem);
	}

	/**
	 * True for the five ad-related codes; determineErrorLevel uses it to rank non-fatal ad errors
	 * at 40 rather than 30.
	 */
	private static boolean isAdError(ErrorCode code)
	{
		return code == VMNVideoPlayer.GENERAL_AD_ERROR ||
				code == VMNVideoPlayer.AD_CONFIG_ERROR ||
				code == VMNVideoPlayer.AD_PLAYBACK_ERROR ||
				code == VMNVideoPlayer.AD_REQUEST_TIMEOUT ||
				code == VMNVideoPlayer.AD_REQUEST_HARD_TIMEOUT;
	}

	/**
	 * Looks a key up in the error's own properties first and falls back to the live provider only
	 * when the first has no value. This makes error beacons describe the state when the error was
	 * raised, for example the failing segment rather than the current one.
	 */
	private static <T extends Serializable> Optional<T> findInPropertySets(
			PropertyProvider.Key<T> key,
			PropertyProvider priorities,
			PropertyProvider secondaries)
	{
		Optional<T> opt = priorities.get(key);
		if (!opt.isPresent())
			opt = secondaries.get(key);
		return opt;
	}

	/**
	 * Only Wifi and Cellular have names. Any other connection type yields empty, leaving
	 * mobileConnectionType unset.
	 */
	private static Optional<String> stringForNetworkType(ConnectionType networkType)
	{
		switch (networkType)
		{
			case Wifi:
				return Optional.of("wifi");

			case Cellular:
				return Optional.of("cellular");

			default:
				return Optional.empty();
		}
	}

	/**
	 * Both episode types map to "episode". Any type not listed yields an empty string rather than
	 * empty, so contentType is still written.
	 */
	private static String contentTypeName(VMNContentItem.Type type)
	{
		switch (type)
		{
			case FULL_EPISODE:
			case MONOLITHIC_EPISODE:
				return "episode";

			case PLAYLIST:
				return "playlist";

			case SINGLE_CLIP:
				return "clip";

			default:
				return "";
		}
	}

	/**
	 * Only "network", "viral" and "partner" pass; any other config "type" value is dropped from
	 * the config node.
	 */
	private static boolean isValidTypeName(String type)
	{
		final List<String> VALID_TYPES = Collections
				.unmodifiableList(Arrays.asList(new String[]{"network", "viral", "partner"}));

		return VALID_TYPES.contains(type);
	}

	/**
	 * Collapses the pod's ad specs into flags plus one JSON node per ad. With no AdsKey value the
	 * result is the NO_ADS_INFO sentinel itself, which keeps the midroll and start-time checks
	 * working.
	 */
	static AdsInfo extractAdProperties(PropertyProvider propertyProvider)
	{
		return propertyProvider.get(InstrumentationSession.AdsKey)
				.transform((ArrayList<AdSpecs> ads) ->
				{
					JSONArray breakNode = new JSONArray();
					// Each flag becomes true once any ad reports true and then stays true. For
					// example, ads with vast = false, true, null give true; if every ad has null,
					// the flag stays false, not null.
					Boolean vast = false;
					Boolean vpaid = false;
					Boolean amazonVideoBidding = false;
					for (AdSpecs ad : ads)
					{
						if (ad.vast != null && !vast)
							vast = ad.vast;
						if (ad.vpaid != null && !vpaid)
							vpaid = ad.vpaid;
						if (ad.amazonVideoBiddingEnabled != null && !amazonVideoBidding)
							amazonVideoBidding = ad.amazonVideoBiddingEnabled;
						breakNode.put(buildAdNode(ad));
					}

					return new AdsInfo(vast, vpaid, amazonVideoBidding, breakNode);
				})
				.orElse(NO_ADS_INFO);
	}

	/**
	 * Builds one ad's entry for the adBreak array. Empty optionals are passed for null spec
	 * fields, and the four trailing keys are always written as null.
	 */
	private static JSONObject buildAdNode(AdSpecs ad)
	{
		return JSONUtil.newObject()
				.setRequiredInt("durationMs", Optional.ofNullable(ad.durationMs))
				.setRequiredBoolean("isVast", Optional.ofNullable(ad.vast))
				.setRequiredBoolean("isVpaid", Optional.ofNullable(ad.vpaid))
				.setRequiredBoolean("amazonVideoBiddingEnabled", Optional.ofNullable(ad.amazonVideoBiddingEnabled))
				.setRequiredString("adId", Optional.ofNullable(ad.adId).transform(String::valueOf))
				.setRequiredInt("desiredBitrate", Optional.ofNullable(ad.desiredBitrateKbps))
				.setRequiredString("creativeRenditionId", Optional.ofNullable(ad.creativeRenditionId).transform(String::valueOf))
				.setRequiredString("creativeId", Optional.ofNullable(ad.creativeId).transform(String::valueOf))
				.setRequiredInt("renditionsCount", Optional.ofNullable(ad.renditionCount))
				.setNull("isThirdParty")
				.setNull("actualBitrate")
				.setNull("renditionsMinKbps")
				.setNull("renditionsMaxKbps")
				.build();
	}

	private void deliverBeacon(JSONObject beacon)
	{
		deliverBeacon(beacon, null);
	}

	/**
	 * Wraps a single beacon as {"$schema": schemaId, "events": [beacon]}. "$schema" is added only
	 * for a non-empty id, so the one-argument overload sends just "events".
	 */
	private void deliverBeacon(JSONObject beacon, String schemaId)
	{
		final JSONObject schema = new JSONObject();
		final JSONArray schemaValue = new JSONArray();

		if (!Strings.isEmpty(schemaId))
			JSONUtil.set(schema, "$schema", schemaId);
		schemaValue.put(beacon);

		JSONUtil.set(schema, "events", schemaValue);

		// Delivery runs on the executor, so the messenger call never blocks milestone handling.
		// The schema object must not be changed after submission.
		executor.submit(() -> deliverToMessenger(schema));
	}

	/**
	 * Package-visible single point where envelopes reach the messenger; it runs on the executor
	 * thread.
	 */
	void deliverToMessenger(JSONObject schema)
	{
		messenger.deliverBeacon(schema);
	}

	/**
	 * Stores only the time a milestone was last reached; recordMilestone overwrites earlier
	 * occurrences of the same type.
	 */
	static class MilestoneOccurrence
	{
		final long timestamp;

		MilestoneOccurrence(long timestamp)
		{
			this.timestamp = timestamp;
		}
	}

	/**
	 * Ad pod data captured at AdPodStarted and consumed by the next start-time or midroll beacon.
	 * The flags may be null (NO_ADS_INFO), but adBreak is never null.
	 */
	final static class AdsInfo
	{
		final Boolean containsVast;
		final Boolean containsVpaid;
		final Boolean containsAmazonVideoBidding;
		final JSONArray adBreak;

		AdsInfo(Boolean containsVast, Boolean containsVpaid, Boolean containsAmazonVideoBidding, JSONArray breakNode)
		{
			this.containsVast = containsVast;
			this.containsVpaid = containsVpaid;
			this.containsAmazonVideoBidding = containsAmazonVideoBidding;
			// A null break node is replaced with an empty array, so builders can read adBreak
			// without a null check.
			this.adBreak = breakNode == null ? new JSONArray() : breakNode;
		}
	}

	/**
	 * Per-item aggregation state. The milestone map and the critical-error flag use concurrent
	 * types; all other counters are plain fields updated from milestoneReached.
	 */
	class Session implements InstrumentationAggregatorSession
	{

		private final String TAG = Utils.generateTagFor(this);

		private final UUID sessionId;
		/**
		 * Held weakly so the session does not keep the item alive. Beacon dispatch and builders
		 * check get() for null and skip or return an empty object when it has been collected.
		 */
		private final WeakReference<PreparedContentItem> preparedContentItem;

		/**
		 * Latest timestamp per milestone type. buildMilestonesNode reads it when a start-time or
		 * midroll beacon is built.
		 */
		private final Map<InstrumentationSession.MilestoneType, MilestoneOccurrence> milestoneOccurrences = new ConcurrentHashMap<>();
		private final PackagingInfo packagingInfo = new PackagingInfo();
		/**
		 * Evaluated through Lazy from generatePlayId. The result depends on whether the item's
		 * data future has completed at first use.
		 */
		private final Lazy<String> playId = Functional.lazy(this::generatePlayId);

		/**
		 * Player config JSON. It is filled from the item data when that future completes, unless
		 * already set, and replaced outright on PlayerConfigReceived. The network, config,
		 * franchise, site-section and configUrl fields all read it, so these stay empty until it
		 * arrives.
		 */
		private JSONObject config;
		private URI configUrl;
		/**
		 * Makes sure at most one CRITICAL error beacon is sent per session; NONFATAL and FATAL
		 * errors are not limited.
		 */
		private AtomicBoolean reportedCriticalError = new AtomicBoolean(false);
		/**
		 * Pending ad pod data. It is set at AdPodStarted and swapped back to NO_ADS_INFO once a
		 * start-time or midroll beacon has reported it.
		 */
		private AdsInfo adsInfo = NO_ADS_INFO;
		private Stats stats;
		private long lastUpdateTime;
		private long timeOfLastStall;
		/**
		 * Starts paused, so elapsed clock time only accumulates after the first frame, playback
		 * start or ad pod end calls unpauseClock.
		 */
		private boolean playbackPaused = true;
		private long bufferDepth;
		private long maxBufferDepth;
		private boolean sentVSTBeacon;
		private long mediaViewedMs;
		private int currentAdIndex;
		/**
		 * Counts playback beacons across the whole session; unlike Stats, it is not reset per
		 * segment.
		 */
		private int videoPlaybackBeaconCount;

		private int maxBitrate;
		private int startBitrate;
		/**
		 * Starts at Integer.MAX_VALUE so the first Math.min takes the observed rate. Until the
		 * first quality change, startBitrate is 0 and minRenditionKbps reports 2147483.
		 */
		private int minBitrate = Integer.MAX_VALUE;
		private int lastBitrate;

		private boolean buffering;

		/**
		 * segmentPlayId of the Stats that resetStats replaced, reported by the midroll beacon to
		 * link consecutive segments.
		 */
		private UUID previousSegmentPlayId;

		/**
		 * The session start milestone is stamped here, so it precedes any milestone the player
		 * reports.
		 */
		Session(UUID sessionId, PreparedContentItem preparedContentItem)
		{
			this.sessionId = sessionId;
			this.preparedContentItem = new WeakReference<>(preparedContentItem);
			// Stores the config embedded in the item once its data future completes. setConfig may
			// already have filled the field by then, in which case this leaves it unchanged.
			FutureStream.stream(preparedContentItem.getData()).after(
					this::storeConfig
			);
			stats = new Stats();
			recordMilestone(StartMilestone, timeSupplier.get().getTimeInMillis());
		}

		/**
		 * Uses the content item's instance id when the item data is already available; otherwise a
		 * random UUID is generated.
		 */
		String generatePlayId()
		{
			return getOptContentItem().transform(this::instanceIdOf).orElse(UUID.randomUUID().toString());
		}

		String instanceIdOf(VMNContentItem item)
		{
			return item.getInstanceId().toString();
		}

		/**
		 * Only the first config wins here: an earlier setConfig call or earlier completion keeps
		 * its value.
		 */
		void storeConfig(PreparedContentItem.Data data)
		{
			JSONObject config = this.config;
			if (config == null)
				config = this.config = JSONUtil.fromString(data.getContentItem().getPlayerConfig());
		}

		@Override
		@SuppressLint("DefaultLocale")
		public void milestoneReached(InstrumentationSession.MilestoneType milestoneType,
				PropertyProvider propertyProvider,
				long timestamp)
		{
			// Processing order matters. The milestone is recorded first so a beacon built in this
			// same call, such as the start-time beacon on the first frame, includes its timestamp.
			// State is updated before dispatch so the clock, pause flag and ad data are current
			// when the beacon is built.
			PLog.v(TAG, String.format("milestone %s %d", milestoneType.getName(), timestamp));

			recordMilestone(milestoneType, timestamp);
			updateSessionState(milestoneType, propertyProvider, timestamp);
			maybeDispatchBeacon(milestoneType, propertyProvider);

		}

		/**
		 * Never blocks: completedData returns null for an unfinished data future, and exceptions
		 * are turned into null. The result is empty until the item's data is ready or after the
		 * item has been collected.
		 */
		@SuppressWarnings ("MapOrFilterMayBeOperator")
		private Optional<VMNContentItem> getOptContentItem()
		{
			return Optional.ofNullable(preparedContentItem.get())
					.transform(PreparedContentItem::getData)
					.transform(PlayerUtil.withExceptionsAsNull(this::completedData))
					.transform(PreparedContentItem.Data::getContentItem);
		}

		/**
		 * Reads the future only when isDone is true, so get() returns immediately.
		 */
		PreparedContentItem.Data completedData(SignallingFuture future)
		{
			return future.isDone() ? (PreparedContentItem.Data) future.get() : null;
		}

		/**
		 * Overwrites any earlier occurrence, so repeated milestones report their most recent time.
		 */
		private void recordMilestone(InstrumentationSession.MilestoneType milestoneType, long timestamp)
		{
			milestoneOccurrences.put(milestoneType, new MilestoneOccurrence(timestamp));
		}

		/**
		 * Single dispatch point that maps each milestone type to its state change; types not
		 * listed only get their timestamp recorded. Ad pod start pauses the clock and pod end
		 * unpauses it, so ad time is excluded from elapsedClockTime.
		 */
		@SuppressWarnings ("UnnecessaryLambda")
		private void updateSessionState(InstrumentationSession.MilestoneType milestoneType, PropertyProvider propertyProvider, long timestamp)
		{
			if (milestoneType == InstrumentationService.OneSecondPassed)
				updateElapsedClockTime();
			else if (milestoneType == JavaPlayerContext.VideoQualityChanged)
				propertyProvider.get(JavaPlayerContext.AverageBitrateBpsKey).with(this::updateVideoQualityStats);
			else if (milestoneType == ContentLoader.PlayerConfigRequestedMilestone)
				propertyProvider.get(ContentLoader.PlayerConfigUrlKey).with(this::setConfigUrl);
			else if (milestoneType == ContentLoader.PlayerConfigReceivedMilestone)
				propertyProvider.get(ContentLoader.PlayerConfigKey).with(this::setConfig);
			else if (milestoneType == JavaPlayerContext.HlsMasterManifestReceived)
			{
				propertyProvider.get(JavaPlayerContext.AttainableRenditionsKey).with(
						this::extractAttainableRenditionProperties);
				propertyProvider.get(JavaPlayerContext.RenditionMaxFrameRateKey).with(this::setRenditionMaxFrameRate);
				propertyProvider.get(JavaPlayerContext.Has1080pKey).with(this::setHas1080p);
			}
			else if (milestoneType == VMNVideoPlayerImpl.PlayedFirstFrameOfVideo ||
					milestoneType == InstrumentationSession.AdPodEnded ||
					milestoneType == VMNVideoPlayerImpl.PlaybackStarted)
			{
				unpauseClock();
				if (milestoneType == VMNVideoPlayerImpl.PlaybackStarted)
					extractPlayheadStats(propertyProvider);
			}
			else if (milestoneType == VMNVideoPlayerImpl.PlaybackStopped)
			{
				playbackPaused = true;
				extractPlayheadStats(propertyProvider);
			}
			else if (milestoneType == InstrumentationSession.AdPodStarted)
			{
				// Clears the per-pod ad index and replaces any unreported pod data with this pod's
				// specs.
				playbackPaused = true;
				currentAdIndex = 0;
				adsInfo = extractAdProperties(propertyProvider);
			}
			else if (milestoneType == InstrumentationSession.AdInstanceStarted)
			{
				// Only the first ad instance of a pod stamps AdPlayStarted, so the milestone
				// reports when ads began rather than the last ad's start.
				if (currentAdIndex == 0)
					recordMilestone(AdPlayStarted, timestamp);
			}
			else if (milestoneType == InstrumentationSession.AdInstanceEnded)
				currentAdIndex++;
			else if (milestoneType == VMNVideoPlayerImpl.PlaybackProgressed)
				extractPlayheadStats(propertyProvider);
			else if (milestoneType == VMNVideoPlayerImpl.ClipLoaded)
				maybeResetStats();
			else if (milestoneType == VMNVideoPlayerImpl.ClipUnloaded)
				playbackPaused = true;
			else if (milestoneType == VMNVideoPlayerImpl.PlaybackStalled)
			{
				recordBufferingStart();
				extractPlayheadStats(propertyProvider);
			}
			else if (milestoneType == VMNVideoPlayerImpl.PlaybackUnstalled)
			{
				recordBufferingEnd();
				extractPlayheadStats(propertyProvider);
			}
			else if (milestoneType == VMNVideoPlayerImpl.NewBufferDepthAvailable)
				propertyProvider.get(VMNVideoPlayerImpl.DurationInBufferKey).with(this::updateBufferDepth);
		}

		void setConfigUrl(URI uri)
		{
			this.configUrl = uri;
		}

		void setConfig(String configStr)
		{
			this.config = JSONUtil.fromString(configStr);
		}

		void setRenditionMaxFrameRate(Double frameRate)
		{
			// Non-positive rates count as unknown. For example, 0.0 stores null, which reaches
			// renditionMaxFrameRate as an empty optional.
			packagingInfo.renditionMaxFrameRate = frameRate <= 0 ? null : frameRate;
		}

		void setHas1080p(Boolean has1080p)
		{
			packagingInfo.has1080p = has1080p;
		}

		void updateBufferDepth(Long depthMs)
		{
			// Keeps a running maximum; for example, depths 4000, 9000, 6000 leave bufferedMaxMs at
			// 9000 and bufferedLastMs at 6000.
			maxBufferDepth = Math.max(depthMs, maxBufferDepth);
			bufferDepth = depthMs;
		}

		/**
		 * Beacons that need the content item are dispatched only while the weak reference is still
		 * set. The playback beacon checks this itself after updating its dispatch time.
		 */
		private void maybeDispatchBeacon(
				InstrumentationSession.MilestoneType milestoneType,
				PropertyProvider propertyProvider)
		{
			if (milestoneType == InstrumentationService.OneSecondPassed)
				maybeDispatchVideoPlaybackBeacon(propertyProvider);
			else if (milestoneType == VMNVideoPlayerImpl.PlayedFirstFrameOfVideo && preparedContentItem.get() != null)
			{
				maybeDispatchMidrollBeacon(propertyProvider);
				maybeDispatchVideoStartTimeBeacon(propertyProvider);
			}
			else if (milestoneType == VMNVideoPlayerImpl.PlaybackStarted)
				maybeDispatchMidrollBeacon(propertyProvider);
			else if (milestoneType == VMNVideoPlayerImpl.ErrorOccurred && preparedContentItem.get() != null)
				maybeDispatchErrorBeacon(propertyProvider);
		}

		private void maybeDispatchErrorBeacon(PropertyProvider propertyProvider)
		{
			propertyProvider.get(VMNVideoPlayerImpl.ErrorKey).with(
					error -> onErrorReceived(propertyProvider, error));
		}

		/**
		 * Errors whose code string equals the literal here are dropped before any beacon is built.
		 */
		void onErrorReceived(PropertyProvider propertyProvider, PlayerException error)
		{
			if ("FREEWHEEL_ERROR".equals(error.getErrorCode().code))
				return;

			final PlayerException.Level level = error.getLevel();
			// && binds tighter than ||, so the compareAndSet runs only for CRITICAL errors: the
			// first one flips the flag and is sent, and later ones are dropped. Levels other than
			// these three are never beaconed.
			if (level == PlayerException.Level.NONFATAL ||
					level == PlayerException.Level.FATAL ||
					level == PlayerException.Level.CRITICAL &&
							reportedCriticalError.compareAndSet(false, true))
			{
				// Takes a local copy of the pending ad data but does not clear it; only the
				// start-time and midroll beacons consume it.
				AdsInfo adsInfo = this.adsInfo;
				deliverBeacon(buildErrorBeacon(error, propertyProvider, preparedContentItem.get(), adsInfo),
						"http://schemas.example/vpm/schemas/beacons/video-error/video-error-1.0.0" +
								".dereferenced.json");
			}
		}

		private void extractPlayheadStats(PropertyProvider propertyProvider)
		{
			propertyProvider.get(VMNVideoPlayerImpl.CurrentPlayheadPositionKey)
					.with(this::updateMaxPlayhead);
			propertyProvider.get(VMNVideoPlayerImpl.PlayheadDeltaKey)
					.with(this::addMediaViewed);
		}

		void updateMaxPlayhead(Long playheadPositionMs)
		{
			stats.maxPlayheadPosition = Math.max(playheadPositionMs, stats.maxPlayheadPosition);
		}

		void addMediaViewed(Long deltaMs)
		{
			mediaViewedMs += deltaMs;
		}

		private void maybeDispatchMidrollBeacon(PropertyProvider propertyProvider)
		{
			// A midroll is sent only after the start-time beacon and only while unreported pod
			// data is pending. The field is reset to the sentinel before delivery, so each pod is
			// reported once.
			if (sentVSTBeacon && !(adsInfo == NO_ADS_INFO))
			{
				AdsInfo adsInfo = this.adsInfo;
				this.adsInfo = NO_ADS_INFO;
				deliverBeacon(buildMidrollBeacon(propertyProvider, preparedContentItem.get(), adsInfo));
			}
		}

		private void maybeDispatchVideoStartTimeBeacon(PropertyProvider propertyProvider)
		{
			if (!sentVSTBeacon)
			{
				// the start-time beacon is only sent once per session
				sentVSTBeacon = true;
				AdsInfo adsInfo = this.adsInfo;
				this.adsInfo = NO_ADS_INFO;
				deliverBeacon(buildVideoStartTimeBeacon(propertyProvider, preparedContentItem.get(), adsInfo));
			}
		}

		/**
		 * Runs on every one-second tick. The clock was already advanced by updateElapsedClockTime
		 * in the same milestoneReached call.
		 */
		private void maybeDispatchVideoPlaybackBeacon(PropertyProvider propertyProvider)
		{
			// Fires while elapsed playback time is at most 1000 ms, then every 10000 ms. For
			// example, ticks at 980 and 1990 ms: the first fires and sets the dispatch time to
			// 980; the next fires once elapsed reaches 10980.
			if (!playbackPaused &&
					(stats.elapsedClockTime >= stats.lastVpBeaconDispatchTime + 10000 ||
					stats.elapsedClockTime <= 1000))
			{
				stats.lastVpBeaconDispatchTime = stats.elapsedClockTime;
				// The dispatch time is advanced even when the item has been collected, so no
				// catch-up beacon follows.
				if (preparedContentItem.get() != null)
				{
					JSONObject beacon = buildVideoPlaybackBeacon(propertyProvider, preparedContentItem.get());
					updateVideoPlaybackValues(beacon);
					deliverBeacon(beacon);
				}
			}
		}

		/**
		 * Resets the reference time only when leaving the paused state, so time spent paused is
		 * never added. For example, after a 30 s pause the next tick adds about 1000 ms, not
		 * 31000.
		 */
		private void unpauseClock()
		{
			if (playbackPaused)
			{
				lastUpdateTime = timeSupplier.get().getTimeInMillis();
				playbackPaused = false;
			}
		}

		/**
		 * Captures the renditions reachable on this device at master manifest load. These later
		 * fill the attainable* packaging fields; missing widths are stored as null.
		 */
		final void extractAttainableRenditionProperties(RenditionAlternatives renditions)
		{
			packagingInfo.attainableRenditionCount = renditions.getRenditionCount();
			packagingInfo.attainableRenditionMaxKbps = renditions.getMaxKbps();
			packagingInfo.attainableRenditionMaxWidth = renditions.getMaxWidth().orElse(null);
			packagingInfo.attainableRenditionMinKbps = renditions.getMinKbps();
			packagingInfo.attainableRenditionMinWidth = renditions.getMinWidth().orElse(null);
		}

		/**
		 * Adds wall time since the last update only while playing; elapsedClockTime drives the
		 * playback beacon schedule.
		 */
		private void updateElapsedClockTime()
		{
			if (!playbackPaused)
			{
				long time = timeSupplier.get().getTimeInMillis();
				stats.elapsedClockTime += (time - lastUpdateTime);
				lastUpdateTime = time;
			}
		}

		/**
		 * The first reported rate seeds start, min, max and last; a startBitrate of 0 marks "not
		 * seeded". For example, 800000 then 1200000 leaves start 800000 and max 1200000, and
		 * counts one upshift; beacons show these as 800 and 1200 kbps.
		 */
		final void updateVideoQualityStats(final int br)
		{
			if (startBitrate == 0)
			{
				startBitrate = br;
				minBitrate = br;
				maxBitrate = br;
				lastBitrate = br;
			}
			else
			{
				minBitrate = Math.min(br, minBitrate);
				maxBitrate = Math.max(br, maxBitrate);
			}

			// An equal rate counts as neither up- nor downshift, so repeated reports of the same
			// rendition leave the counters unchanged.
			if (br > lastBitrate)
				stats.totalUpshifts++;
			else if (br < lastBitrate)
				stats.totalDownshifts++;
			lastBitrate = br;
		}

		/**
		 * Uses only an already completed content item; if the data isn't ready, stats are not
		 * reset.
		 */
		private void maybeResetStats()
		{
			getOptContentItem()
					.filter(this::isMultiClipItem)
					.with(this::resetStatsFor);
		}

		@SuppressWarnings("MethodMayBeStatic")
		void resetStatsFor(VMNContentItem unusedItem)
		{
			resetStats();
		}

		final boolean isMultiClipItem(VMNContentItem item)
		{
			return item.getClips().size() > 1;
		}

		/**
		 * Starts a new segment. The old segmentPlayId is kept for the midroll beacon, fresh Stats
		 * bring a new id and zeroed counters, and the bitrate range restarts from the current
		 * rendition instead of the 0 and MAX_VALUE seeds.
		 */
		private void resetStats()
		{
			previousSegmentPlayId = stats.segmentPlayId;
			stats = new Stats();
			startBitrate = lastBitrate;
			maxBitrate = lastBitrate;
			minBitrate = lastBitrate;
		}

		private void recordBufferingStart()
		{
			buffering = true;
			timeOfLastStall = timeSupplier.get().getTimeInMillis();
			stats.totalStalls++;
		}

		/**
		 * Adds the stall's remaining duration measured from timeOfLastStall. A playback beacon
		 * built mid-stall has already counted the part up to its own build time.
		 */
		private void recordBufferingEnd()
		{
			buffering = false;
			stats.totalStallTime += timeSupplier.get().getTimeInMillis() - timeOfLastStall;
		}

		/**
		 * Snapshots the totals that were just sent, read back from the beacon JSON, so the next
		 * beacon's *Last fields report only the change. For example, 3 stalls sent as a total
		 * leave lastTotalStalls at 3. If the beacon lacks these keys, as the empty object from a
		 * collected item does, the exception is logged and the snapshot keeps its previous values.
		 */
		private void updateVideoPlaybackValues(JSONObject beacon)
		{
			stats.firstBeaconInClip = false;
			try
			{
				JSONObject playback = beacon.getJSONObject("data").getJSONObject("playback");
				stats.lastTotalStalls = playback.getInt("rebufferEventsSegmentTotal");
				stats.lastTotalStallTime = playback.getInt("rebufferDurationSegmentTotalMs");
				stats.lastFramesDropped = playback.getInt("framesDroppedSegmentTotal");
				stats.lastTotalUpshifts = playback.getInt("upshiftsSegmentTotal");
				stats.lastTotalDownshifts = playback.getInt("downshiftsSegmentTotal");
			}
			catch (JSONException e)
			{
				PLog.e(TAG, "Invalid beacon format; update failed for last playback beacon " +
						"stats. " +
						"Exception: " + e);
			}
		}

		/**
		 * Starts from the shared base, merges in phase, content, feed, identity, ad and error
		 * nodes, and strips the base's ads and urls entries, whose data is folded into "ad" and
		 * "content".
		 */
		private JSONObject buildErrorBeacon(final PlayerException error,
				final PropertyProvider propertyProvider,
				final PreparedContentItem item,
				final AdsInfo adsInfo)
		{
			if (item == null)
			{
				return new JSONObject();
			}
			// Schema version here must match the schema id passed by onErrorReceived.
			final JSONObject base = buildHeader("videoError", "1.0.0");
			final JSONObject videoNode = getBeaconBase(propertyProvider);

			final String errorPhase = determineErrorPhase(error);

			final JSONObject dataNode = JSONUtil.newObject()
					.set("phase", errorPhase).build();

			// Diagnostics carries the cause chain from getCauses; the url comes from the error's
			// own properties, and httpStatusCode is always null.
			final JSONObject errorNode = JSONUtil.newObject()
					.set("code",
							Utils.withDefault(errorCodes.get(error.getErrorCode()),
									errorCodes.get(ErrorCode.GENERAL_ERROR)))
					.set("level", determineErrorLevel(error))
					.set("message", error.getMessage())
					.setRequiredString("diagnostics", getCauses(error))
					.setRequiredString("url",
							error.getProperties()
									.get(PlayerException.ErrorUriKey)
									.transform((URI uri) -> uri.toString()))
					.setNull("httpStatusCode")
					.build();

			// segmentPlayId is empty for playlist manifest errors and for chunk errors from a
			// segment other than the current one, since such errors don't belong to the current
			// Stats segment. src takes the failing master manifest URI for master manifest errors;
			// otherwise it takes the rendition URI from the error properties, then the provider.
			// The ad node is the current pod ad's entry, or a blank spec node when the index is
			// past the array, merged with the base's ads info.
			final JSONObject contentNode = JSONUtil.newObject()
					.setRequiredString("configUrl", buildConfigUrl(configUrl))
					.setRequiredString("segmentId", findInPropertySets(VMNVideoPlayerImpl.CurrentSegmentKey,
							error.getProperties(), propertyProvider)
							.transform(IdUtil::from)
							.transform(MgidBuilder::asString))
					.set("segmentPlayId",
							error.getErrorCode() == PlayableClip.PlaylistM3u8RequestError ||
									error.getErrorCode() == PlayableClip.ChunkRequestError &&
											!error.getProperties().get(VMNVideoPlayerImpl.CurrentSegmentKey)
													.equals(propertyProvider.get(VMNVideoPlayerImpl.CurrentSegmentKey))
									? "" : stats.segmentPlayId.toString())
					.set("content", JSONUtil.merge(
							buildContentNode(propertyProvider),
							JSONUtil.newObject()
									.setRequiredString("mediaGenUrl", findInPropertySets(
											MediagenService.MediagenUrlKey,
											error.getProperties(),
											propertyProvider).transform(URIPattern::asString))
									.setRequiredString("src", (error.getErrorCode() ==
											PlayableClip.MasterM3u8RequestError ? error
											.getProperties().get(PlayerException.ErrorUriKey) :
											findInPropertySets(VMNVideoPlayerImpl.VideoRenditionUriKey,
													error.getProperties(),
													propertyProvider)).transform(URI::toString))
									.build()))
					.set("feed", JSONUtil.newObject()
							.setRequiredString("franchise", getFranchiseFor(error, propertyProvider, errorPhase)))
					.set("identity", buildIdentityNode(propertyProvider))
					.set("ad",
							JSONUtil.merge(
									Optional.ofNullable(adsInfo.adBreak.optJSONObject(currentAdIndex))
											.orElse(buildAdNode(new AdSpecs.Builder().build())),
									JSONUtil.getJSONObject(JSONUtil.getJSONObject(videoNode, "data"), "ads")))
					.set("error", errorNode)
					.build();

			// The header and data nodes are merged, and then videoNode's "ads" and "urls" are
			// removed before the final merge, so that videoNode no longer carries those two
			// entries.
			JSONObject fields = JSONUtil.merge(base,
					JSONUtil.newObject()
							.set("data", JSONUtil.merge(dataNode, contentNode))
							.build());

			JSONUtil.getJSONObject(videoNode, "data").remove("ads");
			JSONUtil.getJSONObject(videoNode, "data").remove("urls");

			return JSONUtil.merge(videoNode, fields);
		}

		/**
		 * Config errors carry no franchise. Otherwise the config's override franchise wins.
		 * Failing that, feed errors leave it empty and other phases take the failing segment's
		 * franchise, or "NO_FRANCHISE" when the segment has none.
		 */
		private Optional<String> getFranchiseFor(PlayerException error, PropertyProvider propertyProvider,
				String errorPhase)
		{
			if ("config".equalsIgnoreCase(errorPhase))
			{
				return Optional.empty();
			}
			// the config override comes first, then the failing clip's franchise (none for feed errors)
			Optional<String> optionalFranchise = Optional.ofNullable(config)
					.transform(this::optOverrideParams)
					.transform(this::optFranchise);

			return Optional.ofNullable(optionalFranchise.orElse("feed".equalsIgnoreCase(errorPhase) ? null :
					findInPropertySets(VMNVideoPlayerImpl.CurrentSegmentKey,
							error.getProperties(), propertyProvider)
							.follow(IdUtil::franchiseOf)
							.orElse("NO_FRANCHISE")));
		}

		JSONObject optOverrideParams(JSONObject c)
		{
			return c.optJSONObject("overrideParams");
		}

		String optFranchise(JSONObject params)
		{
			return params.optString("franchise", null);
		}

		/**
		 * Joins the cause chain below the error with "; ". For example, causes A caused by B
		 * caused by C give "A; B; C". An error with no cause yields empty.
		 */
		private Optional<String> getCauses(PlayerException error)
		{
			final Throwable root = error.getCause();
			if (root == null) return Optional.empty();

			final StringBuilder builder = new StringBuilder();
			builder.append(root.toString());
			Throwable inner = root.getCause();
			while (inner != null)
			{
				builder.append("; ").append(inner.toString());
				inner = inner.getCause();
			}
			return Optional.of(builder.toString());
		}

		/**
		 * Sent once per session on the first frame. It reports the pending pre-roll ad data and
		 * every milestone timestamp, so it must be built after recordMilestone for that frame.
		 */
		private JSONObject buildVideoStartTimeBeacon(
				PropertyProvider propertyProvider,
				PreparedContentItem item,
				AdsInfo adsInfo)
		{
			if (item == null)
			{
				return new JSONObject();
			}
			setupContentAndConfig(item);

			final JSONObject base = buildHeader("videoStartTime", "1.1.0");

			final JSONObject dataNode = JSONUtil.newObject()
					.set("phase", "loadContent")
					.build();

			final JSONObject fields = JSONUtil.merge(
					base,
					JSONUtil.newObject()
							.set("data", JSONUtil.merge(
									dataNode,
									JSONUtil.newObject()
											.set("ads", buildAdsNode(adsInfo))
											.set("milestones", buildMilestonesNode())
											.build()))
							.build());

			return JSONUtil.merge(getBeaconBase(propertyProvider), fields);
		}

		/**
		 * Reports a mid-content ad pod together with the previous segment's play id, the content
		 * node and all milestone timestamps. The base's urls entry is dropped because configUrl is
		 * carried in data.
		 */
		private JSONObject buildMidrollBeacon(
				PropertyProvider propertyProvider,
				PreparedContentItem item,
				AdsInfo adsInfo)
		{
			if (item == null)
			{
				return new JSONObject();
			}
			setupContentAndConfig(item);

			final JSONObject base = buildHeader("videoMidroll", "0.1.0");

			final JSONObject dataNode = JSONUtil.newObject()
					.setRequiredString("previousSegmentPlayId",
							Optional.ofNullable(previousSegmentPlayId).transform(UUID::toString))
					.optSetString("configUrl", buildConfigUrl(configUrl))
					.build();

			JSONObject videoNode = getBeaconBase(propertyProvider);
			final JSONObject fields = JSONUtil.merge(
					base,
					JSONUtil.newObject()
							.set("data", JSONUtil.merge(
									dataNode,
									JSONUtil.newObject()
											.set("content", buildContentNode(propertyProvider))
											.set("ads", buildAdsNode(adsInfo))
											.set("milestones", buildMilestonesNode())
											.build()))
							.build());
			JSONUtil.getJSONObject(videoNode, "data").remove("urls");
			return JSONUtil.merge(videoNode, fields);
		}

		private JSONObject buildVideoPlaybackBeacon(PropertyProvider propertyProvider, PreparedContentItem item)
		{
			if (item == null)
			{
				return new JSONObject();
			}
			setupContentAndConfig(item);

			propertyProvider.get(VMNVideoPlayerImpl.FramesDroppedInClipKey)
					.with(this::setFramesDropped);
			// While a stall is still running, counts it up to now and moves the stall start
			// forward, so recordBufferingEnd later adds only the rest and nothing is counted
			// twice.
			if (buffering)
			{
				long timestamp = timeSupplier.get().getTimeInMillis();
				stats.totalStallTime += timestamp - timeOfLastStall;
				timeOfLastStall = timestamp;
			}

			final JSONObject base = buildHeader("videoPlayback", "0.1.2");

			// Phase is "playbackStart" for the first beacon in a segment, because
			// updateVideoPlaybackValues clears the flag after each send. The beacon count is
			// incremented before use, so the first beacon reports 1.
			final JSONObject dataNode = JSONUtil.newObject()
					.set("phase", stats.firstBeaconInClip ? "playbackStart" : "playbackContinue")
					.set("beaconCount", ++videoPlaybackBeaconCount)
					.set("epochTime", System.currentTimeMillis())
					.build();

			final JSONObject packagingNode = buildPackagingNode(propertyProvider);
			final JSONObject playbackNode = buildPlaybackNode(propertyProvider);
			final JSONObject baseClock = getBeaconBase(propertyProvider);

			// The base's feed and config entries are re-sent under "urls" and "pmt" and then
			// removed from the base, so each appears once. The ads node carries only the numeric
			// network id.
			final JSONObject fields = JSONUtil.merge(
					base,
					JSONUtil.newObject()
							.set("data", JSONUtil.merge(
									dataNode,
									JSONUtil.newObject()
											.set("urls", JSONUtil.getJSONObject(JSONUtil.getJSONObject(baseClock, "data"), "feed"))
											.set("pmt", JSONUtil.getJSONObject(JSONUtil.getJSONObject(baseClock, "data"), "config"))
											.set("ads",
													JSONUtil.newObject()
															.optSetInt("networkId",
																	propertyProvider.get(InstrumentationSession.AdNetworkIdKey)
																			.transform(Integer::parseInt))
															.build())
											.set("packaging", packagingNode)
											.set("playback", playbackNode)
											.build()))
							.build());

			JSONUtil.getJSONObject(baseClock, "data").remove("feed");
			JSONUtil.getJSONObject(baseClock, "data").remove("config");
			return JSONUtil.merge(baseClock, fields);
		}

		void setFramesDropped(Integer frames)
		{
			stats.totalFramesDropped = frames;
		}

		/**
		 * Maps the data future to its content item; failures go to ignoreSetupFailure, so beacon
		 * building is not interrupted.
		 */
		private Future<VMNContentItem> setupContentAndConfig(PreparedContentItem item)
		{
			return FutureStream.stream(item.getData())
					.transform(PreparedContentItem.Data::getContentItem)
					.unstream(this::ignoreSetupFailure);

		}

		private JSONObject buildHeader(String beaconType, String version)
		{
			return JSONUtil.newObject()
					.set("beaconType", beaconType)
					.set("beaconVersion", version)
					.build();
		}

		/**
		 * cdn is "shared" when the segment id's prefix equals the literal, "multicast" for any
		 * other prefix, and empty when there is no segment or prefix. dvr is always false and ovp
		 * is always null.
		 */
		private JSONObject buildContentNode(PropertyProvider propertyProvider)
		{
			JSONObject build = JSONUtil.newObject()
					.setRequiredString("mediaGenUrl",
							propertyProvider.get(MediagenService.MediagenUrlKey)
									.transform(URIPattern::asString))
					.setRequiredString("src",
							propertyProvider.get(VMNVideoPlayerImpl.VideoRenditionUriKey)
									.transform(URI::toString))
					.setRequiredString("cdn",
							propertyProvider.get(VMNVideoPlayerImpl.CurrentSegmentKey)
									.transform(IdUtil::from)
									.follow(MgidBuilder::getPrefix)
									.transform((String prefix) -> "_9".equalsIgnoreCase(prefix) ? "shared" : "multicast")
					)
					.setRequiredBoolean("live", getOptContentItem().transform(VMNContentItem::isLive))
					.set("dvr", false)
					.setRequiredBoolean("mediaGenAuthRequired",
							Optional.ofNullable(preparedContentItem.get())
									.transform(this::authRequiredOf))
					.setNull("ovp")
					.build();
			return build;
		}

		Boolean authRequiredOf(PreparedContentItem item)
		{
			return item.getSession().isAuthRequired();
		}

		private JSONObject buildIdentityNode(PropertyProvider propertyProvider)
		{
			JSONObject build = JSONUtil.newObject()
					.setNull("vuid")
					.setNull("tveProvider")
					.setNull("deviceId")
					.build();
			return build;
		}

		/**
		 * Flags may be empty optionals when built from NO_ADS_INFO; adBreak is always an array,
		 * empty when no pod is pending.
		 */
		private JSONObject buildAdsNode(AdsInfo adsInfo)
		{
			JSONObject build = JSONUtil.newObject()
					.setNull("campaignId")
					.setNull("containsThirdParty")
					.setRequiredBoolean("containsVpaid", Optional.ofNullable(adsInfo.containsVpaid))
					.setRequiredBoolean("containsVast", Optional.ofNullable(adsInfo.containsVast))
					.setRequiredBoolean("containsAmazonVideoBidding",
							Optional.ofNullable(adsInfo.containsAmazonVideoBidding))
					.set("adBreak", adsInfo.adBreak)
					.build();
			return build;
		}

		private JSONObject buildPackagingNode(final PropertyProvider propertyProvider)
		{
			return JSONUtil.newObject().with(jsonObject -> {
				buildPackagingFields(propertyProvider, jsonObject);
			}).build();
		}

		/**
		 * Rendition counts come from the provider's current alternatives, or are written as null
		 * when absent. The attainable* fields come from the values stored at master manifest load,
		 * using optSetInt, which takes the stored values as optionals.
		 */
		void buildPackagingFields(PropertyProvider propertyProvider, JSONUtil.JSONObjectBuilder packaging)
		{
			propertyProvider.get(VMNVideoPlayerImpl.RenditionAlternativesKey)
					.with(alternatives -> setRenditionCounts(packaging, alternatives))
					.orElseDo(() -> setNullRenditions(packaging));
			packaging.setRequiredDouble("renditionMaxFrameRate",
					Optional.ofNullable(packagingInfo.renditionMaxFrameRate));
			packaging.setRequiredBoolean("has1080p", Optional.ofNullable(packagingInfo.has1080p));
			packaging.optSetInt("attainableRenditionCount",
					Optional.ofNullable(packagingInfo.attainableRenditionCount));
			packaging.optSetInt("attainableRenditionMaxKbps",
					Optional.ofNullable(packagingInfo.attainableRenditionMaxKbps));
			packaging.optSetInt("attainableRenditionMaxWidth",
					Optional.ofNullable(packagingInfo.attainableRenditionMaxWidth));
			packaging.optSetInt("attainableRenditionMinKbps",
					Optional.ofNullable(packagingInfo.attainableRenditionMinKbps));
			packaging.optSetInt("attainableRenditionMinWidth",
					Optional.ofNullable(packagingInfo.attainableRenditionMinWidth));
		}

		void setRenditionCounts(JSONUtil.JSONObjectBuilder packagingNode, RenditionAlternatives alternatives)
		{
			packagingNode.set("renditionsCount", alternatives.getRenditionCount());
			packagingNode.set("renditionsMaxKbps", alternatives.getMaxKbps());
			packagingNode.set("renditionsMinKbps", alternatives.getMinKbps());
			packagingNode.setRequiredInt("renditionsMinWidth", alternatives.getMinWidth());
			packagingNode.setRequiredInt("renditionsMaxWidth", alternatives.getMaxWidth());
		}

		void setNullRenditions(JSONUtil.JSONObjectBuilder packagingNode)
		{
			packagingNode.setNull("renditionsCount");
			packagingNode.setNull("renditionsMaxKbps");
			packagingNode.setNull("renditionsMinKbps");
			packagingNode.setNull("renditionsMaxWidth");
			packagingNode.setNull("renditionsMinWidth");
		}

		/**
		 * Rates are divided by 1000 with integer division, so 1250000 reports 1250. Each *Last
		 * field is a running total minus the snapshot taken at the previous playback beacon; for
		 * example, 5 stalls against a snapshot of 3 reports rebufferEventsLast 2.
		 */
		private JSONObject buildPlaybackNode(PropertyProvider propertyProvider)
		{
			final JSONObject build = JSONUtil.newObject()
					.setRequiredInt("displayHeight", propertyProvider.get(VMNVideoPlayerImpl.DisplaySizeKey)
							.transform(Size::getHeight))
					.setRequiredInt("displayWidth", propertyProvider.get(VMNVideoPlayerImpl.DisplaySizeKey)
							.transform(Size::getWidth))
					.setRequiredBoolean("isFullscreen", propertyProvider.get(VMNVideoPlayerImpl.IsFullscreenKey))
					.set("startRenditionKbps", startBitrate / 1000)
					.set("minRenditionKbps", minBitrate / 1000)
					.set("maxRenditionKbps", maxBitrate / 1000)
					.set("lastRenditionKbps", lastBitrate / 1000)
					.set("measuredBwKbps", bandwidthEstimator.getCurrentBandwidthEstimate() / 1000)
					.setRequiredInt("bufferSizeKb", propertyProvider.get(AndroidPlayerContext.BufferCapKey)
							.transform(this::timesThousand))
					.setNull("bufferSizeMs")
					.set("bufferedLastMs", bufferDepth)
					.setNull("bufferedLastKb")
					.set("bufferedMaxMs", maxBufferDepth)
					.setNull("bufferedMaxKb")
					.set("rebufferDurationLastMs", stats.totalStallTime - stats.lastTotalStallTime)
					.set("rebufferDurationSegmentTotalMs", stats.totalStallTime)
					.set("rebufferEventsLast", stats.totalStalls - stats.lastTotalStalls)
					.set("rebufferEventsSegmentTotal", stats.totalStalls)
					.set("downshiftsLast", stats.totalDownshifts - stats.lastTotalDownshifts)
					.set("upshiftsLast", stats.totalUpshifts - stats.lastTotalUpshifts)
					.set("downshiftsSegmentTotal", stats.totalDownshifts)
					.set("upshiftsSegmentTotal", stats.totalUpshifts)
					.set("framesDroppedLast", stats.totalFramesDropped - stats.lastFramesDropped)
					.set("framesDroppedSegmentTotal", stats.totalFramesDropped)
					.setRequiredLong("mediaDurationMs",
							propertyProvider.get(VMNVideoPlayerImpl.ClipDurationKey))
					.set("mediaViewedMs", mediaViewedMs)
					.set("mediaPlayheadMaxMs", stats.maxPlayheadPosition)
					.setRequiredInt("segmentIndex", propertyProvider.get(VMNVideoPlayerImpl.SegmentIndexKey)
							.transform(this::plusOne))
					.build();
			return build;
		}

		/**
		 * Scales the buffer cap value by 1000 for bufferSizeKb; for example, 30 becomes 30000.
		 */
		Integer timesThousand(Integer value)
		{
			return value * 1000;
		}

		/**
		 * Adds one to the provider's segment index; for example, index 0 is reported as
		 * segmentIndex 1.
		 */
		Integer plusOne(Integer value)
		{
			return value + 1;
		}

		/**
		 * Writes one key per entry of milestoneNames, with the last recorded timestamp or an empty
		 * optional when that milestone has not occurred.
		 */
		private JSONObject buildMilestonesNode()
		{
			final JSONUtil.JSONObjectBuilder milestonesNode = new JSONUtil.JSONObjectBuilder();
			for (Map.Entry<InstrumentationSession.MilestoneType, String> e : milestoneNames.entrySet())
			{
				milestonesNode.setRequiredLong(e.getValue(),
						Optional.from(milestoneOccurrences, e.getKey())
								.transform(this::timestampOf)
				);
			}
			return milestonesNode.build();
		}

		Long timestampOf(MilestoneOccurrence occurrence)
		{
			return occurrence.timestamp;
		}

		/**
		 * Concatenates scheme, "://", host and the config's "configURL" value. A missing key adds
		 * org.json's default empty string, leaving just scheme and host. The result is empty until
		 * both the URL and the config are known.
		 */
		private Optional<String> buildConfigUrl(URI configUrl)
		{
			return configUrl == null || config == null ? Optional.empty() :
					Optional.ofNullable(configUrl.getScheme() + "://" + configUrl.getHost() +
							config.optString("configURL"));
		}

		/**
		 * Checks groups in order: config, feed, the mediagen service's static codes, ads, then
		 * content playback; any other code is "other". The phase also drives getFranchiseFor.
		 */
		private String determineErrorPhase(PlayerException error)
		{
			final ErrorCode errorCode = error.getErrorCode();
			if (errorCode == PlayerConfigServiceImpl.CONFIG_FETCH_ERROR ||
					errorCode == PlayerConfigServiceImpl.CONFIG_PARSE_ERROR ||
					errorCode == PlayerConfigServiceImpl.CONFIG_LOCATION_ERROR ||
					errorCode == PlayerConfigServiceImpl.CONFIG_CONTEXT_ERROR ||
					errorCode == PlayerConfigServiceImpl.CONFIG_UNAVAIL_ERROR)
			{
				return "config";
			}
			else if (errorCode == MediaRssService.MRSS_FETCH_ERROR || errorCode == MediaRssService.MRSS_PARSE_ERROR)
			{
				return "feed";
			}
			else if (MediagenService.getStaticMediagenCodes().contains(errorCode))
			{
				return "mediagen";
			}
			else if (errorCode == VMNVideoPlayer.AD_CONFIG_ERROR ||
					errorCode == VMNVideoPlayer.AD_PLAYBACK_ERROR ||
					errorCode == VMNVideoPlayer.AD_REQUEST_TIMEOUT ||
					errorCode == VMNVideoPlayer.AD_REQUEST_HARD_TIMEOUT ||
					errorCode == VMNVideoPlayer.GENERAL_AD_ERROR)
			{
				return "ads";
			}
			else if (errorCode == PlayableClip.PLAYBACK_ERROR ||
					errorCode == PlayableClip.MasterM3u8RequestError ||
					errorCode == PlayableClip.PlaylistM3u8RequestError ||
					errorCode == PlayableClip.ChunkRequestError)
			{
				return "content";
			}
			else
			{
				return "other";
			}
		}

		/**
		 * FATAL maps to 60 and CRITICAL to 50. NONFATAL maps to 40 for ad errors and 30 otherwise,
		 * and other levels to 30.
		 */
		private int determineErrorLevel(PlayerException error)
		{
			switch (error.getLevel())
			{
				case FATAL:
					return 60;

				case CRITICAL:
					return 50;

				case NONFATAL:
					return isAdError(error.getErrorCode()) ? 40 : 30;

				default:
					return 30;
			}
		}

		/**
		 * Shared envelope for all beacons: ids, network, device, config, feed, versions, urls and
		 * ads. Callers merge their own data on top and remove entries they report elsewhere.
		 * Config-derived fields stay empty until the player config has been stored.
		 */
		private JSONObject getBeaconBase(PropertyProvider pp)
		{
			final Optional<String> adServer = pp.get(InstrumentationSession.AdServiceUrlKey).transform(URI::toString);
			final Optional<String> adNetworkId = pp.get(InstrumentationSession.AdNetworkIdKey);
			final Optional<URI> mrss = pp.get(MediaRssService.MediaRssUrlKey);
			// profileId joins the ad network id and profile suffix with ':'; for example, id "123"
			// and suffix "p" give "123:p", and a missing id gives ":p". Component versions are
			// read by class and field name and dropped when empty.
			return JSONUtil.newObject()
					.set("client", "android")
					.set("data",
							JSONUtil.newObject()
									.set("sessionId", sessionId.toString())
									.setRequiredString("segmentId",
											pp.get(VMNVideoPlayerImpl.CurrentSegmentKey)
													.transform(IdUtil::from)
													.transform(MgidBuilder::asString))
									.set("segmentPlayId", stats.segmentPlayId.toString())
									.set("playId", playId.get())
									.setRequiredString("mgid",
											Optional.ofNullable(preparedContentItem.get())
													.transform(this::contentWithoutIdentifier))
									.setRequiredString("contentId",
											Optional.ofNullable(preparedContentItem.get())
													.transform(this::contentMgid))
									.set("network",
											JSONUtil.newObject()
													.setRequiredString("name",
															Optional.ofNullable(config)
																	.follow(this::optNetworkName))
													.setRequiredString("geo",
															Optional.ofNullable(config)
																	.follow(this::optNetworkGeo))
													.setRequiredString("type",
															Optional.ofNullable(config)
																	.follow(this::optNetworkConnectionType))
													.setRequiredInt("bwKbps",
															Optional.ofNullable(config)
																	.follow(this::optNetworkBandwidth))
													.setRequiredString("timezone",
															Optional.ofNullable(config)
																	.follow(this::optNetworkTimezone))
													.setRequiredString("mobileConnectionType",
															stringForNetworkType(mobileConnectionTypeSupplier.get()))
													.set("avgBandwidthKbps", lastBitrate / 1000)
													.build()
									)
									.set("device",
											JSONUtil.newObject()
													.set("brand", resources.deviceBrand())
													.set("hardware", resources.deviceHardware())
													.set("manufacturer", resources.deviceManufacturer())
													.set("deviceType", resources.deviceModel())
													.set("os", "AndroidOS")
													.set("osVersion", resources.coreVersion())
													.set("bootloaderVersion", resources.deviceBootloaderVersion())
													.setRequiredString("radioVersion",
															Optional.ofNullable(resources.deviceRadioVersion())
																	.filter(this::isNotEmpty)
													)
													.build()
									)
									.set("config",
											JSONUtil.newObject()
													.setRequiredString("type",
															Optional.ofNullable(config)
																	.follow(this::optNetworkType)
																	.filter(this::isValidType)
													)
													.setRequiredString("contentType",
															getOptContentItem()
																	.transform(this::contentTypeOf))
													.set("useMediaGenFromFeed", false)
													.setRequiredString("group",
															Optional.ofNullable(config)
																	.follow(this::optGroup))
													.set("isDesktop", false)
													.set("autoPlay", true)
													.set("seamlessEnabled", false)
													.set("hlsJsEnabled", false)
													.build()
									)
									.set("feed",
											JSONUtil.newObject()
													.setRequiredString("feedUrl",
															mrss.transform(this::rootUriString))
													.setRequiredString("feedServer",
															mrss.transform(URI::getHost))
													.set("franchise",
															(Optional.ofNullable(config)
																	.transform(this::optOverrideParamsObject)
																	.transform(this::optFranchiseName)
																	.orElse(getFranchiseFromCurrentClip(pp))))
													.setRequiredString("brand",
															Optional.ofNullable(preparedContentItem.get())
																	.transform(this::domainOf)
													)
													.setRequiredInt("itemCount",
															getOptContentItem()
																	.transform(this::clipCountOf))
													.build()
									)
									.set("ver",
											JSONUtil.newObject()
													.set("playerVersion", resources.playerVersion())
													.setRequiredString("bentoVersion",
															Optional.of(ClassLoaderUtil.getValueOfStaticField(
																	"com.quadafen.android.bento.BuildConfig", "VERSION_NAME"))
																	.filter(this::isNotEmptyValue)
													)
													.setRequiredString("tveVersion",
															Optional.of(ClassLoaderUtil.getValueOfStaticField(
																	"com.quadafen.android.tveauthcomponent.BuildConfig",
																	"VERSION_NAME"))
																	.filter(this::isNotEmptyValue)
													)
													.build())
									.set("urls", JSONUtil.newObject()
											.optSetString("configUrl", buildConfigUrl(configUrl))
											.optSetString("mediaGenUrl",
													pp.get(MediagenService.MediagenUrlKey).transform(URIPattern::asString))
											.optSetString("src", pp.get
													(VMNVideoPlayerImpl.VideoRenditionUriKey).
													transform(URI::toString))
											.build())
									.set("ads", JSONUtil.newObject()
											.setRequiredString("adServer",
													adServer.transform(URI::create)
															.transform(URI::getHost)
											)
											.setRequiredString("networkId", adNetworkId)
											.setRequiredString("profileId",
													pp.get(InstrumentationSession.AdUserProfileKey).transform(
															(String profileSuffix) -> adNetworkId.orElse("") + ':' +
																	profileSuffix))
											.setRequiredString("siteSectionId",
													Optional.ofNullable(config)
															.follow(this::optFreewheelSiteSection)
											)
											.set("preloadAdManifest", false)
											.build())
									.build())
					.build();
		}

		String contentWithoutIdentifier(PreparedContentItem item)
		{
			return item.getSession().getContentMgid().withoutContentIdentifier();
		}

		String contentMgid(PreparedContentItem item)
		{
			return item.getSession().getContentMgid().asString();
		}

		Optional<String> optNetworkName(JSONObject config)
		{
			return JSONUtil.optString(config, "name");
		}

		Optional<String> optNetworkGeo(JSONObject config)
		{
			return JSONUtil.optString(config, "geo");
		}

		Optional<String> optNetworkConnectionType(JSONObject config)
		{
			return JSONUtil.optString(config, "networkConnectionType");
		}

		Optional<Integer> optNetworkBandwidth(JSONObject config)
		{
			return JSONUtil.optInteger(config, "bw");
		}

		Optional<String> optNetworkTimezone(JSONObject config)
		{
			return JSONUtil.optString(config, "timezone");
		}

		boolean isNotEmpty(String string)
		{
			return !Strings.isEmpty(string);
		}

		Optional<String> optNetworkType(JSONObject config)
		{
			return JSONUtil.optString(config, "type");
		}

		boolean isValidType(String name)
		{
			return MegaBeaconInstrumentationAggregator.isValidTypeName(name);
		}

		/**
		 * Rendition facts stored from master manifest milestones for the playback beacon's
		 * packaging node; null marks a value that was never reported.
		 */
		private class PackagingInfo
		{
			Integer attainableRenditionCount;
			Integer attainableRenditionMaxKbps;
			Integer attainableRenditionMaxWidth;
			Integer attainableRenditionMinKbps;
			Integer attainableRenditionMinWidth;
			Double renditionMaxFrameRate;
			Boolean has1080p;

		}

		String contentTypeOf(VMNContentItem item)
		{
			return MegaBeaconInstrumentationAggregator.contentTypeName(item.getContentType());
		}

		Optional<String> optGroup(JSONObject config)
		{
			return JSONUtil.optString(config, "group");
		}

		String rootUriString(URI mrss)
		{
			return URIs.getRootUri(mrss).toString();
		}

		JSONObject optOverrideParamsObject(JSONObject config)
		{
			return config.optJSONObject("overrideParams");
		}

		String optFranchiseName(JSONObject overrideParams)
		{
			return overrideParams.optString("franchise", null);
		}

		String domainOf(PreparedContentItem item)
		{
			return item.getSession().getContentMgid().getDomain();
		}

		Integer clipCountOf(VMNContentItem item)
		{
			return item.getClips().size();
		}

		/**
		 * Used when the config has no override franchise; "NO_FRANCHISE" is written when the
		 * current segment gives none.
		 */
		private String getFranchiseFromCurrentClip(PropertyProvider propertyProvider)
		{
			return propertyProvider.get(VMNVideoPlayerImpl.CurrentSegmentKey)
					.follow(IdUtil::franchiseOf)
					.orElse("NO_FRANCHISE");
		}

		boolean isNotEmptyValue(String value)
		{
			return !Strings.isEmpty(value);
		}

		Optional<String> optFreewheelSiteSection(JSONObject config)
		{
			return JSONUtil.optString(config, "freewheelSiteSection");
		}

		void ignoreSetupFailure(RuntimeException unused)
		{
			// failures while loading the content item are ignored
		}

		/**
		 * Only logs; the session's state stays as it is.
		 */
		@Override
		public void close()
		{
			PLog.v(TAG, "closing");
		}
	}

	/**
	 * Counters for one segment, replaced by resetStats. Totals accumulate for the segment, and the
	 * last* fields hold the totals as of the previous playback beacon so *Last deltas can be
	 * computed.
	 */
	private static class Stats
	{
		int totalFramesDropped;
		int totalStalls;

		/**
		 * Snapshot fields are written only by updateVideoPlaybackValues after a playback beacon is
		 * built.
		 */
		int lastFramesDropped;
		long totalStallTime;
		int lastTotalStalls;

		long lastTotalStallTime;
		int totalUpshifts;
		int totalDownshifts;

		int lastTotalUpshifts;
		int lastTotalDownshifts;
		long lastVpBeaconDispatchTime;
		long maxPlayheadPosition;

		long elapsedClockTime;
		/**
		 * A new id for each Stats instance, so each segment of a multi-clip item gets its own
		 * segmentPlayId.
		 */
		final UUID segmentPlayId = UUID.randomUUID();
		/**
		 * Cleared after the first playback beacon of the segment, which switches the phase to
		 * "playbackContinue".
		 */
		boolean firstBeaconInClip = true;
	}

}
