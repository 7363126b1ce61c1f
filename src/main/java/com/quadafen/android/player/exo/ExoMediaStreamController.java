/*
 * Drives one media stream on an ExoPlayer and translates its events for a MediaStream.Observer.
 * The constructor takes the player from the holder, registers observers on the renderer binding's
 * signals and the player event listener, then prepares the player with the media source. Renderer
 * signals forward captions, ID3 text frames, dropped frames and video size, while track changes
 * are summarised for the SampleSourceListener. Setting a target rebinds the target's surface
 * signal so the video renderer's surface follows it. close runs once, reports the Closed state,
 * detaches target and surface and releases the player, after which every state reads as Closed.
 */
package com.quadafen.android.player.exo;

import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.MimeTypes;
import com.quadafen.android.player.MediaStream;
import com.quadafen.android.player.MediaStreamController;
import com.quadafen.android.player.VideoPlaybackTarget;
import com.quadafen.android.player.api.Muteable;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.concurrent.SignallingReference;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.AutomaticCloser;
import com.quadafen.mgmt.Owned;
import com.quadafen.util.Generics;
import com.quadafen.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExoMediaStreamController implements MediaStreamController, Muteable {
	/**
	 * Surface signal of the current target, kept so targetListener can unbind it when the target
	 * changes; null while there is no target.
	 */
	@Owned private StickySignal<Surface> surfaceChangedSignal;
	/**
	 * setTarget stores the target here and then notifies targetListener, which rebinds the surface
	 * signal.
	 */
	@Owned private final SignallingReference<VideoPlaybackTarget> target = new SignallingReference<>(null);
	@Owned
	private final AtomicBoolean closed = new AtomicBoolean();
	/**
	 * Forwards each surface delivered by the current target's signal to the video renderer.
	 */
	@Owned private final Consumer<Surface> surfaceListener = surface -> setSurface(surface);

	private final String TAG = Utils.generateTagFor(this);
	/**
	 * Reused by positionRelativeToStreamStart as the Period that getPeriod fills in, so
	 * getPosition allocates no new Period per call.
	 */
	private final Timeline.Period period = new Timeline.Period();
	/**
	 * A null caption list becomes a single empty-text cue, so the observer still receives a
	 * change; the workaround object decides from the cues and the current player position whether
	 * to forward, and the cue texts are passed on in cue order.
	 */
	private final Consumer<List<Cue>> captionsSignalObserver = captions -> {
		captions = captions == null ? Collections.singletonList(new Cue("")) : captions;
		PLog.d(TAG, "text changed: " + captions);
		IgnoreEmptyCueWorkaround ignoreEmptyIDWorkaround = new IgnoreEmptyCueWorkaround(100);
		if (ignoreEmptyIDWorkaround.isValid(captions, this.player.getCurrentPosition())) {
			final List<CharSequence> text = new ArrayList<>(captions.size());
			for (Cue caption : captions) {
				text.add(caption.text);
			}
			this.observer.captionsChanged(text);
		}
	};
	/**
	 * Only TextInformationFrame entries reach the observer, as id plus value bytes in the platform
	 * default charset; all other entry types are skipped.
	 */
	private final Consumer<Metadata> metadataSignalObserver = metadata -> {
		PLog.d(TAG, "metadata: " + metadata);
		for (int i = 0; i < metadata.length(); i++) {
			final Metadata.Entry entry = metadata.get(i);
			Optional<TextInformationFrame> frame = Optional.empty();

			if (entry instanceof TextInformationFrame) {
				frame = Optional.ofNullable((TextInformationFrame) entry);
			}
			frame.with((Consumer<TextInformationFrame>) f -> this.observer.metadataSeen(f.id, f.value.getBytes())
			);
		}
	};

	private final Consumer<ExoProvider.DroppedFrames> droppedFramesSignalObserver = df -> this.observer.framesDropped(df.count, df.elapsedMs);
	/**
	 * The size is stored before the target check so setTarget can replay it to a target attached
	 * later.
	 */
	private final Consumer<ExoProvider.VideoSizeChanged> videoSizeChangedSignalObserver = vsc -> {
		PLog.d(TAG, "Video size changed to " + vsc.width + ", " + vsc.height);
		lastKnownWidth = vsc.width;
		lastKnownHeight = vsc.height;
		// Without a target the size is kept and handed over in setTarget
		final VideoPlaybackTarget currentTarget = target.get();
		if (currentTarget != null) {
			currentTarget.videoSizeChanged(vsc.width, vsc.height);
		}
	};

	/**
	 * The old signal is unbound first so the previous target's surfaces stop reaching the
	 * renderer; a null target clears the renderer's surface, otherwise the new target's surface
	 * signal drives setSurface.
	 */
	private final Consumer<VideoPlaybackTarget> targetListener = target -> {
		if (surfaceChangedSignal != null) {
			surfaceChangedSignal.unbind(surfaceListener);
			surfaceChangedSignal = null;
		}

		if (target == null) {
			setSurface(null);
		} else {
			surfaceChangedSignal = target.getSurfaceChangedSignal();
			surfaceChangedSignal.notify(true, surfaceListener);
		}
	};

	/**
	 * Only track changes, errors and player state changes are acted on; the other callbacks are
	 * left empty.
	 */
	private ExoPlayer.EventListener exoEventListener = new ExoPlayer.EventListener() {
		@Override public void onTimelineChanged(Timeline timeline, Object manifest) {
		}

		@Override
		public void onLoadingChanged(boolean isLoading) {
		}

		@Override
		public void onPlaybackParametersChanged(
			PlaybackParameters playbackParameters
		) {
		}

		@Override
		public void onTracksChanged(
			TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray
		) {
			PLog.d(TAG, String.format("onTracksChanged: trackGroupArray: %s, trackSelectionArray: %s", trackGroupArray, trackSelectionArray));
			// Every format whose sample MIME type is video/avc, across all track groups, counts as
			// a rendition for the summary reported below.
			List<Format> renditions = new ArrayList<>();
			for (int j = 0; j < trackGroupArray.length; j++) {
				final TrackGroup tracks = trackGroupArray.get(j);
				for (int k = 0; k < tracks.length; k++) {
					if ("video/avc".equals(tracks.getFormat(k).sampleMimeType)) {
						if (tracks.getFormat(k) != null) {
							renditions.add(tracks.getFormat(k));
						}
					}
				}
			}

			// For live streams each CEA-608 track found in the text renderer's groups gets a fixed
			// selection override on the text renderer, addressed by group index i and track index
			// j.
			TrackGroupArray tracks = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(ExoProvider.RendererEnum.Text.getIndex());
			for (int i=0; i < tracks.length; i++) {
				final TrackGroup track = tracks.get(i);
				for (int j=0; j < track.length; j++) {
					if (MimeTypes.APPLICATION_CEA608.equals(track.getFormat(j).sampleMimeType)) {
						if (live) {
							MappingTrackSelector.SelectionOverride override =
								new MappingTrackSelector.SelectionOverride(new FixedTrackSelection.Factory(), i, j);
							trackSelector.setSelectionOverride(ExoProvider.RendererEnum.Text.getIndex(), tracks,
								override
							);
						}
					}
				}
			}
			// The summary is null when no AVC rendition exists, the frame rate is 0 when none is
			// known, and the flag is true when any rendition is at least 1080 high.
			mediaSourceListener.hlsManifestReceived(getAttainableRenditionSpecs( renditions ), getRenditionMaxFrameRate(renditions), has1080p(renditions));
		}

		@Override
		public void onPlayerError( ExoPlaybackException error) {
			// Errors go through handleError, which also closes the stream.
			handleError(error);
		}

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
			notifyStateChanged(playWhenReady, playbackState);
		}

		@Override
		public void onPositionDiscontinuity() {
		}
	};

	private final DefaultTrackSelector trackSelector;
	private SampleSourceListener mediaSourceListener;
	private final boolean live;
	private boolean lastPlayWhenReady;
	private MediaStream.StreamState lastStreamState;
	private int lastKnownWidth;
	private int lastKnownHeight;
	private MediaSource mediaSource;
	@Owned
	private final AutomaticCloser.Holder<CloseableExoPlayer> playerMonitor;
	private CloseableExoPlayer player;
	private MediaStream.Observer observer;
	private Exception exception;

	private ExoProvider.RendererBinding rendererBinding;

	/**
	 * The event listener is added before prepare so state changes caused by preparing are already
	 * seen.
	 */
	ExoMediaStreamController(AutomaticCloser.Holder<CloseableExoPlayer> playerMonitor, SignallingFuture<MediaSource> mediaSource, SampleSourceListener listener, boolean live, MediaStream.Observer observer, DefaultTrackSelector trackSelector, ExoProvider.RendererBinding values) {
		PLog.i(TAG, "Initializing stream");

		this.mediaSourceListener = listener;
		this.trackSelector = trackSelector;
		this.rendererBinding = values;
		this.mediaSource = mediaSource.get();

		this.playerMonitor = playerMonitor;
		this.player = playerMonitor.get();
		this.live = live;

		// A null observer is replaced with an empty proxy so callbacks never need a null check.
		this.observer = Utils.withDefault(observer, Utils.emptyProxy(MediaStream.Observer.class));
		bindRendererSignalObservers();

		player.addListener(exoEventListener);
		this.player.prepare(this.mediaSource);
	}

	private void bindRendererSignalObservers() {
		rendererBinding.getCaptionsSignal().notify(captionsSignalObserver);
		rendererBinding.getMetadataSignal().notify(metadataSignalObserver);
		rendererBinding.getDroppedFramesSignal().notify(droppedFramesSignalObserver);
		rendererBinding.getVideoSizeChangedSignal().notify(videoSizeChangedSignalObserver);
	}

	@Override
	public void mute(boolean on) {
		// Sends volume 0 when muting and 1 otherwise to the audio renderer; sendMessages does not
		// wait for the renderer to handle it.
		player.sendMessages(new ExoPlayer.ExoPlayerMessage(rendererBinding.getRenderers()[ExoProvider.RendererEnum.Audio.getIndex()],
			C.MSG_SET_VOLUME, on ? 0f : 1f));
	}

	final void setSurface(Surface surface) {
		// blockingSendMessages waits until the video renderer has handled the new surface, so the
		// caller's previous surface is no longer in use when this returns.
		player.blockingSendMessages(new ExoPlayer.ExoPlayerMessage(rendererBinding.getRenderers()[ExoProvider.RendererEnum.Video.getIndex()],
			C.MSG_SET_SURFACE, surface));
	}

	private void notifyStateChanged(boolean playWhenReady, int playbackState) {
		PLog.v(TAG, "State changed: " + playWhenReady + "/" + playbackState);

		final MediaStream.StreamState newState = mapState(playbackState);
		// Only a change in either value is reported: going from (true, Buffering) to (true,
		// Buffered) is reported, a repeated (true, Buffered) is dropped; lastStreamState starts
		// null, so the first call always reports.
		if(lastPlayWhenReady != playWhenReady || lastStreamState != newState) {
			lastPlayWhenReady = playWhenReady;
			lastStreamState = newState;

			observer.stateChanged(playWhenReady, newState);
		}
	}

	private void handleError( Exception e) {
		PLog.d(TAG, "handleError", e);
		// The exception is stored and reported before close, so the observer sees the error before
		// the Closed state.
		this.exception = e;
		observer.errorOccurred(e);
		close();
	}

	/**
	 * Widths equal to NO_VALUE are left out of the width range and bitrates are divided by 1000
	 * with integer division; bitrates 800000 and 2500000 with widths 640 and NO_VALUE give 2
	 * renditions, 800 to 2500 kb/s, widths 640 to 640; when no width is known both width bounds
	 * are null.
	 */
	private RenditionAlternatives getAttainableRenditionSpecs(List<Format> renditions) {
		if( renditions.size() == 0 ) {
			return null;
		}

		int minBandwidth = Integer.MAX_VALUE;
		int maxBandwidth = Integer.MIN_VALUE;
		int minWidth = Integer.MAX_VALUE;
		int maxWidth = Integer.MIN_VALUE;
		for( Format r : renditions ) {
			if( r.width != Format.NO_VALUE ) {
				maxWidth = Math.max(r.width, maxWidth);
				minWidth = Math.min(r.width, minWidth);
			}
			maxBandwidth = Math.max(r.bitrate, maxBandwidth);
			minBandwidth = Math.min(r.bitrate, minBandwidth);
		}

		return new RenditionAlternatives(
			renditions.size(),
			minBandwidth / 1000, // kb/s
			maxBandwidth / 1000,
			minWidth == Integer.MAX_VALUE ? null : minWidth,
			maxWidth == Integer.MIN_VALUE ? null : maxWidth
		);
	}

	/**
	 * Starting from 0 means a list whose frame rates are all unknown, or an empty list, yields 0.
	 */
	private double getRenditionMaxFrameRate(List<Format> renditions) {
		double maxFrameRate = 0;

		for (Format rendition : renditions) {
			maxFrameRate = Math.max(rendition.frameRate, maxFrameRate);

		}

		return maxFrameRate;
	}

	/**
	 * Returns true at the first rendition with height 1080 or more.
	 */
	private boolean has1080p(List<Format> renditions) {
		boolean has1080p = false;
		for (Format rendition : renditions) {
			if (rendition.height >= 1080) {
				return true;
			}
		}
		return has1080p;
	}


	@Override
	public long getPosition() {
		return positionRelativeToStreamStart(player, period);
	}

	/**
	 * The current period's offset within its window is subtracted from the player position; a
	 * position of 30000 ms with a period offset of 10000 ms gives 20000. With an empty timeline
	 * the raw position is returned.
	 */
	private static long positionRelativeToStreamStart(CloseableExoPlayer player, Timeline.Period period) {
		long position = player.getCurrentPosition();
		final Timeline windows = player.getCurrentTimeline();
		if(!windows.isEmpty()) {
			final Timeline.Period period1 = windows.getPeriod(player.getCurrentPeriodIndex(), period);
			final long windowOffset = period1.getPositionInWindowMs();
			position -= windowOffset;
		}
		return position;
	}

	@Override
	public void setPosition(long positionMillis) {
		// The value goes to seekTo unchanged, without adding back the period offset that
		// getPosition subtracts.
		player.seekTo(positionMillis);
	}

	@Override
	public Optional<VideoPlaybackTarget> getTarget() {
		return Optional.ofNullable(target.get());
	}

	@Override
	public void setTarget(VideoPlaybackTarget target) {
		PLog.i(TAG, "Setting render target to " + target);

		this.target.set(target);
		this.target.notify(true, targetListener);

		// The last known size is replayed when either dimension is non-zero, so a target attached
		// after the size arrived still learns it.
		if(target != null && (lastKnownWidth != 0 || lastKnownHeight != 0)) {
			target.videoSizeChanged(lastKnownWidth, lastKnownHeight);
		}
	}

	@Override
	public boolean willPlayWhenReady() {
		return player.getPlayWhenReady();
	}

	@Override
	public void setPlayWhenReady(boolean playWhenReady) {
		player.setPlayWhenReady(playWhenReady);
		// Each time playback is enabled on a live stream the player also seeks to 0.
		if (playWhenReady && live) {
			player.seekTo(0);
		}
	}

	@Override
	public MediaStream.StreamState getState() {
		return mapState(player.getPlaybackState());
	}

	@Override
	public long getBufferedPosition() {
		return player.getBufferedPosition();
	}

	@Override
	public long getDuration() {
		// An unknown duration (-1) is reported as unbounded
		return Generics.transform(player.getDuration(), dur -> dur == -1L ? Long.MAX_VALUE : dur);
	}

	@Override
	public void close() {
		// Only the first call gets past compareAndSet; since closed is already true, the IDLE
		// passed to notifyStateChanged maps to Closed. setTarget(null) unbinds the surface signal
		// and clears the surface through targetListener before the player is released.
		if(closed.compareAndSet(false, true)) {
			PLog.i(TAG, "Closing stream");
			notifyStateChanged(lastPlayWhenReady, ExoPlayer.STATE_IDLE);
			setTarget(null);
			setSurface(null);
			player.release();
		}
	}

	/**
	 * A closed controller is Closed whatever the player reports; READY maps to Buffered and any
	 * unknown value to Closed.
	 */
	private MediaStream.StreamState mapState(int state) {
		if(closed.get()) {
			return MediaStream.StreamState.Closed;
		}

		switch(state) {
			case ExoPlayer.STATE_IDLE: return MediaStream.StreamState.Idle;
			case ExoPlayer.STATE_BUFFERING: return MediaStream.StreamState.Buffering;
			case ExoPlayer.STATE_READY: return MediaStream.StreamState.Buffered;
			case ExoPlayer.STATE_ENDED: return MediaStream.StreamState.Ended;
			default: return MediaStream.StreamState.Closed;
		}
	}
}
