/*
 * Drives a video player's control overlay: it looks up the control views under a root view, sends
 * taps and scrubber input to the delegate, and refreshes visibility, the timeline and the time
 * labels from the player's current content. Refreshes are coalesced: updateContent and
 * updateViewState each set an atomic flag and post one runnable to the scheduler. doUpdateContent
 * sets which controls are shown and the timeline range, then requests a view-state refresh, which
 * sets activated states, the cursor and the labels. The displayed position either follows the
 * player through syncViewWithPlayer or is driven by scrubbing. A tap on the show/hide pane toggles
 * the frames, and resetHideTimer schedules hideFn to hide them.
 */
package com.quadafen.android.player.controls;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quadafen.android.R;
import com.quadafen.android.player.PlayableContent;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.util.BasePresenter;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Updatable;
import com.quadafen.util.Functional;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.util.Collections;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.NavigableMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class MediaControlsPresenter extends BasePresenter implements Updatable {
  /**
   * Receives user actions: play/pause, rewind thirty, full screen and the final scrubber position.
   */
  private final MediaControlsPlayerBinding.Delegate delegator;
  private final VMNVideoPlayer videoPlayer;
  private final MediaControlsPlayerBinding playerBinding;
  private final Scheduler scheduler;
  /**
   * Rounded from the constructor's seconds argument, e.g. 2.5f becomes 2500 ms.
   */
  private final int hideTimeoutInMillis;

  /**
   * Copied from the binding in doUpdateContent; setShowing shows the frames only when this and
   * showing are both true, so before the first content refresh the frames stay hidden.
   */
  private boolean chromed;
  private boolean showing;
  /**
   * When true, syncViewWithPlayer copies the player's position into shownPositionInSeconds; it is
   * set false when scrubbing starts, so player updates do not move the cursor under the user's
   * finger.
   */
  private boolean followingAdapter;
  /**
   * Drives both the cursor and the current-time label; empty shows "--" and puts the cursor at
   * zero.
   */
  private Optional<Float> shownPositionInSeconds = Optional.empty();
  private List<TimePosition> segmentMarkerPositions = Collections.emptyList();

  private final View lowerMediaControlsFrame;
  private final Optional<View> upperMediaControlsFrame;
  private final Optional<ViewGroup> timeContainer;
  private final Optional<VideoTimelineControl> progressBar;
  private final Optional<View> playPause;
  private final Optional<View> rewindThirty;
  private final Optional<View> fullScreenSelector;
  private final Optional<TextView> currentTime;
  private final Optional<TextView> endTime;
  private final Optional<View> liveStatus;

  /**
   * True while a content refresh is posted but not yet started, so repeated requests post at most
   * one runnable.
   */
  private final AtomicBoolean updateContent = new AtomicBoolean(false);
  private final Runnable triggerUpdateContent =
      () -> {
        // Cleared before the work starts, so a request made during doUpdateContent posts a new run
        // instead of being dropped.
        this.updateContent.set(false);
        try {
          this.doUpdateContent();
        } catch (RuntimeException e) {
          PLog.e(TAG, "doUpdateContent() failed with unexpected exception", e);
        }
      };

  private final AtomicBoolean updateViewState = new AtomicBoolean(false);
  private final Runnable triggerUpdateViewState =
      () -> {
        this.updateViewState.set(false);
        try {
          this.doUpdateViewState();
        } catch (RuntimeException e) {
          PLog.e(TAG, "doUpdateViewState() failed with unexpected exception", e);
        }
      };

  /**
   * Starting a drag stops following the player, each move updates the displayed position, and
   * release reports the final seconds to the delegate. Nothing here turns following back on.
   */
  private final VideoTimelineControl.ProgressChangeListener seekBarChangeListener =
      new VideoTimelineControl.ProgressChangeListener() {
        @Override
        public void startedTrackingInput() {
          setFollowingAdapter(false);
        }

        @Override
        public void progressChanged(TimePosition position) {
          setShownPositionInSeconds(Optional.of(TimePosition.secondsBetween(TimePosition.ZERO, position)));
        }

        @Override
        public void stoppedTrackingInput(TimePosition position) {
          delegator.scrubberSet(TimePosition.secondsBetween(TimePosition.ZERO, position));
        }
      };

  /**
   * Kept as one instance so resetHideTimer reposts the same runnable each time.
   */
  private final Runnable hideFn = () -> setShowing(false);

  public MediaControlsPresenter(
      View root,
      Resources resources,
      MediaControlsPlayerBinding.Delegate delegate,
      VMNVideoPlayer videoPlayer,
      MediaControlsPlayerBinding playerBinding,
      Scheduler scheduler,
      float hideTimeoutInSeconds) {
    super(root, resources);
    delegator = delegate;
    this.videoPlayer = videoPlayer;
    this.playerBinding = playerBinding;
    this.scheduler = scheduler;
    hideTimeoutInMillis = Math.round(hideTimeoutInSeconds * 1000f);
    // The lower frame must exist; every other control is Optional and skipped when the layout
    // lacks it.
    lowerMediaControlsFrame =
        Utils.requireArgument("R.id.lower_controls_root", root.findViewById(R.id.lower_controls_root));
    upperMediaControlsFrame = getChildView(R.id.upper_controls_root);
    timeContainer = getChildView(R.id.controls_time_container);
    // wrap throws IllegalArgumentException if the progress view is neither a VideoTimelineControl
    // nor a SeekBar, so such a layout fails in the constructor.
    progressBar = getChildView(R.id.controls_progress_bar).transform(child -> wrap(child, resources));
    playPause = getChildView(R.id.controls_play_pause);
    rewindThirty = getChildView(R.id.controls_rewind_30);
    fullScreenSelector = getChildView(R.id.controls_full_screen_selector);
    currentTime = getChildView(R.id.controls_current_time);
    endTime = getChildView(R.id.controls_end_time);
    liveStatus = getChildView(R.id.controls_live_status);

    // Returning true consumes every touch on the control frames, so taps there do not reach other
    // touch handlers.
    lowerMediaControlsFrame.setOnTouchListener((v, event) -> true);
    this.upperMediaControlsFrame.with(child -> child.setOnTouchListener((v, event) -> true));
    this.playPause.with(child -> child.setOnClickListener(v -> delegator.playPauseClicked()));
    // The live badge triggers the same play/pause action as the play/pause button.
    this.liveStatus.with(child -> child.setOnClickListener(v -> delegator.playPauseClicked()));
    this.rewindThirty.with(child -> child.setOnClickListener(v -> delegator.rewindThirtyClicked()));
    this.fullScreenSelector.with(child -> child.setOnClickListener(v -> delegator.fullScreenClicked()));
    this.progressBar.with(control -> control.setProgressChangeListener(seekBarChangeListener));
    // Initial activated state, shown until the first view-state refresh sets it from the player.
    this.playPause.with(child -> child.setActivated(true));

    getChildView(R.id.reset_timer_pane)
        .with(
            child ->
                child.setOnTouchListener(
                    (view, motionEvent) -> {
                      // Restarts the hide countdown on every touch event; returning false lets the
                      // touch continue to other handlers.
                      resetHideTimer();
                      return false;
                    }));

    getChildView(R.id.show_hide_pane)
        .with(
            child ->
                child.setOnTouchListener(
                    (view, motionEvent) -> {
                      // Only ACTION_DOWN toggles, so one tap flips visibility once even though its
                      // later events are also consumed.
                      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        setShowing(!isShowing());
                      }

                      return true;
                    }));
    // Posts the first content refresh; it runs on the scheduler, not during construction.
    updateContent();
  }

  public void setFollowingAdapter(boolean followingAdapter) {
    this.followingAdapter = followingAdapter;
    // Resyncing right away makes turning following on snap the display to the player's position.
    syncViewWithPlayer();
  }

  public void setShownPositionInSeconds(Optional<Float> shownPositionInSeconds) {
    this.shownPositionInSeconds = shownPositionInSeconds;
    this.updateViewState();
  }

  public void setAdBreakPositionsInSeconds(List<Float> playerAdBreakPositionsInSeconds) {
    // Replaces the markers, e.g. [30.0, 90.0] gives markers at 30 s and 90 s, then refreshes
    // content so the timeline receives them.
    this.segmentMarkerPositions =
        Functional.map(playerAdBreakPositionsInSeconds, f -> TimePosition.make(f));
    updateContent();
  }

  public void updateContent() {
    if (this.updateContent.compareAndSet(false, true)) {
      this.scheduler.post(this.triggerUpdateContent);
    }
  }

  private void setVisibility(Optional<? extends View> view, int visibility) {
    view.with(child -> child.setVisibility(visibility));
  }

  private void doUpdateContent() {
    final ContentDescriptor contentDescriptor =
        this.videoPlayer.getCurrentPlayableContent().getContentDescriptor();
    // Live content shows the live badge; play/pause is hidden only for live content without DVR.
    setVisibility(this.liveStatus, contentDescriptor.isLive() ? View.VISIBLE : View.GONE);
    setVisibility(
        this.playPause, contentDescriptor.isLive() && !contentDescriptor.isDvr() ? View.GONE : View.VISIBLE);
    // Rewind and the time labels need seekable or DVR content.
    setVisibility(
        this.rewindThirty,
        contentDescriptor.isSeekable() || contentDescriptor.isDvr() ? View.VISIBLE : View.GONE);
    setVisibility(
        this.timeContainer,
        contentDescriptor.isSeekable() || contentDescriptor.isDvr() ? View.VISIBLE : View.GONE);
    // Full screen is hidden during ads or when the binding offers no full screen.
    setVisibility(
        this.fullScreenSelector,
        contentDescriptor.isAd() || !this.playerBinding.hasFullscreen() ? View.GONE : View.VISIBLE);
    // INVISIBLE rather than GONE keeps the timeline's layout space during ads.
    this.progressBar.with(control -> control.setVisibility(contentDescriptor.isAd() ? View.INVISIBLE : View.VISIBLE));
    this.chromed = this.playerBinding.isChromedPlayer();

    this.progressBar.with(
        control -> {
          Optional<Float> endTime = this.getEndPositionInSecondsOfContentInPlayer();
          // The range ends 1 ms before the content end, e.g. 120.0 s gives 0 to 119999 ms; with no
          // known end the range is 0 to 1 ms.
          control.setRange(
              TimeInterval.make(
                  TimePosition.ZERO,
                  endTime
                      .transform(seconds -> Math.round(((seconds * 1000) - 1)))
                      .orElse(1),
                  TimeUnit.MILLISECONDS));
          control.setTimelineMarkerPositions(segmentMarkerPositions);
          control.setBufferPosition(TimePosition.ZERO);
          control.allowSeeking(contentDescriptor.isSeekable());
        });

    // Every content refresh is followed by a view-state refresh, so labels match the new range.
    this.updateViewState();
  }

  void syncViewWithPlayer() {
    if (followingAdapter) {
      // When not following, the scrubbed value is kept.
      this.shownPositionInSeconds = this.getCurrentPositionInSecondsFromPlayer();
    }
    this.updateViewState();
  }

  public void updateViewState() {
    if (this.updateViewState.compareAndSet(false, true)) {
      this.scheduler.post(this.triggerUpdateViewState);
    }
  }

  private void doUpdateViewState() {
    final PlayableContent currentPlayableContent = this.videoPlayer.getCurrentPlayableContent();
    this.fullScreenSelector.with(view -> view.setActivated(this.playerBinding.isInFullscreen()));
    // Activated means the player will play when ready; the live badge mirrors the same state.
    this.playPause.with(view -> view.setActivated(currentPlayableContent.willPlayWhenReady()));
    this.liveStatus.with(view -> view.setActivated(currentPlayableContent.willPlayWhenReady()));
    updateSeekBarCursor();
    updateTimeDisplay();
  }

  private void updateSeekBarCursor() {
    // don't update the cursor for live stream
    if (this.videoPlayer.getCurrentPlayableContent().getContentDescriptor().isLive()) return;
    this.progressBar.with(
        control ->
            control.setPosition(TimePosition.make(this.shownPositionInSeconds.orElse(0f))));
  }

  private void updateTimeDisplay() {
    // The end label rounds while the current label floors: 59.6 s current shows "00:59" and a 59.6
    // s end shows "01:00".
    Optional<Float> endTimeInSeconds = getEndPositionInSecondsOfContentInPlayer();
    this.endTime.with(
        view ->
            view.setText(
                endTimeInSeconds.transform((Float seconds) -> stringFromSeconds(Math.round(seconds))).orElse("--")));

    this.currentTime.with(
        view ->
            view.setText(
                this.videoPlayer.getCurrentPlayableContent().getContentDescriptor().isLive()
                    ? "--"
                    : this.shownPositionInSeconds
                        .transform(seconds -> stringFromSeconds((int) Math.floor(seconds)))
                        .orElse("--")));
  }

  public boolean isShowing() {
    return showing;
  }

  public void setShowing(boolean showing) {
    this.showing = showing;
    // Both flags are needed to show the frames; hiding ignores chromed.
    this.lowerMediaControlsFrame.setVisibility(this.showing && this.chromed ? View.VISIBLE : View.GONE);
    this.upperMediaControlsFrame.with(
        view -> view.setVisibility(this.showing && this.chromed ? View.VISIBLE : View.GONE));
  }

  void resetHideTimer() {
    // Runs hideFn after hideTimeoutInMillis; each touch on the reset pane calls this.
    this.scheduler.repostDelayed(this.hideFn, this.hideTimeoutInMillis);
  }

  private Optional<Float> getCurrentPositionInSecondsFromPlayer() {
    return this.videoPlayer
        .getCurrentContentItem()
        .transform(
            contentItem -> {
              final ContentDescriptor contentDescriptor =
                  this.videoPlayer.getCurrentPlayableContent().getContentDescriptor();
              // Clamped into the content bounds so segment lookup and the difference below stay in
              // range.
              final TimePosition playbackPosition = getFencedPlaybackPosition();
              // Measures from the content start when segmented or when there are no segments.
              // Otherwise it measures from the segment containing the position, using the first
              // segment if the position is before all of them. E.g. segment keys 0, 300 and 600 s
              // with position 450 s give start 300 and 150 s.
              TimePosition startPosition =
                  contentDescriptor.isSegmented() || contentDescriptor.getSegments().isEmpty()
                      ? contentDescriptor.getStartPosition()
                      : Utils.withDefault(
                          contentDescriptor.getSegments().floorKey(playbackPosition),
                          contentDescriptor.getSegments().firstKey());
              return TimePosition.secondsBetween(startPosition, playbackPosition);
            });
  }

  private Optional<Float> getEndPositionInSecondsOfContentInPlayer() {
    // Returns empty when there is no content item; the inner Optional is flattened by the final
    // orElse.
    return this.videoPlayer
        .getCurrentContentItem()
        .transform(
            contentItem -> {
              final PlayableContent playablecontent = this.videoPlayer.getCurrentPlayableContent();
              final ContentDescriptor contentDescriptor = playablecontent.getContentDescriptor();
              TimePosition start;
              Optional<TimePosition> end = playablecontent.getCurrentEndPosition();
              if (contentDescriptor.isSegmented() || contentDescriptor.getSegments().isEmpty()) {
                start = contentDescriptor.getStartPosition();
              } else {
                final NavigableMap<TimePosition, ? extends ClipDescriptor> segments =
                    contentDescriptor.getSegments();
                final TimePosition playbackPosition = getFencedPlaybackPosition();
                start =
                    Utils.withDefault(
                        segments.floorKey(playbackPosition), segments.firstKey());
                // The next segment key ends the current segment, e.g. keys 0, 300 and 600 s at
                // position 450 s give 300 to 600 s, 300 s long. The last segment keeps the
                // player's end position.
                Optional<TimePosition> nextKey =
                    Optional.ofNullable(segments.higherKey(playbackPosition));
                if (nextKey.isPresent()) {
                  end = nextKey;
                }
              }
              return end.transform(
                  endPosition -> {
                    return TimePosition.secondsBetween(start, endPosition);
                  });
            })
        .orElse(Optional.empty());
  }

  /**
   * Required by Updatable; refreshes are driven by the other public methods instead.
   */
  @Override
  public void update() {}

  public void close() {
    // Closes the scheduler and hides both frames whatever the showing flag says.
    this.scheduler.close();
    this.lowerMediaControlsFrame.setVisibility(View.GONE);
    this.upperMediaControlsFrame.with(view -> view.setVisibility(View.GONE));
  }

  /**
   * Provide a valid playback position within the boundaries of the content in the player.
   */
  private TimePosition getFencedPlaybackPosition() {
    final PlayableContent currentPlayableContent = this.videoPlayer.getCurrentPlayableContent();
    final ContentDescriptor contentDescriptor = currentPlayableContent.getContentDescriptor();
    final TimePosition playbackPosition = currentPlayableContent.getCurrentPosition();
    // Caps the position at the end if one is known, then raises it to the start. E.g. with start
    // 10 s and end 100 s, 120 s becomes 100 s and 5 s becomes 10 s.
    return TimePosition.laterOf(
        contentDescriptor.getStartPosition(),
        currentPlayableContent
            .getCurrentEndPosition()
            .transform(endPosition -> TimePosition.earlierOf(playbackPosition, endPosition))
            .orElse(playbackPosition));
  }

  private static String stringFromSeconds(int seconds) {
    // Negative values display as zero.
    if (seconds < 0) seconds = 0;

    int hours = seconds / 3600;
    int minutes = (seconds / 60) % 60;
    seconds = seconds % 60;

    // Uses the default locale, so digit formatting follows the device.
    java.util.Formatter formatter = new Formatter(Locale.getDefault());
    try {
      // 100 hours or more is capped at "99:59:59". Otherwise 3725 s gives "1:02:05" and 125 s
      // gives "02:05".
      if (hours >= 100) {
        return formatter.format("%d:%02d:%02d", 99, 59, 59).toString();
      }
      if (hours > 0) {
        return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
      }

      return formatter.format("%02d:%02d", minutes, seconds).toString();
    } finally {
      // Closed in finally so it is released on every return path.
      formatter.close();
    }
  }

  static VideoTimelineControl wrap(View view, Resources resources) {
    // A VideoTimelineControl is used as is; a plain SeekBar gets a SeekBarAdapter so the presenter
    // handles both through one interface.
    if (view instanceof VideoTimelineControl) {
      return (VideoTimelineControl) view;
    } else if (view instanceof SeekBar) {
      return new SeekBarAdapter((SeekBar) view, resources);
    } else {
      throw new IllegalArgumentException(
          "Seek bar view must be either a VideoTimelineControl or a SeekBar.");
    }
  }
}
