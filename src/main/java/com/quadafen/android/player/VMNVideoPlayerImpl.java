/*
 * Queues prepared content items and feeds them one at a time to a ContentPlayer, doing the actual
 * content swaps, seeks and play-state changes on a single control thread while view work is posted
 * to a main-thread scheduler. enqueue, advance and doAdvance form the playback chain: each advance
 * takes the queue head and replaces the player's content with it, and the prior item is closed
 * once the swap is done. Play and seek commands go to whichever controller is active on
 * contentControllerStack, whose base is the inner ContentControllerDecorator; withController
 * temporarily pushes another controller. Errors arriving through errorHandler drive the lifecycle:
 * CRITICAL ones pause, publish the exception and advance to the next item, and FATAL ones close
 * the player. Instrumentation milestones and properties are written to the session that
 * instrumentationSessionFinder returns for the current prepared item.
 */
package com.quadafen.android.player;

import android.view.View;

import com.quadafen.android.R;
import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.concurrent.LooperExecutor;
import com.quadafen.android.player.api.Muteable;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.content.MediagenService;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.instrumentation.InstrumentationSessionFinder;
import com.quadafen.android.player.model.ContentDescriptor;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.RenditionAlternatives;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.util.SystemServices;
import com.quadafen.concurrent.FutureStream;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.Signal;
import com.quadafen.concurrent.SignallingReference;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.mgmt.SignallingStack;
import com.quadafen.player.SpinnerController;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Size;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements both the public player API and Muteable, so a caller can mute through either
 * interface.
 */
public class VMNVideoPlayerImpl implements Muteable, VMNVideoPlayer {
	/**
	 * Milestone types reported to instrumentation sessions. Within this class only
	 * ReceivedPlayRequest and ErrorOccurred are raised.
	 */
	public static final InstrumentationSession.MilestoneType PlayedFirstFrameOfVideo = new InstrumentationSession.MilestoneType("PlayedFirstFrameOfVideo");
	public static final InstrumentationSession.MilestoneType ReceivedPlayRequest     = new InstrumentationSession.MilestoneType("ReceivedPlayRequest"    );
	public static final InstrumentationSession.MilestoneType PlaybackStarted          = new InstrumentationSession.MilestoneType("PlaybackStarted"         );
	public static final InstrumentationSession.MilestoneType PlaybackStalled          = new InstrumentationSession.MilestoneType("PlaybackStalled"         );
	public static final InstrumentationSession.MilestoneType PlaybackUnstalled        = new InstrumentationSession.MilestoneType("PlaybackUnstalled"       );
	public static final InstrumentationSession.MilestoneType PlaybackStopped          = new InstrumentationSession.MilestoneType("PlaybackStopped"         );
	public static final InstrumentationSession.MilestoneType PlaybackProgressed      = new InstrumentationSession.MilestoneType("PlaybackProgressed"     );
	public static final InstrumentationSession.MilestoneType ClipLoaded               = new InstrumentationSession.MilestoneType("ClipLoaded"              );
	public static final InstrumentationSession.MilestoneType ClipUnloaded             = new InstrumentationSession.MilestoneType("ClipUnloaded"            );
	public static final InstrumentationSession.MilestoneType NewBufferDepthAvailable  = new InstrumentationSession.MilestoneType("NewBufferDepthAvailable" );
	public static final InstrumentationSession.MilestoneType ErrorOccurred 	          = new InstrumentationSession.MilestoneType("ErrorOccurred"			);

	/**
	 * Instrumentation property keys scoped to this class. Here DisplaySizeKey, IsFullscreenKey and
	 * ErrorKey are written, from view bounds, layout changes and the error listener respectively.
	 */
	public static final PropertyProvider.Key<URI> 		VideoRenditionUriKey =      new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "VideoRenditionUriKey"	   );
	public static final PropertyProvider.Key<Long> 		ClipDurationKey =           new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "ClipDurationKey"		       );
	public static final PropertyProvider.Key<Long> 		CurrentPlayheadPositionKey =new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "CurrentPlayheadPositionKey");
	public static final PropertyProvider.Key<Long> 		PlayheadDeltaKey =          new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "PlayheadDeltaKey"          );
	public static final PropertyProvider.Key<Integer>	SegmentIndexKey =           new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "SegmentIndexKey"           );
	public static final PropertyProvider.Key<VMNClip> 	CurrentSegmentKey =         new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "CurrentSegmentKey"         );
	public static final PropertyProvider.Key<Long>	 	DurationInBufferKey =       new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "DurationInBufferKey"       );
	public static final PropertyProvider.Key<Integer>	FramesDroppedInClipKey =    new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "FramesDroppedInClipKey"    );
	public static final PropertyProvider.Key<RenditionAlternatives> RenditionAlternativesKey = new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "RenditionAlternativesKey");
	public static final PropertyProvider.Key<Size> 		DisplaySizeKey =            new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "DisplaySizeKey"            );
	public static final PropertyProvider.Key<Boolean> 	IsFullscreenKey =           new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "IsFullscreenKey"           );
	public static final PropertyProvider.Key<PlayerException> ErrorKey =       			  new PropertyProvider.Key<>(VMNVideoPlayerImpl.class, "ErrorKey"            );

	final 		 String TAG 				= Utils.generateTagFor(this);
	@Owned final DelegateManager delegateManager    = new DelegateManager();
	/**
	 * Items waiting to play. advance() polls the head, and the item at the head is kept with
	 * buffering enabled so it can preload while the current one plays.
	 */
	@Owned private final BlockingQueue<PreparedContentItem> queue = new LinkedBlockingQueue<>();
	@Owned private Optional<ErrorSlatePresenter> slatePresenter = Optional.empty();
	/**
	 * Per-item "first play already requested" flag. Weak keys let an entry disappear once its
	 * content item is no longer referenced. The synchronized wrapper makes each map operation
	 * atomic, because the flag is reset from a future callback and read from the controller.
	 */
	@Owned private final Map<VMNContentItem, AtomicBoolean> hasStartedFirstClipForItem = Collections.synchronizedMap(new WeakHashMap<>());
	private Optional<View> 				  view 				= Optional.empty();
	private View.OnLayoutChangeListener layoutChangeListener;
	Optional<PlayableClip> currentClip = Optional.empty();
	final  AtomicBoolean playedFirstFrameOfClip = new AtomicBoolean(false);
	/**
	 * Latest CRITICAL error, reset to null whenever content is advanced or cleared. It is handed
	 * to the error slate presenter as a Signal so the slate can follow it.
	 */
	private final SignallingReference<PlayerException> exceptionReference = new SignallingReference<>(null);
    private final SystemServices        tools;
	@Owned private final ContentPlayer 	       		 contentPlayer;
	@Owned private final LooperExecutor        		 controlThread;
	private final ErrorHandler 					 errorHandler;
	@Owned private final Scheduler      			     mainHandler;
	@Owned private final ErrorSlatePresenterProvider errorSlatePresenterProvider;
	private final InstrumentationSessionFinder 	 instrumentationSessionFinder;
	/**
	 * The controller returned by get() receives every play and seek command. The decorator passed
	 * to the constructor forms the base, and withController pushes and pops temporary controllers
	 * on top of it.
	 */
	@Owned final        SignallingStack<PlayableContentController> contentControllerStack;
	boolean muted;
	/**
	 * True while the advance chain owns playback. enqueue starts a new chain only when this is
	 * false, and it becomes false again when advance finds the queue empty or clear() runs.
	 */
	private boolean contentActive;
	/**
	 * Caller's play intent, stored apart from the player so it can be reapplied after each content
	 * replacement.
	 */
	private boolean playWhenReady;
	@Owned private final SpinnerController spinnerController;
	private final Properties globalProperties;
	@Owned private final Consumer<SpinnerController.Node> spinnerListener;
    @Owned private final RegisteringRepeater<VMNPlayerDelegate> 			delegator;
    int framesDroppedInClip;
	@Owned final PlayerPluginManager pluginManager;

	/**
	 * Only contentPlayer, controlThread and errorHandler are checked with requireArgument. The
	 * remaining arguments are stored or used as given, so a null spinnerController or
	 * pluginManagerProvider fails right here in the constructor.
	 */
	public VMNVideoPlayerImpl(SystemServices tools,
							  @Owned ContentPlayer contentPlayer,
							  @Owned LooperExecutor controlThread,
							  InstrumentationSessionFinder instrumentationSessionFinder,
							  ErrorHandler errorHandler,
							  Scheduler mainHandler,
							  RegisteringRepeater<VMNPlayerDelegate> delegator,
							  ErrorSlatePresenterProvider errorSlatePresenterProvider,
							  PluginManagerProvider pluginManagerProvider,
							  boolean willPlayWhenReady,
                              SpinnerController spinnerController,
                              Properties globalProperties) {
        this.tools                        = tools;
		this.contentPlayer                = Utils.requireArgument("contentPlayer",       contentPlayer);
		this.controlThread                = Utils.requireArgument("controlThread",       controlThread);
		this.errorHandler                 = Utils.requireArgument("errorHandler",        errorHandler);
		this.mainHandler                  = mainHandler;
		this.errorSlatePresenterProvider  = errorSlatePresenterProvider;
		this.instrumentationSessionFinder = instrumentationSessionFinder;
		this.contentControllerStack = new SignallingStack<>(new ContentControllerDecorator());
		this.playWhenReady			 = willPlayWhenReady;
        this.spinnerController       = spinnerController;
        this.globalProperties        = globalProperties;
		// Pushes the initial play intent to the player before any content exists, so the first
		// item starts with the right state.
		this.contentPlayer.setPlayWhenReady(playWhenReady);
		// Spinner node changes are posted to the main handler because they touch the view. The
		// loading panel is visible only while the state is BUSY. With no view bound, or no panel
		// in the view, nothing happens.
		spinnerListener = node -> mainHandler.post(() -> {
			View loadingPanel = view.isPresent() ? view.get().findViewById(R.id.loading_panel) : null;
			if (loadingPanel != null) {
				loadingPanel.setVisibility(node.state == SpinnerController.State.BUSY
						? View.VISIBLE
						: View.GONE);
			}
		});
		spinnerController.notify(spinnerListener);
		this.delegator = delegator;
		pluginManager = pluginManagerProvider.get(this);
		// Player events reach delegates through an anonymous delegate object that is registered
		// with delegateManager, so closing delegateManager ends the subscription.
		delegateManager.register(contentPlayer, new VMNVideoPlayerImpl$1(this, delegator, errorHandler, contentPlayer, instrumentationSessionFinder));
		// Runs for each reported error. It first records an ErrorOccurred milestone carrying the
		// exception, if a session exists. A CRITICAL error pauses the active controller, publishes
		// the exception for the slate and skips to the next queued item. A FATAL error closes the
		// whole player. Delegates are notified at every level.
		delegateManager.register(errorHandler, exception -> {
			contentPlayer.getPreparedContent().follow(instrumentationSessionFinder::sessionFor)
					.with(session -> session.milestoneReached(ErrorOccurred, new Properties().put(ErrorKey, exception)));
			if(exception.getLevel() == PlayerException.Level.CRITICAL) {
				contentControllerStack.get().setPlayWhenReady(false);
				exceptionReference.set(exception);
				advance();
			} else if(exception.getLevel() == PlayerException.Level.FATAL) {
				close();
			}
			// For a mediagen auth failure, delegates receive two errors in this order: an
			// AUTH_ERROR built from the original cause and properties, then the original
			// exception.
			if(exception.getErrorCode() == MediagenService.MEDIAGEN_AUTH_ERROR) {
                delegator.get().didEncounterError(PlayerException.make(
                        AuthBridge.AUTH_ERROR,
                        exception.getCause(),
                        exception.getProperties()));
            }
			delegator.get().didEncounterError(exception);
		});
	}

    /**
     * put replaces any existing entry, so enqueueing the same item again lets ReceivedPlayRequest
     * fire once more.
     */
    final void clearHasStartedFlagForItem(VMNContentItem contentItem) {
		hasStartedFirstClipForItem.put(contentItem, new AtomicBoolean(false));
	}

	/**
	 * compareAndSet succeeds only for the first caller after a reset. Example: enqueuing item A
	 * stores false; the first play request flips it to true and returns true, and a second request
	 * returns false. An item with no entry also yields false.
	 */
	private boolean isFirstPlaybackOfItem(VMNContentItem contentItem) {
		return Optional.from(hasStartedFirstClipForItem, contentItem)
				.transform(started -> started.compareAndSet(false, true))
				.orElse(false);
	}

	/**
	 * Enables buffering on the queue head and schedules the flag reset. It then starts advancing
	 * only if no chain is active; otherwise the item waits for a later advance().
	 */
	public void enqueue(@Owned PreparedContentItem preparedItem) {
	    PLog.i(TAG, "Enqueuing " + Utils.requireArgument("preparedItem", preparedItem));
		queue.add(preparedItem);
		// The head is the new item only if the queue was empty; otherwise the earlier head gets
		// buffering turned on instead.
		Generics.with(queue.peek(), p -> {
			// Enable buffering on first item in q
			p.setBufferingActive(true);
		});
		// The flag is reset asynchronously, after the item's data resolves. Until then a fresh
		// item has no entry, so play requests for it report no ReceivedPlayRequest.
		FutureStream.stream(preparedItem.getData())
				.transform(data -> data.getContentItem())
				.after(contentItem -> clearHasStartedFlagForItem(contentItem));
		if(!contentActive) {
			contentActive = true;
			advance();
		}
	}


	@Override
	public PlayableContent getCurrentPlayableContent() {
		return contentControllerStack.get();
	}

	public SignallingReference<PlayerException> getExceptionReference() {
		return exceptionReference;
	}

	@Override
	public Optional<VMNContentItem> getCurrentContentItem() {
		return contentPlayer.getContent();
	}

    public Optional<PreparedContentItem> getCurrentPreparedContentItem() {
        return contentPlayer.getPreparedContent();
    }

    /**
     * Returns empty when no content is loaded. Plugins may amend the builder before build(), so
     * the saved session can carry plugin state beyond the content item and position.
     */
    public Optional<VMNContentSession> getPlaybackState() {
		return contentPlayer.getContent().transform(contentItem -> {
			VMNContentSession.Builder builder = new VMNContentSession.Builder(contentItem)
					.position(contentPlayer.getPosition());
			pluginManager.beforeSavedSession(contentItem, builder);
			return builder.build();
		});
	}

	/**
	 * Called from enqueue when idle and from the CRITICAL error path. The dequeued item and its
	 * successor both get buffering enabled, so the next item preloads during playback. The swap
	 * itself runs later on the control thread.
	 */
	public void advance() {
	    pluginManager.interrupted();
	    PreparedContentItem preparedItem = queue.poll();
		if(preparedItem == null) {
			contentActive = false;
			return;
		}
		preparedItem.setBufferingActive(true);
		Generics.with(queue.peek(), next -> next.setBufferingActive(true));
		controlThread.submit(() -> doAdvance(preparedItem));
	}

	/**
	 * Must run on the control thread, which checkCurrent enforces. The exception is cleared before
	 * replacing content so the slate drops a stale error. Any RuntimeException is reported as
	 * GENERAL_ERROR with the item's context; no level is set here.
	 */
	private void doAdvance(PreparedContentItem preparedItem) {
		controlThread.checkCurrent();
		try {
            pluginManager.beforeSessionStart(preparedItem.getSession());
            PLog.i(TAG, String.format("Advancing to next queued item (%s)", preparedItem));
			exceptionReference.set(null);
			replaceContent(Optional.of(preparedItem));
		} catch (RuntimeException e) {
			errorHandler.fail(
					preparedItem
							.exceptionWithContext(ErrorCode.GENERAL_ERROR, e)
							.addMessage(String.format("Failed to advance to next queued item (%s)", preparedItem)));
		}
	}

    /**
     * The order matters. The active controller is paused, the new content (or none, for an empty
     * optional) is installed, and the stored intent is reapplied. Only then is the prior item
     * closed, so it is released after the player has moved off it.
     */
    private void replaceContent(Optional<PreparedContentItem> preparedContentItem) {
		contentControllerStack.get().setPlayWhenReady(false);
		Optional<PreparedContentItem> prior = contentPlayer.getPreparedContent();
		contentPlayer.setContent(preparedContentItem);
		contentControllerStack.get().setPlayWhenReady(playWhenReady);
		prior.with(p -> {
			PLog.i(TAG, "Releasing prior content item " + p);
			p.close();
		});
	}

	@Override
	public void mute(boolean muted) {
        this.muted = muted;
		muteContentPlayer(muted);
	}

	/**
	 * Forwards the mute only when the content player itself implements Muteable; otherwise mute()
	 * just records the flag.
	 */
	final void muteContentPlayer(boolean muted) {
		Optional.of(contentPlayer)
				.filterByType(Muteable.class)
				.with(m -> m.mute(muted));
	}

	/**
	 * The queue is drained right away on the caller's thread and contentActive is reset, so an
	 * enqueue that follows starts a new chain. The current content is unloaded, and the drained
	 * items are closed later on the control thread.
	 */
	public void clear() {
	    pluginManager.interrupted();
        PLog.i(TAG, "Stopping playback and clearing queue");
		List<PreparedContentItem> queuedContent = new ArrayList<>(queue.size());
		queue.drainTo(queuedContent);
		contentActive = false;
		controlThread.submit(() -> {
			exceptionReference.set(null);
			replaceContent(Optional.empty());
			for (PreparedContentItem p : queuedContent) {
				p.close();
			}
		});
	}

	/**
	 * Plugins are told first, then the intent is stored and applied to whichever controller is
	 * active. While withController has a controller pushed, that controller receives the call.
	 */
	@Override
	public void setPlayWhenReady(boolean willPlayWhenReady) {
        pluginManager.beforePlayWhenReady(willPlayWhenReady);
        PLog.d(TAG, "Updating playWhenReady to " + willPlayWhenReady);
		playWhenReady = willPlayWhenReady;
		contentControllerStack.get().setPlayWhenReady(willPlayWhenReady);
	}

	@Override
	public boolean willPlayWhenReady() { return playWhenReady; }

	/**
	 * A seek failure is raised as CRITICAL, so through the error listener it also pauses playback
	 * and advances to the next item.
	 */
	@Override
	public void setPosition(PlayheadPosition position) {
		PLog.i(TAG, "Seeking to " + position);
		try {
			contentControllerStack.get().setCurrentPosition(position);
		} catch(RuntimeException e) {
			errorHandler.fail(PlayerException.make(PlayableClip.PLAYBACK_ERROR, e)
					.setLevel(PlayerException.Level.CRITICAL)
					.addMessage(String.format("Failed to set the current position to %s in player content controller.",
							position)));
		}
	}

    /**
     * On the control thread: pauses the controller active at that moment, pushes the given one,
     * runs the command, then pops it. Afterwards the initial controller plays only if both it and
     * the pushed controller still want to play; for example true and false gives paused. A failing
     * command is reported as CRITICAL.
     */
    void withController(PlayableContentController contentController, Consumer<VMNVideoPlayer> command) {
		controlThread.submit(() -> {
			PlayableContentController initial = contentControllerStack.get();
			initial.setPlayWhenReady(false);
			contentControllerStack.push(contentController);
            pluginManager.sendMessage("PlayableContent changed");
			try {
				command.accept(VMNVideoPlayerImpl.this);
			} catch(RuntimeException e) {
				errorHandler.fail(exceptionWithContext(PlayableClip.PLAYBACK_ERROR, e)
								.setLevel(PlayerException.Level.CRITICAL)
								.addMessage("Error occurred when an operation executed on player control thread " +
										"in the context of the operation controller."));
			} finally {
				contentControllerStack.pop(contentController);
                pluginManager.sendMessage("PlayableContent changed");
                initial.setPlayWhenReady(initial.willPlayWhenReady() && contentController.willPlayWhenReady());
			}
		});
	}

	/**
	 * Converts the active controller's time position into a playhead relative to the current item;
	 * ZERO when no content is loaded.
	 */
	@Override
	public PlayheadPosition getPosition() {
		return getCurrentContentItem()
				.transform(content -> PlayheadPosition.fromTimePosition(
						contentControllerStack.get().getCurrentPosition(),
						content))
                .orElse(PlayheadPosition.ZERO);
		}

	public Optional<VMNPlayerPlugin.PlayerPluginBinding<?>> bindingFor(VMNPlayerPlugin<?> plugin) {
		return pluginManager.getInstance(plugin);
	}

	/**
	 * Moves the layout listener from the old view to the new one and records its size and
	 * fullscreen state on the current session. Slate creation, surface rebinding and plugin
	 * notification are posted to the main handler. An empty view leaves no slate presenter and
	 * clears the playback target.
	 */
	public void setView(Optional<View> view) {
		PLog.i(TAG, "Bound to view " + view);
		this.view.with(old -> old.removeOnLayoutChangeListener(layoutChangeListener));
		view.with(v -> {
			setPropertyOfCurrentInstrumentationSession(DisplaySizeKey, new Size(v.getWidth(), v.getHeight()));
			setPropertyOfCurrentInstrumentationSession(IsFullscreenKey, tools.isViewFullscreen(v, 25));
			layoutChangeListener = (layoutView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
				setPropertyOfCurrentInstrumentationSession(DisplaySizeKey, new Size(right - left, bottom - top));
				setPropertyOfCurrentInstrumentationSession(IsFullscreenKey, tools.isViewFullscreen(v, 25));
			};
			v.addOnLayoutChangeListener(layoutChangeListener);
		});
		this.view = view;
		mainHandler.post(() -> {
			slatePresenter = view.transform(v -> errorSlatePresenterProvider.get(v, exceptionReference));
			updatePlaybackSurface();
            pluginManager.setView(view);
        });
	}

	/**
	 * Silently dropped when there is no prepared content or no session for it.
	 */
	private <T extends Serializable> void setPropertyOfCurrentInstrumentationSession(PropertyProvider.Key<T> key, T value) {
        contentPlayer.getPreparedContent()
                .with(p -> instrumentationSessionFinder.sessionFor(p)
                        .with(session -> session.setProperty(key, value)));
    }

	/**
	 * Reads the view field when the task runs on the control thread, not when it is submitted.
	 * When no view is bound it passes null, which detaches the playback surface.
	 */
	private void updatePlaybackSurface() {
		controlThread.submit(() -> contentPlayer.setTarget(
				view.transform(v -> (VideoPlaybackTarget) v.findViewById(R.id.video_player))
						.orElse(null)));
	}

	public ContentPlayer getContentPlayer() { return contentPlayer; }

	public SpinnerController getSpinnerController() {
		return spinnerController;
	}

	@Override
	public void registerDelegate(VMNPlayerDelegate delegate) {
		delegator.registerDelegate(delegate);
	}

	@Override
	public void unregisterDelegate(VMNPlayerDelegate delegate) {
		delegator.unregisterDelegate(delegate);
	}

	/**
	 * Clears the queue first, then on the control thread closes each owned component in turn.
	 * Every close is wrapped so a failure is reported as CRITICAL without skipping the remaining
	 * closes. The view listener is detached last.
	 */
	@Override
	public void close() {
        Generics.withHandler(this::clear,
				handler(PlayerException.Level.CRITICAL, "Failed to clear current queue"));
		controlThread.submit(() -> {
            PLog.i(TAG, "Closing");
            Generics.withHandler(contentPlayer::close, handler(PlayerException.Level.CRITICAL, "Failed to close contentPlayer"));
			Generics.withHandler(pluginManager::close, handler(PlayerException.Level.CRITICAL, "Failed to close pluginManager"));
			Generics.withHandler(delegator::close, handler(PlayerException.Level.CRITICAL, "Failed to close delegator"));
			Generics.withHandler(delegateManager::close, handler(PlayerException.Level.CRITICAL, "Failed to close delegateManager"));
			Generics.withHandler(controlThread::close, handler(PlayerException.Level.CRITICAL, "Failed to close controlThread"));
			view.with(v -> v.removeOnLayoutChangeListener(layoutChangeListener));
			view = Optional.empty();
			PLog.v(TAG, "Closed");
        });
	}

	/**
	 * Builds the error callback used by close(), wrapping any failure as GENERAL_ERROR with player
	 * context, the given message and the given level.
	 */
	private Consumer<Exception> handler(PlayerException.Level level, String message) {
		return error -> errorHandler.fail(exceptionWithContext(ErrorCode.GENERAL_ERROR, error)
				.addMessage(message)
				.setLevel(level));
	}

	/**
	 * Context properties are chosen by priority: the current clip's, else the prepared item's,
	 * else the global properties. The fallback expressions are evaluated even when a clip is
	 * present, because Java evaluates orElse arguments eagerly.
	 */
	@Override
	public PlayerException exceptionWithContext(ErrorCode code, Throwable cause) {
		return PlayerException.make(code, cause, getContentPlayer()
				.getCurrentClipPlayer().transform(PlayableClip::getProperties)
				.orElse(getCurrentPreparedContentItem()
						.transform(PreparedContentItem::getProperties)
						.orElse(globalProperties)));
	}

	@Override
	public PlayerException exceptionWithContext(ErrorCode code) {
		return exceptionWithContext(code, null);
	}

    public interface PluginManagerProvider {
		PlayerPluginManager get(VMNVideoPlayerImpl player);
	}

	public interface ErrorSlatePresenterProvider {
		ErrorSlatePresenter get(View videoPlayer, Signal<PlayerException> exceptionReference);
	}

	/**
	 * Base controller at the bottom of the stack. Commands are forwarded to the content player on
	 * the control thread, and the play intent is read from the outer player's field.
	 */
	class ContentControllerDecorator implements PlayableContentController {

		private ContentControllerDecorator() {
		}

		@Override
		public void setPlayWhenReady(boolean willPlayWhenReady) {
		    // The first play request for each enqueued item records ReceivedPlayRequest on the
		    // caller's thread, before the actual state change is queued.
		    if(willPlayWhenReady) {
                contentPlayer.getContent()
                        .with(content -> {
							if(isFirstPlaybackOfItem(content)) {
								contentPlayer.getPreparedContent()
										.follow(instrumentationSessionFinder::sessionFor)
										.with(s -> s.milestoneReached(ReceivedPlayRequest));
							}
						});
            }

			controlThread.submit(() -> contentPlayer.setPlayWhenReady(willPlayWhenReady));
		}

		@Override
		public void setCurrentPosition(PlayheadPosition playheadPosition) {
			controlThread.submit(() -> contentPlayer.setPosition(playheadPosition));
		}

		@Override
		public ContentDescriptor getContentDescriptor() {
			return contentPlayer.getContent()
					.transform(c -> (ContentDescriptor) c)
					.orElse(ContentDescriptor.EMPTY);
		}

		/**
		 * Returns the outer stored intent, not the player's live state; withController relies on
		 * this when it restores the initial controller.
		 */
		@Override
		public boolean willPlayWhenReady() {
			return playWhenReady;
		}


		@Override
		public TimePosition getCurrentPosition() {
			return contentPlayer.getContent()
					.transform(content -> PlayheadPosition.toTimePosition(contentPlayer.getPosition(), content))
					.orElse(TimePosition.ZERO);
		}

		/**
		 * End equals the content's start plus its duration in milliseconds; for example, a start
		 * of 10 s and a duration of 30000 ms give 40 s. Empty when no content is loaded or the
		 * duration is unknown.
		 */
		@Override
		public Optional<TimePosition> getCurrentEndPosition() {
			return contentPlayer.getContent().follow(content -> contentPlayer
					.getDuration(TimeUnit.MILLISECONDS)
					.transform(d -> TimePosition.add(content.getStartPosition(), d, TimeUnit.MILLISECONDS)));
		}

	}




}
