/*
 * Connects a captions renderer to a video player. It puts a caption view into a host container,
 * tracks whether captions are available and active, and reports changes to registered observers.
 * Captions come from two sources: live in-band cues that arrive through cueListener, and sidecar
 * TTML or WebVTT documents that are downloaded, parsed on a background executor and cached as one
 * streamer per clip. The shared enabled signal drives setCaptionsActive, which prepares sidecar
 * captions, updates visibility and notifies observers. Once an in-band cue arrives for live
 * content, the sidecar loader is closed and no new sidecar streamer is built while that flag stays
 * set.
 */
package com.quadafen.android.player.plugin.captions;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.ImageView;

import com.quadafen.android.player.ContentPlayer;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.VMNPlayerPluginBase;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.captions.R;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.plugin.captions.model.CaptionDocument;
import com.quadafen.android.player.plugin.captions.model.Length;
import com.quadafen.android.player.plugin.captions.view.AndroidCaptionDisplayAdapter;
import com.quadafen.android.player.plugin.captions.view.CaptionsIndicatorController;
import com.quadafen.android.player.plugin.captions.view.CaptionsView;
import com.quadafen.android.util.AndroidUtil;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.SettableStickySignal;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Utils;

import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParserException;

public class CaptionsPlayerBinding extends VMNPlayerPluginBase.PlayerPluginBindingBase<CaptionsController> implements CaptionsController {

    /**
     * Log tag for this instance, used when a sidecar document finishes loading.
     */
    private final String TAG = Utils.generateTagFor(this);

    private final CaptionsModule module;

    final CaptionsConfigurator captionsConfigurator;

    private final VMNVideoPlayer videoPlayer;

    private final ErrorHandler errorHandler;

    private final HttpService httpService;


    /**
     * Source of truth for the active state: areCaptionsActive reads it, and
     * toggleCaptionsEnabledState can only write it when the signal is a SettableStickySignal.
     */
    private final StickySignal<Boolean> captionsEnabledSignal;


    /**
     * Handed to each CaptionDocumentStreamer that buildStreamerFor creates.
     */
    @Owned
    private final Scheduler progressScheduler;

    /**
     * Live cues are handled on this scheduler, and each CaptionsIndicatorController is built with
     * it.
     */
    @Owned
    final Scheduler uiScheduler;


    /**
     * Runs the download-and-parse tasks and also the tasks in futureApply that wait for them;
     * close() shuts it down.
     */
    @Owned
    final SignallingExecutor backgroundExecutor;

    /**
     * Chooses what a tap on the captions button does: flip the enabled state, or open and close
     * the options editor.
     */
    private final boolean ccButtonTogglesEnabledState;


    /**
     * Sends each event to every registered Observer; a failing observer is reported as a nonfatal
     * error and does not reach the caller.
     */
    @Owned
    final RegisteringRepeater<Observer> observerRepeater;

    /**
     * Root view taken from viewSource; setView moves it between containers.
     */
    private final View baseView;

    private final CaptionsView captionsView;


    /**
     * Draws cues into captionsView, for both live cues and sidecar streamers.
     */
    @Owned
    final AndroidCaptionDisplayAdapter captionRenderer;

    /**
     * Receives lists of live cue text; see the constructor for how each list is handled.
     */
    final Consumer<List<CharSequence>> cueListener;


    /**
     * Present only while a container holding an ImageView with the captions selector ID is
     * attached.
     */
    @Owned
    private Optional<CaptionsIndicatorController> indicatorController = Optional.<CaptionsIndicatorController>empty();

    private Optional<View> settingsButton = Optional.<View>empty();


    /**
     * Empty after closeSidecarStreamer; every use goes through with(), so an empty loader makes
     * those calls no-ops.
     */
    @Owned
    Optional<SidecarCaptionsLoader> sidecarLoader = Optional.<SidecarCaptionsLoader>empty();

    /**
     * Passed to prepareCaptions when captions become active; when it is empty, nothing is loaded.
     */
    @Owned
    Optional<PlayableClip> playableClip = Optional.<PlayableClip>empty();

    /**
     * Live cues are handled only when this holds a live item, and a sidecar streamer is built only
     * while it is present.
     */
    @Owned
    Optional<VMNContentItem> contentItem = Optional.<VMNContentItem>empty();

    // True while, and only while this plugin is notified that the currently-playing content is an ad.
    @Owned
    boolean inAdSlot;

    /**
     * Changed only through setCaptionsAvailability, so each real change reaches observers exactly
     * once.
     */
    private CaptionsAvailability captionsAvailability = CaptionsAvailability.NOT_AVAILABLE;

    /**
     * Atomic because the UI-scheduled cue handler sets it, while buildStreamerFor reads it on the
     * background executor.
     */
    final AtomicBoolean receivedInBandCaption = new AtomicBoolean(false);

    /**
     * Holds the play-when-ready value captured when the options editor opened, and is emptied once
     * the editor closes.
     */
    private Optional<Boolean> savedPlayWhenReadyState = Optional.<Boolean>empty();


    /**
     * Horizontal safe padding that is applied to the renderer once, when the first in-band cue
     * arrives.
     */
    final static Length VIACOM_EIA_608_CAPTION_SAFE_PADDING_WIDTH = new Length("10%");

    /**
     * Holds every delegate registration this binding makes; closing it releases them together.
     */
    @Owned
    private final DelegateManager delegateManager = new DelegateManager();


    /**
     * Kept in a field so the listener given to the enabled signal is one stable object.
     */
    private final Consumer<Boolean> setCaptionsActive = this::setCaptionsActive;

    final ContentPlayer.Delegate contentDelegate = new CaptionsPlayerBinding$3(this);

    final VMNPlayerDelegate playerDelegate = new CaptionsPlayerDelegate(this);


    /**
     * Receives the older callback style through the bridging observer registered in the
     * constructor; its own delegate errors are ignored.
     */
    private RegisteringRepeater<CaptionsPlugin.Delegate> legacyDelegateRepeater = new RegisteringRepeater<>(CaptionsPlugin.Delegate.class, e -> {});

    /**
     * Stores the collaborators, inflates the caption view and builds the renderer, then subscribes
     * to the enabled signal and registers the player delegates. It also installs an observer that
     * translates events for legacyDelegateRepeater.
     */
    public CaptionsPlayerBinding(final CaptionsModule module,
                                 final CaptionsConfigurator captionsConfigurator,
                                 final VMNVideoPlayerImpl videoPlayer,
                                 final PlayerPluginManager pluginManager,
                                 final ErrorHandler errorHandler,
                                 final HttpService httpService,
                                 final StickySignal<Boolean> captionsEnabledSignal,
                                 final Scheduler progressScheduler,
                                 final Scheduler uiScheduler,
                                 final @Owned SignallingExecutor backgroundExecutor,
                                 final Supplier<View> viewSource,
                                 boolean ccButtonTogglesEnabledState) {
        this.module = module;
        this.captionsConfigurator = captionsConfigurator;
        this.videoPlayer = videoPlayer;
        this.errorHandler = errorHandler;
        this.httpService = httpService;
        this.captionsEnabledSignal = captionsEnabledSignal;
        this.progressScheduler = progressScheduler;
        this.uiScheduler = uiScheduler;
        this.backgroundExecutor = backgroundExecutor;
        this.ccButtonTogglesEnabledState = ccButtonTogglesEnabledState;

        observerRepeater = new RegisteringRepeater<>(Observer.class, e -> errorHandler.fail(videoPlayer
            .exceptionWithContext(ErrorCode.GENERAL_ERROR, e)
            .addMessage("Delegate receiver failed in CaptionsPluginBinding")
            .setLevel(PlayerException.Level.NONFATAL)));


        { // Initialize View stuff, including baseView, captionsView, and captionRenderer.
            // The root view is made visible while the inner caption view starts GONE;
            // updateVisibility later switches it between VISIBLE and INVISIBLE.
            baseView = viewSource.get();
            baseView.setVisibility(View.VISIBLE);
            captionsView = (CaptionsView)baseView.findViewById(R.id.root_rectangle);
            captionsView.setVisibility(View.GONE);
            captionRenderer = module.createRenderer(captionsView);
        }

        // Keep the caption enabled signal in sync with the caption view.
        captionsEnabledSignal.notify(true, setCaptionsActive);

        // Registers an extra delegate built with the plugin manager; it is released together with
        // the other registrations.
        delegateManager.register(this, new CaptionsPlayerBinding$1(this, pluginManager));

        // Each cue list is posted to the UI scheduler and dropped unless the content item is
        // present and live. The first accepted cue closes the sidecar loader, marks captions
        // available and applies the safe padding. Any cue is drawn only while captions are active.
        // For example, for a live item with captions disabled, the first cue still switches the
        // source and availability but draws nothing.
        cueListener = cue -> uiScheduler.post(() -> contentItem.with(vmnContentItem -> {
            if(!vmnContentItem.isLive()) {
                return;
            }

            // compareAndSet makes the switch to in-band captions happen once, even if several cue
            // lists are queued before the first one runs.
            if(receivedInBandCaption.compareAndSet(false, true)) {
                closeSidecarStreamer();
                setCaptionsAvailability(CaptionsAvailability.AVAILABLE);

                captionRenderer.setSafePaddingWidth(VIACOM_EIA_608_CAPTION_SAFE_PADDING_WIDTH);
            }

            if(areCaptionsActive()) {
                captionRenderer.accept(captionRenderer.transformCue(cue));
            }
        }));


        // Register for ContentPlayer Delegate calls.
        delegateManager.register(videoPlayer.getContentPlayer(), contentDelegate);
        delegateManager.register(videoPlayer, playerDelegate);


        // Translates the newer observer events to the legacy delegate interface; availability
        // becomes a boolean that is true only for AVAILABLE.
        observerRepeater.registerDelegate(new Observer() {
            @Override
            public void captionsAvailabilityChangedTo(CaptionsAvailability availability) {
                legacyDelegateRepeater.get().captionAvailabilityChanged(availability == CaptionsAvailability.AVAILABLE);
            }

            @Override
            public void captionsActivationChangedTo(boolean activated) {
                legacyDelegateRepeater.get().captionActivityChanged(activated);
            }

            @Override
            public void captionsFailed(PlayerException e) {
                legacyDelegateRepeater.get().captionsFailed(e);
            }
        });
    }

    @Override
    public boolean areCaptionsAvailable() {
        return (captionsAvailability == CaptionsAvailability.AVAILABLE);
    }

    /**
     * Repeated calls with the current value return early, so observers are not notified twice for
     * the same state.
     */
    final void setCaptionsAvailability(CaptionsAvailability availability) {
        if(captionsAvailability == availability) {
            return;
        }
        captionsAvailability = availability;
        observerRepeater.get().captionsAvailabilityChangedTo(availability);
    }

    public boolean areCaptionsActive() {
        return captionsEnabledSignal.get();
    }

    /**
     * Detaches baseView from any previous parent, because a view can have only one parent and
     * adding it while attached would throw. Then it releases the style views and the old button
     * and indicator hooks. With a container it wires the new indicator and button and attaches the
     * view; with an empty argument it only clears the indicator.
     */
    @Override
    public void setView(Optional<? extends View> containerView) {
        final ViewParent baseViewGroup = baseView.getParent();
        if(baseViewGroup != null) {
            ViewManager viewManager = (ViewManager) baseViewGroup;
            viewManager.removeView(baseView);
        }
        captionsConfigurator.releaseCaptionStyleViews();

        settingsButton.with(button -> button.setOnClickListener(null));
        indicatorController.with(this::unregisterDelegate);
        containerView.with(view -> {
            // A controller is made only when the selector view is an ImageView; otherwise the
            // optional stays empty and nothing is registered.
            indicatorController = captionsIndicatorControllerForContainerView(view, uiScheduler);
            indicatorController
                .with(controller -> {
                    registerDelegate(controller);
                    // Seeds the new indicator with the current support, availability and
                    // activation, so it is correct before any further change.
                    controller.captionsSupportChangedTo(true);
                    controller.captionsAvailabilityChangedTo(captionsAvailability);
                    controller.captionsActivationChangedTo(areCaptionsActive());
                });

            settingsButton = captionsSettingButtonInContainerView(view);
            settingsButton.with(button -> button.setOnClickListener(v -> captionsButtonTapped()));

            // The caption view renders into the child with the captions_root ID; without that
            // child the view stays detached and a nonfatal error is reported.
            ViewGroup captionOverlayViewGroup = (ViewGroup) view.findViewById(R.id.captions_root);
            if (captionOverlayViewGroup != null) {
                try {
                    captionOverlayViewGroup.addView(baseView);
                    // Re-applies the current enabled state after attaching, which updates
                    // visibility and notifies observers.
                    setCaptionsActive(captionsEnabledSignal.get());
                    captionsConfigurator.initializeCaptionStyleViews(view, this);
                } catch (RuntimeException e) {
                    errorHandler.fail(videoPlayer.exceptionWithContext(CaptionsPlugin.CAPTION_VIEW_ERROR,e)
                        .setLevel(PlayerException.Level.NONFATAL)
                        .addMessage("Failed to complete process with ID R.id.caption_style_config or " +
                            "R.id.vmn_caption_dialog_container."));
                }
            } else {
                errorHandler.fail(videoPlayer.exceptionWithContext(CaptionsPlugin.CAPTION_VIEW_ERROR)
                    .setLevel(PlayerException.Level.NONFATAL)
                    .addMessage("Must provide FrameLayout with ID R.id.captions_root for captions to render into."));
            }
        }).orElseDo(() -> indicatorController = Optional.<CaptionsIndicatorController>empty());
    }

    /**
     * Both lookups search for the same child ID, so a single view serves as the indicator and as
     * the tap target.
     */
    private static Optional<CaptionsIndicatorController> captionsIndicatorControllerForContainerView(View captionsButtonContainer, Scheduler uiScheduler) {
        return captionsIndicatorInContainerView(captionsButtonContainer)
                .filterByType(ImageView.class)
                .transform(button -> new CaptionsIndicatorController(button, uiScheduler));
    }

    private static Optional<View> captionsIndicatorInContainerView(View captionsButtonContainer) {
        return AndroidUtil.findOptionalChildById(captionsButtonContainer, R.id.controls_closed_captions_selector);
    }

    private static Optional<View> captionsSettingButtonInContainerView(View captionsButtonContainer) {
        return AndroidUtil.findOptionalChildById(captionsButtonContainer, R.id.controls_closed_captions_selector);
    }

    /**
     * Runs for every value of the enabled signal. Sidecar captions are prepared only when
     * activating with no in-band cue received, and this happens before the streamer updater is
     * switched on.
     */
    @Override
    public void setCaptionsActive(boolean activated) {
        if (activated && !receivedInBandCaption.get()) {
            sidecarLoader.with(p -> p.prepareCaptions(playableClip));
        }

        updateVisibility();

        observerRepeater.get().captionsActivationChangedTo(activated);

        // Starts or stops the current streamer's timed updates to match the new state; this is a
        // no-op when there is no loader or no streamer.
        sidecarLoader.with(p -> p.setStreamerUpdaterActive(activated));
    }

    /**
     * INVISIBLE rather than GONE keeps the view's layout space. Captions are shown only when
     * active and not in an ad; for example, active during an ad gives INVISIBLE.
     */
    final void updateVisibility() {
        captionsView.setVisibility((areCaptionsActive() && !inAdSlot) ? View.VISIBLE : View.INVISIBLE);
    }

    private void captionsButtonTapped() {
        if (ccButtonTogglesEnabledState) {
            toggleCaptionsEnabledState();
        } else {
            toggleCaptionsOptionsEditor();
        }
    }

    /**
     * Toggle the caption enabled state, if the current implementation allows it.
     *
     * @throws IllegalStateException Current caption implementation does not allow direct change of captions-enabled state.
     */
    @Override
    public void toggleCaptionsEnabledState() {
        // Reads the current value and writes its negation; any view change then comes from
        // listeners on the signal.
        if (captionsEnabledSignal instanceof SettableStickySignal) {
            final boolean isCaptionsEnabled = captionsEnabledSignal.get();
            ((SettableStickySignal<Boolean>)captionsEnabledSignal).set(!isCaptionsEnabled);
        } else {
            throw new IllegalStateException("Current caption implementation does not allow direct change of captions-enabled state.");
        }
    }

    @Override
    public void showCaptionOptions() {
        showCaptionsOptionsEditor();
    }

    /**
     * Show the captions options editor.
     */
    @Override
    public void showCaptionsOptionsEditor() {
        // The guard stops a second show from saving the already-paused state. Without it, a first
        // call saves true and pauses, a second call saves false, and closing the editor would
        // never resume playback.
        if (!captionsConfigurator.isEditorShown()) {
            savePlaybackStateAndPause();
            try {
                captionsConfigurator.showEditor();
            } catch (RuntimeException e) {
                errorHandler.fail(videoPlayer.exceptionWithContext(CaptionsPlugin.CAPTION_VIEW_ERROR,e)
                        .setLevel(PlayerException.Level.NONFATAL)
                        .addMessage("Failed to open caption settings."));
            }
        }
    }

    /**
     * Hide the captions options editor.
     */
    @Override
    public void hideCaptionsOptionsEditor() {
        if( captionsConfigurator.isEditorShown() ) {
            captionsConfigurator.hideEditor();
            // Playback resumes only if it was set to play when the editor opened.
            maybeRestoreSavedPlaybackState();
        }
    }

    /**
     * Show or hide the caption options editor view, depending on its current state.
     */
    @Override
    public void toggleCaptionsOptionsEditor() {
        // Opening goes through showCaptionOptions, which leads to the same editor path.
        if (captionsConfigurator.isEditorShown()) {
            hideCaptionsOptionsEditor();
        } else {
            showCaptionOptions();
        }
    }

    /**
     * Forces caption at the current playback head to be redrawn.
     */
    @Override
    public void forceUpdateSideCarCaption() {
        // Does nothing when no sidecar loader exists.
        sidecarLoader.with(s -> s.forceUpdateSidecarCaption());
    }

    /**
     * Called on the UI scheduler and from close(). Afterwards sidecarLoader is
     * always empty.
     */
    final void closeSidecarStreamer() {
        sidecarLoader.with((p) -> (p).close());
        sidecarLoader = Optional.<SidecarCaptionsLoader>empty();
    }

    @Override
    public CaptionsView getCaptionsView() {
        return captionsView;
    }

    private void savePlaybackStateAndPause() {
        // The value is captured before pausing, so it reflects the state the user was in.
        savedPlayWhenReadyState = Optional.of(videoPlayer.willPlayWhenReady());
        videoPlayer.setPlayWhenReady(false);
    }

    /**
     * Only a saved true is written back; a saved false leaves playback paused. In either case the
     * saved value is cleared, so a later hide cannot reapply it.
     */
    private void maybeRestoreSavedPlaybackState() {
        savedPlayWhenReadyState
                .filter(possiblyPlaying -> possiblyPlaying)
                .with(videoPlayer::setPlayWhenReady);

        savedPlayWhenReadyState = Optional.<Boolean>empty();
    }


    @Override
    public void registerDelegate(Observer delegate) {
        observerRepeater.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(Observer delegate) {
        observerRepeater.unregisterDelegate(delegate);
    }

    @Override
    public void close() {
        // The sidecar loader is closed first, then the observer and legacy repeaters, then the
        // delegate registrations, and the background executor last.
        closeSidecarStreamer();
        observerRepeater.close();
        legacyDelegateRepeater.close();
        delegateManager.close();
        backgroundExecutor.close();
    }

    /**
     * Caches one optional streamer per clip and tracks which one is current. An empty entry means
     * loading is still running or produced no streamer.
     */
    class SidecarCaptionsLoader implements SafeCloseable {

        @Owned
        private Map<VMNClip, Optional<CaptionDocumentStreamer>> clipStreamerMap = new HashMap<>();

        @Owned
        private Optional<CaptionDocumentStreamer> currentStreamer = Optional.<CaptionDocumentStreamer>empty();

        /**
         * For a clip already in the map, it only switches to that clip's entry. Otherwise it
         * stores an empty placeholder so a repeat call cannot start a second download, then builds
         * a streamer asynchronously for the preferred caption URI.
         */
        final void prepareCaptions(final Optional<PlayableClip> playableClip) {
            playableClip.with(pc -> {
                final VMNClip clip = pc.getClip();
                if (clipStreamerMap.containsKey(clip)) {
                    switchToStreamerForClip(clip);
                    return;
                }

                clipStreamerMap.put(clip, Optional.<CaptionDocumentStreamer>empty());

                Map<VMNClip.CaptionType, URI> captions = clip.getCaptions();
                // TTML is preferred. For example, a clip with both TTML and WEBVTT uses TTML, and
                // a clip with only WEBVTT uses WEBVTT. If neither key exists, WEBVTT is chosen and
                // the lookup finds nothing.
                final VMNClip.CaptionType type = captions.containsKey(VMNClip.CaptionType.TTML) ? VMNClip.CaptionType.TTML : VMNClip.CaptionType.WEBVTT;

                final PropertyProvider properties = pc.getProperties();
                // An empty URI string is reported to observers as a nonfatal load failure instead
                // of being fetched.
                Optional.from(captions, type)
                        .filter(uri -> !uri.toString().isEmpty(),
                                uri -> observerRepeater.get().captionsFailed(videoPlayer.exceptionWithContext(CaptionsPlugin.CAPTION_LOAD_ERROR)
                                        .addMessage("Captions URL empty")
                                        .setLevel(PlayerException.Level.NONFATAL)))
                        .with(uri ->
                                futureApply(buildStreamerFor(uri, type, properties),
                                        streamer -> updateStreamerReference(streamer, clip), (error) ->
                                                observerRepeater.get().captionsFailed(PlayerException
                                                        .make(CaptionsPlugin.CAPTION_LOAD_ERROR, error, new Properties(properties)
                                                                .put(PlayerException.ErrorUriKey, uri))
                                                        .setLevel(PlayerException.Level.NONFATAL)
                                                        .addMessage("Failed to load side-car " + type.toString() + " caption url (" + uri + ")"))));
            });
        }

        /**
         * Runs inside the task that futureApply submits, once the build finishes; it replaces the
         * placeholder and selects the result.
         */
        private void updateStreamerReference(Optional<CaptionDocumentStreamer> streamer, VMNClip clip) {
            clipStreamerMap.put(clip, streamer);
            switchToStreamerForClip(clip);
        }

        private void switchToStreamerForClip(VMNClip clip) {
            switchToStreamer(clipStreamerMap.get(clip));
            // Updates start only when captions are available and the caption view is attached to a
            // container.
            if(areCaptionsAvailable() && baseView.getParent() != null) {
                setStreamerUpdaterActive(true);
            }
        }

        final void switchToStreamer(Optional<CaptionDocumentStreamer> streamer) {
            // The previous streamer's updater is stopped before it is replaced, so two streamers
            // never drive the renderer at once.
            currentStreamer.with(s -> s.setCaptionUpdaterActive(false));
            currentStreamer = streamer;
        }

        final void setStreamerUpdaterActive(boolean activated) {
            currentStreamer.with(s -> s.setCaptionUpdaterActive(activated));
        }

        /**
         * Submits a task that blocks on the future and passes its value to applier. Any Throwable,
         * whether from the future or from applier, goes to the errorHandler parameter, which hides
         * the field of the same name.
         */
        private <T> void futureApply(SignallingFuture<T> future, Consumer<T> applier, Consumer<Throwable> errorHandler) {
            backgroundExecutor.submit(() -> {
                try {
                    applier.accept(future.get());
                } catch (Throwable e) {
                    errorHandler.accept(e);
                }
            });
        }

        /**
         * Downloads the URI, parses it as UTF-8 with the type's parser, and rejects a document
         * with no captions. Parse and IO errors are wrapped as unchecked, so every failure
         * surfaces when futureApply's task reads the future. The result is empty when there is no
         * content item or when an in-band cue has already arrived.
         */
        private SignallingFuture<Optional<CaptionDocumentStreamer>> buildStreamerFor(
            final URI uri,
            final VMNClip.CaptionType type,
            final PropertyProvider properties) {
            return backgroundExecutor.submit(() -> {
                try {
                    CaptionDocument document = module.parserFor(type, errorHandler, properties)
                            .parseStream(httpService.get(uri).asInputStream(), "UTF-8");

                    if (document.getCaptions().isEmpty()) {
                        throw new RuntimeException("Empty captions");
                    }

                    PLog.i(TAG, "Caption loaded successfully.");
                    if (contentItem.isPresent() && !receivedInBandCaption.get()) {
                        return Optional.of(new CaptionDocumentStreamer(videoPlayer, captionRenderer, errorHandler, document, progressScheduler));
                    }
                } catch (XmlPullParserException | IOException e) {
                    throw new RuntimeException(e);
                }

                return Optional.empty();
            });
        }

        private void forceUpdateSidecarCaption() {
            currentStreamer.with(s -> s.forceUpdateCaption());
        }

        @Override
        public void close() {
            // The current streamer is closed first. The loop then skips it by identity, so it is
            // not closed a second time when it also sits in the map.
            currentStreamer.with(s -> {
                // The updater is stopped before the streamer is closed. The cached streamers for
                // other clips are closed next, and the per-clip map is then cleared.
                s.setCaptionUpdaterActive(false);
                s.close();
            });
            for (Optional<CaptionDocumentStreamer> cached : clipStreamerMap.values()) {
                cached.with(s -> {
                    if (!currentStreamer.filter(c -> c == s).isPresent()) {
                        s.close();
                    }
                });
            }
            // Both fields are reset, so a closed loader holds no streamers.
            currentStreamer = Optional.<CaptionDocumentStreamer>empty();
            clipStreamerMap.clear();
        }
    }
}
