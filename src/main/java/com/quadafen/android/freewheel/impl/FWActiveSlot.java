/*
 * Drives one native FreeWheel ad slot through playback. The constructor claims the view and shows
 * the loading spinner, binds SDK events to handlers, and then starts the slot. The handlers move a
 * small state machine and report slot, instance, overlay and playhead changes to the player
 * binding's delegator. A countdown table, ticked every 100 ms by a SchedulerUpdater, reports a
 * hard timeout if an ad is slow to start or stays buffering too long. A slot-ended event (for
 * non-overlays) or interrupt calls endSlot and then close, which gives the view back and releases
 * owned resources.
 */
package com.quadafen.android.freewheel.impl;

import android.view.View;

import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadChangeType;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SchedulerUpdater;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Consumer2;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.mgmt.Updatable;
import com.quadafen.player.SpinnerController;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.URIs;
import com.quadafen.util.Utils;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import tv.freewheel.ad.AdInstance;
import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.IConstants;

class FWActiveSlot implements SafeCloseable {
  /**
   * Holds the current ad's id in slotProperties while an impression runs: startAdInstance sets it
   * and endAdInstance puts null.
   */
  public static final PropertyProvider.Key<Integer> AdImpressionIdKey =
      new PropertyProvider.Key<>(FWActiveSlot.class, "adImpressionIdKey");

  private final String TAG = Utils.generateTagFor(this);

  // Internal state of a Freewheel ad slot
  private enum State {
    NEW(false),
    PREPARING_AD(false),
    PLAYING(true),
    STOPPED(true),
    ENDED(false);
    /**
     * True only for PLAYING and STOPPED; there setPlayWhenReady pauses or resumes the native slot
     * directly, in every other state it only records the request in playAfterPreparation.
     */
    private final boolean isSafeToPause;

    State(boolean isSafeToPause) {
      this.isSafeToPause = isSafeToPause;
    }
  }

  @Owned private final DelegateManager delegateManager = new DelegateManager();

  /**
   * Atomic because event handlers, main-thread blocks and the updater callback all read it; ENDED
   * makes the slot-ended handler and interrupt return early.
   */
  private final AtomicReference<State> currentState = new AtomicReference<>(State.NEW);
  /**
   * Deferred play/pause request: the pause handler sets it false, and the impression and
   * buffering-end handlers apply it and then reset it to true.
   */
  private boolean playAfterPreparation = true;

  private final FWAdSlot slot;
  private final FreewheelPlayerBinding playerBinding;
  private final Properties slotProperties;
  @Owned private final AdContextEventBinder binder;
  private final SignallingExecutor mainThreadExecutor;
  private final ErrorHandler errorHandler;
  /**
   * Assigned from context.getBaseConstants(); its EVENT_ and INFO_KEY_ accessors give the event
   * names and map keys used by every binding.
   */
  @Owned private final IConstants C;
  @Owned private final Scheduler scheduler;
  /**
   * Maps a timeout runnable to its remaining milliseconds; putting it again restarts the countdown
   * and removing it disarms it.
   */
  @Owned private final Map<Runnable, Long> scheduledTasks;
  @Owned private final Updatable updatable;
  @Owned private final SchedulerUpdater schedulerUpdater;
  private final Runnable cancelAdPlaybackForDelayedPlayback;
  private final Runnable cancelAdPlaybackForProlongedBuffering;

  private final FWAdContext context;

  @Owned private AdInstance currentAdInstance;
  /**
   * Highest playhead reported so far, so playheadChanged is never given a position lower than the
   * previous one.
   */
  private long lastPosition;
  private boolean slotFullyWatched;
  private boolean slotEnded;
  private boolean currentAdInstanceFullyWatched;
  private final FreewheelPlayerBinding.ViewBinding viewBinding;
  private boolean isPaused;
  /**
   * Set only when buffering starts from PLAYING or STOPPED, letting the buffering-end handler tell
   * a real stall from an unmatched end event.
   */
  private boolean hasBufferingStarted;

  /**
   * Pushed in the constructor and discarded only in close, so a busy spinner stays beneath the
   * instance nodes for the whole slot.
   */
  static final SpinnerController.Node SLOT_LOADING =
      new SpinnerController.Node(
          SpinnerController.State.BUSY, "raiseSpinnerForLoadingSlot");

  /**
   * True between startAdInstance and endAdInstance; the error handler uses it to pick the error
   * code and to decide whether to end the instance.
   */
  private boolean inAdInstance;

  static final SpinnerController.Node INSTANCE_PLAYING = new SpinnerController.Node(
      SpinnerController.State.ACTIVE,
      "dropSpinnerForPlayingInstance");
  static final SpinnerController.Node INSTANCE_STALLED = new SpinnerController.Node(
      SpinnerController.State.BUSY,
      "raiseSpinnerForStalledInstance");

  /**
   * Order matters: the updater is started, the view is claimed, every event is bound, and only
   * then is the slot played, so no SDK event arrives unhandled.
   */
  FWActiveSlot(
      Updater updater,
      FWAdSlot slot,
      FreewheelPlayerBinding playerBinding,
      Properties slotProperties,
      SignallingExecutor mainThreadExecutor,
      ErrorHandler errorHandler,
      @Owned AdContextEventBinder binder,
      @Owned Scheduler scheduler,
      int timeoutSeconds) {
    this.slot = slot;
    this.playerBinding = playerBinding;
    this.slotProperties = slotProperties;
    this.binder = binder;
    this.mainThreadExecutor = mainThreadExecutor;
    this.errorHandler = errorHandler;
    this.scheduler = scheduler;

    scheduledTasks = new ConcurrentHashMap<>();
    updatable = this::updateScheduledTasks;
    // Ticks updateScheduledTasks every 100 ms, which is the step each countdown is reduced by.
    schedulerUpdater = new SchedulerUpdater(scheduler, 100L, TimeUnit.MILLISECONDS);
    schedulerUpdater.registerDelegate(updatable);
    schedulerUpdater.start();
    // Both timeouts use the same timeoutSeconds; for example 15 gives "Ad playback took longer
    // than 15 seconds to start."
    cancelAdPlaybackForDelayedPlayback = buildTimeoutRunnable(
        playerBinding.getCurrentClipBinding(),
        errorHandler,
        slotProperties,
        "Ad playback took longer than " + timeoutSeconds + " seconds to start.");
    cancelAdPlaybackForProlongedBuffering =
        buildTimeoutRunnable(
            playerBinding.getCurrentClipBinding(),
            errorHandler,
            slotProperties,
            "Ad playback took longer than " + timeoutSeconds + " seconds to resume after buffering.");

    // Without a view the constructor fails, so close can never run; the supplier therefore stops
    // and closes the already started updater, scheduler and binder itself before the exception is
    // thrown.
    viewBinding =
        playerBinding
            .getCurrentViewBinding()
            .orElseThrow(
                () -> {
                  schedulerUpdater.stop();
                  schedulerUpdater.close();
                  scheduler.close();
                  binder.close();
                  return exceptionWithContext(VMNVideoPlayer.GENERAL_AD_ERROR)
                      .addMessage("Freewheel slot binding requires view to render into")
                      .setLevel(PlayerException.Level.NONFATAL);
                });

    mainThreadBlocking(
        () -> {
          // Hides the player's own surface and shows the ad frame before that frame is registered
          // with the native context below.
          viewBinding.getRenderTarget().with(view -> (view).setPlayerSurfaceVisible(false));
          viewBinding.getTargetFrame().setVisibility(View.VISIBLE);
        });

    context = slot.getContext();
    C = context.getBaseConstants();
    context.getNativeContext().registerVideoDisplayBase(viewBinding.getTargetFrame());
    playerBinding.getPlayer().getSpinnerController().push(SLOT_LOADING);

    // Arms the start timeout (timeoutSeconds 15 gives 15000 ms); overlays only report being shown,
    // other slots reset both watched flags and report start.
    binder.bind(
        C.EVENT_SLOT_STARTED(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          PLog.i(
              TAG,
              "Starting ad slot for customId=" + slot.getCustomId());
          scheduledTasks.put(cancelAdPlaybackForDelayedPlayback, timeoutSeconds * 1000L);
          if (slot.isOverlay()) {
            playerBinding.getDelegator().overlayShown(slot);
          } else {
            slotFullyWatched = false;
            currentAdInstanceFullyWatched = false;
            playerBinding.getDelegator().slotStarted(slot);
            maybeEmitPlayheadChanged(PlayheadChangeType.Started);
          }
        });

    binder.bind(
        C.EVENT_SLOT_ENDED(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          // Skips a late or repeated end after interrupt or close already moved the slot to ENDED.
          if (currentState.get() == State.ENDED) {
            return;
          }

          PLog.i(
              TAG,
              "Ending ad slot for customId=" + slot.getCustomId());
          if (slot.isOverlay()) {
            playerBinding.getDelegator().overlayHidden(slot);
          } else {
            maybeEmitPlayheadChanged(PlayheadChangeType.Stopped);
            // slotFullyWatched is true only if reachedEndOfAdInstance saw the slot's last ad.
            endSlot(slotFullyWatched);
          }
          close();
        });

    binder.bind(
        C.EVENT_AD_IMPRESSION(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          // An impression means playback began, so the start timeout is disarmed.
          scheduledTasks.remove(cancelAdPlaybackForDelayedPlayback);

          withInstance(map, (instance, id) -> {
            currentAdInstance = instance;
          });

          // The state becomes PLAYING before the deferred pause is applied, so
          // setPlayWhenReady(false) sees a safe state and pauses the native slot.
          mainThreadBlocking(() -> {
            currentAdInstanceFullyWatched = false;
            currentState.set(State.PLAYING);

            workAroundToPushPlayingInstance();
            startAdInstance(map);

            if (!playAfterPreparation) {
              playerBinding.getPlayer().getSpinnerController().discard(INSTANCE_STALLED);
              setPlayWhenReady(false);
            }

            playAfterPreparation = true;
          });
        });

    binder.bind(C.EVENT_AD_COMPLETE(), slot.nativeSlot(), slotProperties,
        this::reachedEndOfAdInstance);

    binder.bind(C.EVENT_AD_IMPRESSION_END(), slot.nativeSlot(), slotProperties,
        this::endAdInstance);

    binder.bind(
        C.EVENT_AD_RESUME(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          currentState.set(State.PLAYING);
          isPaused = false;
          playAfterPreparation = true;
          // Clears a pause so a later buffering end resumes instead of holding.
          maybeEmitPlayheadChanged(PlayheadChangeType.Started);
        });

    binder.bind(
        C.EVENT_AD_PAUSE(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          currentState.set(State.STOPPED);
          isPaused = true;
          playAfterPreparation = false;
          // Keeps the playing node pushed and any stall node above it while paused.
          workAroundToPushPlayingInstance();
          maybeEmitPlayheadChanged(PlayheadChangeType.Stopped);
        });

    binder.bind(
        C.EVENT_AD_BUFFERING_START(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          // Buffering from any other state is ignored, so no buffering timeout is armed before an
          // impression or after the end.
          if (currentState.get() == State.PLAYING || currentState.get() == State.STOPPED) {
            scheduledTasks.put(cancelAdPlaybackForProlongedBuffering, timeoutSeconds * 1000L);
            hasBufferingStarted = true;
            currentState.set(State.PREPARING_AD);
            playerBinding.getPlayer().getSpinnerController().push(INSTANCE_STALLED);
            maybeEmitPlayheadChanged(PlayheadChangeType.Stalled);
          }
        });

    binder.bind(
        C.EVENT_AD_BUFFERING_END(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          mainThreadBlocking(() -> {
            // Ignores buffering ends with no impression running or after the slot ended.
            if (currentState.get() == State.NEW || currentState.get() == State.ENDED) {
              return;
            }

            scheduledTasks.remove(cancelAdPlaybackForProlongedBuffering);
            // A paused stall becomes STOPPED; the second branch then finds isPaused true and calls
            // setPlayWhenReady(false), which does nothing because STOPPED is not PLAYING. Unpaused
            // with a pending play, the slot returns to PLAYING.
            if (hasBufferingStarted && currentState.get() != State.STOPPED) {
              hasBufferingStarted = false;
              if (isPaused) {
                if (currentState.compareAndSet(State.PREPARING_AD, State.STOPPED)) {
                  playerBinding.getPlayer().getSpinnerController().discard(INSTANCE_STALLED);
                  maybeEmitPlayheadChanged(PlayheadChangeType.Unstalled);
                  playAfterPreparation = true;
                }
              }
              if (playAfterPreparation && !isPaused) {
                currentState.set(State.PLAYING);
                playerBinding.getPlayer().getSpinnerController().discard(INSTANCE_STALLED);
                maybeEmitPlayheadChanged(PlayheadChangeType.Unstalled);
                playAfterPreparation = true;
              } else {
                setPlayWhenReady(false);
              }
            } else {
              // Either no stall was recorded or the slot is STOPPED: restore the playing node and
              // drop the stall spinner.
              workAroundToPushPlayingInstance();

              playerBinding.getPlayer().getSpinnerController().discard(INSTANCE_STALLED);
            }
          });
        });

    binder.bind(
        C.EVENT_ERROR(),
        slot.nativeSlot(),
        slotProperties,
        map -> {
          scheduledTasks.remove(cancelAdPlaybackForDelayedPlayback);
          scheduledTasks.remove(cancelAdPlaybackForProlongedBuffering);
          String errorCode = (String) map.get(C.INFO_KEY_ERROR_CODE());
          // "_e_timeout" maps to AD_REQUEST_TIMEOUT; other errors map to AD_PLAYBACK_ERROR during
          // an impression, otherwise AD_CONFIG_ERROR.
          ErrorCode code =
              "_e_timeout".equals(errorCode)
                  ? VMNVideoPlayer.AD_REQUEST_TIMEOUT
                  : isInAdInstance() ? VMNVideoPlayer.AD_PLAYBACK_ERROR : VMNVideoPlayer.AD_CONFIG_ERROR;
          errorHandler.fail(
              FreewheelPlugin.makeWarning(
                  code,
                  Utils.withDefault(map, C.INFO_KEY_ERROR_INFO(), ""),
                  slotProperties));
          // Counts the failed ad as watched, so an error on the last ad still lets the slot end as
          // fully watched.
          reachedEndOfAdInstance(map);
          if (isInAdInstance()) {
            endAdInstance(map);
          }
        });

    delegateManager.register(
        updater,
        () -> {
          // Runs on every updater tick and reports Advanced only while PLAYING.
          if (isAdvancing()) {
            maybeEmitPlayheadChanged(PlayheadChangeType.Advanced);
          }
        });

    // The state is still NEW here, so this only stores the player's current play intent for the
    // first impression.
    setPlayWhenReady(playerBinding.willPlayWhenReady());

    mainThreadBlocking(() -> slot.nativeSlot().play());
  }

  /**
   * Reports the end once per slot and never for overlays; slotEnded guards against a second call
   * from interrupt or the ended event.
   */
  private void endSlot(boolean fullyWatched) {
    if (!slot.isOverlay() && !slotEnded) {
      slotEnded = true;
      currentState.set(State.ENDED);
      playerBinding
          .getDelegator()
          .slotEnded(slot, fullyWatched);
    }
  }

  /**
   * Static and built from arguments only; when run it interrupts the current ad with false and
   * reports a hard timeout warning with the given message.
   */
  static Runnable buildTimeoutRunnable(
      Optional<PlayerClipBinding> clipBinding,
      ErrorHandler errorHandler,
      Properties slotProperties,
      String message) {
    return () -> {
      clipBinding.with(it -> it.interruptAd(false));
      errorHandler.fail(
          FreewheelPlugin.makeWarning(
              VMNVideoPlayer.AD_REQUEST_HARD_TIMEOUT,
              message,
              slotProperties));
    };
  }

  /**
   * Runs on the main thread; a resume is sent only when not already PLAYING and a pause only when
   * PLAYING, so repeated calls are no-ops.
   */
  public void setPlayWhenReady(boolean playAfterPreparation) {
    mainThreadBlocking(
        () -> {
          State state = currentState.get();
          if (state.isSafeToPause) {
            if (playAfterPreparation && state != State.PLAYING) {
              slot.nativeSlot().resume();
            } else if (!playAfterPreparation && state == State.PLAYING) {
              slot.nativeSlot().pause();
            }
          } else {
            this.playAfterPreparation = playAfterPreparation;
          }
        });
  }

  void setSchedulerUpdaterState(boolean running) {
    if (running) {
      schedulerUpdater.start();
    } else {
      schedulerUpdater.stop();
    }
  }

  /**
   * Reads the field once into a local so the null check and the use see the same instance.
   */
  void updateAdControls() {
    AdInstance adInstance = currentAdInstance;
    if (adInstance != null) {
      updateAdControlsFor(adInstance);
    } else {
      PLog.d(
          TAG,
          "No ad instance found to update ad controls.");
    }
  }

  public boolean isAdvancing() {
    return currentState.get() == State.PLAYING;
  }

  public boolean hasEnded() {
    return currentState.get() == State.ENDED;
  }

  public FWAdSlot getSlot() {
    return slot;
  }

  public long getCurrentPosition() {
    // Rounds the SDK playhead in seconds to whole seconds first: 12.6 becomes 13, reported as
    // 13000 ms.
    return Math.round(slot.nativeSlot().getPlayheadTime()) * 1000L;
  }

  /**
   * Forces the watched flags to the caller's value before ending, overriding whatever the events
   * recorded.
   */
  public void interrupt(boolean markAsFullyWatched) {
    if (currentState.get() == State.ENDED) {
      return;
    }

    maybeEmitPlayheadChanged(PlayheadChangeType.Stopped);
    currentAdInstanceFullyWatched = markAsFullyWatched;
    slotFullyWatched = markAsFullyWatched;
    endSlot(markAsFullyWatched);
    close();
  }

  public PlayerException exceptionWithContext(ErrorCode code, Throwable throwable) {
    return PlayerException.make(
        code,
        throwable,
        slotProperties);
  }

  public PlayerException exceptionWithContext(ErrorCode code) {
    return PlayerException.make(
        code,
        slotProperties);
  }

  @Override
  public void close() {
    // ENDED is set first so event handlers that fire during teardown return early.
    currentState.set(State.ENDED);
    mainThreadBlocking(
        () -> {
          slot.nativeSlot().stop();
          viewBinding.getTargetFrame().setVisibility(View.GONE);
          viewBinding
              .getRenderTarget()
              .with(view -> (view).setPlayerSurfaceVisible(true));
        });

    // Drops all three spinner nodes this slot may have pushed.
    SpinnerController spinnerController = playerBinding.getPlayer().getSpinnerController();
    spinnerController.discard(INSTANCE_PLAYING);
    spinnerController.discard(INSTANCE_STALLED);
    spinnerController.discard(SLOT_LOADING);

    delegateManager.close();
    binder.close();
    scheduler.close();
    schedulerUpdater.stop();
    schedulerUpdater.close();
  }

  /**
   * Calls get() on the submitted task, so callers rely on the main-thread work having finished
   * when this returns.
   */
  private void mainThreadBlocking(final Runnable runnable) {
    mainThreadExecutor.submit(runnable).get();
  }

  private void maybeEmitPlayheadChanged(PlayheadChangeType status) {
    if (slot.isOverlay()) {
      return;
    }

    // The max keeps positions monotonic: with lastPosition 5000 and a playhead of 4000, it reports
    // 5000 to 5000.
    long currentPosition = Math.max(lastPosition, getCurrentPosition());
    playerBinding
        .getDelegator()
        .playheadChanged(slot, status, lastPosition, currentPosition);
    lastPosition = currentPosition;
  }

  private void withInstance(Map<String, Object> map, Consumer2<AdInstance, Integer> consumer2) {
    // A missing ad id defaults to 0; every instance with a matching id is passed to the consumer.
    final int adId = Utils.withDefault(map, C.INFO_KEY_AD_ID(), Integer.valueOf(0));
    for (IAdInstance adInstance : slot.nativeSlot().getAdInstances()) {
      if (adInstance.getAdId() == adId) {
        consumer2.accept((AdInstance) adInstance, adId);
      }
    }
  }

  /**
   * Records the impression id, refreshes the learn-more button and marks the slot as inside an
   * instance before notifying the delegator.
   */
  private void startAdInstance(Map<String, Object> map) {
    withInstance(map, (adInstance, adId) -> {
      PLog.d(TAG, "Starting ad impression for adId=" + adId);
      slotProperties.put(AdImpressionIdKey, adId);
      updateAdControls();
      setInAdInstance(true);

      playerBinding.getDelegator().instanceStarted(slot, adInstance);
    });
  }

  final void endAdInstance(Map<String, Object> map) {
    // Sets NEW, so buffering events are ignored until the next impression sets PLAYING.
    currentState.set(State.NEW);
    playerBinding.getPlayer().getSpinnerController().discard(INSTANCE_PLAYING);
    withInstance(map, (adInstance, adId) -> {
      PLog.d(TAG, "Ending ad impression for adId=" + adId);
      slotProperties.put(AdImpressionIdKey, null);
      // Replaces the learn-more touch listener with one that returns false.
      playerBinding.getCurrentViewBinding().with(it ->
          it.learnMoreView.with(button -> button.setOnTouchListener((v, event) ->
              false)));

      playerBinding.getDelegator().instanceEnded(
          slot,
          adInstance,
          currentAdInstanceFullyWatched);
    });

    setInAdInstance(false);

    currentAdInstance = null;
  }

  private void updateAdControlsFor(AdInstance instance) {
    // Only the first click URL is used; the button is hidden when there is none or when that URL
    // has no "cr" parameter.
    ArrayList<String> urls = instance.getEventCallbackURLs("defaultClick", "CLICK");

    if (urls.isEmpty()) {
      playerBinding
          .getCurrentViewBinding()
          .follow(it -> it.learnMoreView)
          .with(button -> button.setVisibility(View.GONE));
      return;
    }

    try {
      final URI clickUri = URI.create(urls.get(0));
      if (URIs.parseUriParameter(clickUri, "cr").isEmpty()) {
        playerBinding
            .getCurrentViewBinding()
            .follow(it -> it.learnMoreView)
            .with(button -> button.setVisibility(View.GONE));
        return;
      }
      if (urls.size() > 1) {
        PLog.w(
            TAG,
            "Multiple ad clickthrough URLs, using one at random");
      }

      playerBinding
          .getCurrentViewBinding()
          .follow(it -> it.learnMoreView)
          .with(button -> {
            button.setOnClickListener(
                v -> {
                  setPlayWhenReady(false);
                  playerBinding
                      .getDelegator()
                      .instanceClickthroughTriggered(
                          slot, instance, clickUri);
                });
            button.setVisibility(View.VISIBLE);
          });
    } catch (RuntimeException ex) {
      playerBinding
          .getCurrentViewBinding()
          .follow(it -> it.learnMoreView)
          .with(it -> it.setVisibility(View.GONE));

      errorHandler.fail(
          exceptionWithContext(VMNVideoPlayer.AD_PLAYBACK_ERROR, ex)
              .setLevel(PlayerException.Level.NONFATAL)
              .addMessage("Ad instance uri is not parsable"));
    }
  }

  /**
   * False for a missing id or an empty slot. equals matches only an Integer with the same value.
   */
  private boolean isLastAdInSlot(Object adId) {
    ArrayList<IAdInstance> adInstances = slot.nativeSlot().getAdInstances();
    return adId != null && !adInstances.isEmpty()
        && adId.equals(adInstances.get(adInstances.size() - 1).getAdId());
  }

  final void reachedEndOfAdInstance(final Map<String, Object> properties) {
    // Any completed ad marks the current instance watched; only the slot's last ad marks the whole
    // slot watched.
    currentAdInstanceFullyWatched = true;

    if (isLastAdInSlot(properties.get(C.INFO_KEY_AD_ID()))) {
      slotFullyWatched = true;
    }
  }

  /**
   * Example: 250 ms becomes 150, then 50, and next tick -50, so the task is posted and removed. An
   * entry already at or below zero is removed without being posted. Removals are collected and
   * done after the loop.
   */
  final void updateScheduledTasks() {
    List<Runnable> needToRun = new ArrayList<>();
    for (Map.Entry<Runnable, Long> scheduledTask : scheduledTasks.entrySet()) {
      Long timeout = scheduledTask.getValue();

      if (timeout <= 0) {
        needToRun.add(scheduledTask.getKey());
      } else {
        long next = timeout - 100;
        if (next > 0) {
          scheduledTask.setValue(next);
        } else {
          scheduler.post(scheduledTask.getKey());
          needToRun.add(scheduledTask.getKey());
        }
      }
    }

    Generics.forEach(needToRun, scheduledTasks::remove);
  }

  void workAroundToPushPlayingInstance() {
    // discard reports whether the stall node was present; the playing node is then pushed.
    boolean wasBufferingNode = playerBinding.getPlayer().getSpinnerController().discard(INSTANCE_STALLED);
    playerBinding.getPlayer().getSpinnerController().push(INSTANCE_PLAYING);

    // Re-push a stall node that was present so it stays above the playing node
    if (wasBufferingNode) {
      playerBinding.getPlayer().getSpinnerController().push(INSTANCE_STALLED);
    }
  }

  boolean isInAdInstance() {
    return inAdInstance;
  }

  void setInAdInstance(boolean inAdInstance) {
    this.inAdInstance = inAdInstance;
  }
}
