/*
 * Builds and wires the Android player's components: system services, clip controllers, the shared
 * ExoPlayer wrapper, error handling, updaters, schedulers, bandwidth estimation, preload rules and
 * XML parsers. Most factories pass a key and a factory lambda to the inherited singleton helper,
 * and factories call one another, so one request can create several dependencies. Progress
 * updaters and progress schedulers all run on the looper from provideProgressLooper. Call
 * setAutomaticCloser before the first provideExoProvider call, because the closer is read only
 * when the ExoProvider is built. close hands teardown to the ReflectiveCloser built over this
 * instance.
 */
package com.quadafen.android.player;

import android.app.Application;
import android.os.Looper;
import android.util.Xml;
import android.view.View;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.concurrent.SelfLooperExecutor;
import com.quadafen.android.concurrent.WeakHandler;
import com.quadafen.android.player.content.MediagenXmlParser;
import com.quadafen.android.player.exo.ExoProvider;
import com.quadafen.android.player.exo.SampleSourceListener;
import com.quadafen.android.player.exo.StreamType;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.util.SystemServices;
import com.quadafen.android.util.SystemServicesImpl;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SchedulerUpdater;
import com.quadafen.concurrent.Signal;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Predicate;
import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.AutomaticCloser;
import com.quadafen.mgmt.CollectionMonitor;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.net.ConnectionType;
import com.quadafen.util.BaseErrorHandler;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Provider;

import org.xmlpull.v1.XmlPullParser;

import static com.quadafen.android.net.Networking.getCurrentConnectionType;
import static com.quadafen.net.ConnectionType.None;
import static com.quadafen.net.ConnectionType.Wifi;
import static com.quadafen.util.ErrorCode.GENERAL_ERROR;
import static com.quadafen.util.PlayerException.Level.NONFATAL;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;

public class PlayerProvider extends Provider implements SafeCloseable {
	private final Application appContext;

	/**
	 * Assigned on every provideCollectionMonitor call, so the field refers to the monitor that
	 * singleton returns.
	 */
	@Owned
	private CollectionMonitor collectionMonitor;

	@Owned
	private final ReflectiveCloser disposer = new ReflectiveCloser(this);

	public PlayerProvider(Application appContext) {
		this.appContext = appContext;
	}

	/**
	 * Null until setAutomaticCloser runs, and read only when the ExoProvider is first constructed.
	 */
	private AutomaticCloser automaticCloser;

	void setAutomaticCloser(AutomaticCloser automaticCloser) {
		this.automaticCloser = automaticCloser;
	}

	//region public api

	public SystemServices provideSystemServices() {
		return singleton(SystemServices.class, () -> new SystemServicesImpl(appContext));
	}

	public PlayableClipController providePlayableClip(VMNClip clip,
	                                                  PropertyProvider propertyProvider,
	                                                  long reportingIntervalMs,
	                                                  int streamId,
	                                                  SampleSourceListener sampleSourceListener) {

		// Builds a new controller on every call, but its updater, error handler and event thread
		// come from the shared factories.
		return new MediaStreamClipController(
				providePlayerProgressUpdater(),
				propertyProvider,
				clip,
				provideErrorHandler(),
				provideProgressSchedulerSupplier(),
				isInternetEnabled(),
				connection -> provideExoProvider().prepareUri(
						clip.getRendition().getSource(),
						StreamType.HLS,
						streamId,
						clip.isLive(),
						sampleSourceListener,
						connection,
						propertyProvider), reportingIntervalMs, eventThread());
	}

	/**
	 * @return shared ExoProvider whose allocator uses 256 KiB segments
	 */
	public ExoProvider provideExoProvider() {
		return singleton(ExoProvider.class, () -> new ExoProvider(appContext,
		                                                          provideUserAgent(),
		                                                          provideBandwidthEstimator(),
		                                                          provideCollectionMonitor(),
		                                                          automaticCloser,
		                                                          provideErrorHandler(),
		                                                          provideProgressLooper()) {
			// Anonymous subclass exists only to replace the allocator. The boolean flag and the
			// segment size are passed straight to ExoPlayer's DefaultAllocator.
			@Override
			protected DefaultAllocator provideAllocator() {
				return new DefaultAllocator(true,
				                            262144);
			}
		});
	}

	public ErrorSlatePresenter provideErrorSlatePresenter(View errorSlate,
	                                                      Signal<PlayerException> errorSignal,
	                                                      Scheduler mainThreadHandler) {
		return new ErrorSlatePresenter(errorSlate, errorSignal, mainThreadHandler);
	}

	//endregion
	//region lower level components

	/**
	 * @return the thread for this looper is the thread that the updater and schedulerSupplier will init on.
	 */
	public Looper provideProgressLooper() {
		// Because this returns the main looper, progress schedulers and both updaters post their
		// work to the UI thread.
		return Looper.getMainLooper();
	}

	/**
	 * A single ErrorHandler instance is shared by this provider.
	 *
	 * @return ErrorHandler - factory method
	 */
	public ErrorHandler provideErrorHandler() {
		return singleton(BaseErrorHandler.class, BaseErrorHandler::new);
	}

	public CollectionMonitor provideCollectionMonitor() {
		return collectionMonitor = singleton(CollectionMonitor.class, CollectionMonitor::new);
	}

	/**
	 * A plain Object key keeps the two Updater singletons apart, since both share the Updater type
	 * and a class key could not tell them apart.
	 */
	protected static final Object PlayerProgressUpdaterKey = new Object();

	/**
	 * Provide updates to the content player every second on the progress event thread
	 *
	 * @return player progress scheduler
	 */
	public Updater providePlayerProgressUpdater() {
		return singleton(PlayerProgressUpdaterKey, () -> {
			Updater updater = new SchedulerUpdater(provideProgressSchedulerSupplier().get(), 1, SECONDS);
			// Started inside the factory, so the updater starts once, when it is first created,
			// not on each lookup.
			updater.start();
			return updater;
		});
	}

	protected static final Object PlayerMaintenanceUpdaterKey = new Object();

	/**
	 * More frequent than {@link #providePlayerProgressUpdater}: updates every 250 milliseconds.
	 *
	 * @return maintenance rate updater
	 */
	public Updater providePlayerMaintenanceUpdater() {
		return singleton(PlayerMaintenanceUpdaterKey, () -> {
			Updater updater = new SchedulerUpdater(provideProgressSchedulerSupplier().get(), 250, MILLISECONDS);
			updater.start();
			return updater;
		});
	}

	public Supplier<Scheduler> provideMainSchedulerSupplier() {
		// Each get creates a new WeakHandler. Callers that need one shared scheduler must keep the
		// instance they receive.
		return () -> new WeakHandler(Looper.getMainLooper());
	}

	public Supplier<Scheduler> provideProgressSchedulerSupplier() {
		return () -> new WeakHandler(provideProgressLooper());
	}

	public String provideUserAgent() {
		return System.getProperty("http.agent");
	}

	public Supplier<ConnectionType> provideConnectionTypeSupplier() {
		return () -> getCurrentConnectionType(appContext);
	}

	Supplier<Boolean> isInternetEnabled() {
		// Checks the connection on each get. Any connection type other than None counts as
		// enabled.
		return () -> None != provideConnectionTypeSupplier().get();
	}

	public BandwidthEstimator provideBandwidthEstimator() {
		// The DefaultBandwidthMeter is created once per estimator instance and shared by all the
		// recording methods.
		return singleton(BandwidthEstimator.class, () -> {
			DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
			return new BandwidthEstimator() {

				// Counts completed transfers. No other code in this class changes it.
				private int count = 0;

				public int getBandwidthEstimateQuality() {
					return this.count;
				}

				@Override
				public long getCurrentBandwidthEstimate() {
					// Until three transfers have ended, the measured estimate is not used and a
					// fixed guess is returned. For example, after two ended transfers on a
					// non-Wifi connection the result is 400000. The third recordConnectionEnded
					// switches to the meter's bitrate estimate.
					if (getBandwidthEstimateQuality() < 3) {
						return provideConnectionTypeSupplier().get() == Wifi
						       ? 2000000
						       : 400000;
					} else {
						return bandwidthMeter.getBitrateEstimate();
					}
				}

				@Override
				public void recordConnectionEstablished() {
					// Passes this estimator as the transfer source, so start, bytes and end events
					// all go to the same source in the meter.
					bandwidthMeter.onTransferStart(this, null);
				}

				@Override
				public void recordConnectionEnded() {
					// Incremented before the meter is told the transfer ended, so the fallback
					// check sees the new count straight away.
					this.count++;
					bandwidthMeter.onTransferEnd(this);
				}

				@Override
				public void recordBytes(int bytes) {
					bandwidthMeter.onBytesTransferred(this, bytes);
				}
			};
		});
	}

	/**
	 * @return predicate for determining whether we should start preloading the next clip
	 */
	public Predicate<ContentPlayer> providePreloadPredicate() {
		return player -> {
			// Returns false when there is no current clip player.
			return player.getCurrentClipPlayer()
					.transform((clipPlayer) -> {
						// An unknown duration becomes Long.MAX_VALUE, so neither branch can
						// realistically fire for such clips.
						final long playerDuration = clipPlayer.getClip().getDuration(MILLISECONDS).orElse(Long.MAX_VALUE);
						if (clipPlayer.getPosition(MILLISECONDS) >= playerDuration) {
							// position has reached the duration
							return true;
						} else if (clipPlayer.getFractionBuffered() >= 1f &&
								clipPlayer.getPosition(MILLISECONDS) >= 0.8 * playerDuration){
							// fully buffered and at least 80% played
							return true;
						}
						return false;
					})
					.orElse(false);
		};
	}

	public XmlPullParser provideXmlPullParser() {
		// Returns a new parser on each call.
		return Xml.newPullParser();
	}

	public Supplier<MediagenXmlParser> provideMediagenParser() {
		// Each MediagenXmlParser gets its own pull parser, so two parses never share parser state.
		return () -> new MediagenXmlParser(provideXmlPullParser());
	}

	@Override
	public void close() {
		// Teardown goes entirely through the disposer. This method holds no cleanup logic of its
		// own.
		disposer.close();
	}

	//endregion

	/**
	 * Shared event thread; uncaught exceptions on it are reported as nonfatal errors.
	 */
	public LooperExecutor eventThread() {
		return singleton(LooperExecutor.class,
		                 () -> new SelfLooperExecutor("event thread",
		                                              provideCollectionMonitor(),
		                                              (looperExecutor, throwable) -> {
    	                                                  // Uncaught throwables on the event thread go to the
    	                                                  // shared error handler as GENERAL_ERROR. The message
    	                                                  // names the executor, and the error is marked
    	                                                  // NONFATAL.
    	                                                  provideErrorHandler().fail(
	    	                                                 PlayerException.make(GENERAL_ERROR, throwable)
			                                                    .addMessage("On event thread " + looperExecutor.getName())
			                                                    .setLevel(NONFATAL));
                                                      }));
	}
}
