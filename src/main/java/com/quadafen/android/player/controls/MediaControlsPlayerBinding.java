/*
 * Connects a video player to an on-screen media controls presenter, in both directions. The
 * constructor registers two listeners: one turns user actions (play/pause, scrubbing, rewind,
 * fullscreen) into player calls, and the other tracks the loaded content item, its form-factor
 * configuration and its ad-break positions. setView builds or tears down a PlayerViewBinding. That
 * inner binding creates the presenter through the factory, syncs it with the current item and
 * forwards playback, ad, clip and seek events to it. The outer and inner classes share
 * currentContentItem, optPresenter and viewBinding, and a presenter exists only after setView has
 * received a view.
 */
package com.quadafen.android.player.controls;

import android.content.res.Resources;
import android.view.View;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.VMNPlayerPluginBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.content.FormFactor;
import com.quadafen.android.player.content.MediaRssService;
import com.quadafen.android.player.model.ClipDescriptor;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.Updater;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Delegator;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;
import com.quadafen.util.time.TimePosition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.concurrent.TimeUnit;

/**
 * Binding between a video player and its media controls.
 */
public class MediaControlsPlayerBinding extends VMNPlayerPluginBase.PlayerPluginBindingBase<MediaControlsPlayerBinding> implements Delegator<MediaControlsPlayerBinding.Delegate> {
    final String TAG = Utils.generateTagFor(this);

    /**
     * No-op implementation of every Delegate callback, so a listener overrides only the events it
     * handles.
     */
    public static class DelegateBase implements Delegate {
        @Override public void playPauseClicked() {}
        @Override public void fullscreenToggled() {}
        @Override public void fullScreenClicked() {}
        @Override public void scrubberSet(int millis) {}
        @Override public void scrubberSet(float seconds) {}
        @Override public void rewindThirtyClicked() {}
    }

    /**
     * Ad-break offsets in seconds from the item's start position, recomputed on each non-playlist
     * load and emptied on unload.
     */
    private List<Float> adMarkers = Collections.emptyList(); /* seconds */
    /**
     * Flipped only by fullScreenClicked and read through isInFullscreen.
     */
    private boolean fullscreen;

    @Owned private final DelegateManager delegateManager = new DelegateManager();
    @Owned private Optional<VMNContentItem> currentContentItem = Optional.empty();

    /**
     * Holds a presenter only while a PlayerViewBinding is alive; it is set at the end of that
     * binding's constructor and cleared by its close.
     */
    @Owned Optional<MediaControlsPresenter> optPresenter = Optional.empty();
    @Owned private Optional<PlayerViewBinding> viewBinding = Optional.empty();

    /**
     * Stays at DEFAULT_CONFIG (chromed, fullscreen allowed) until a content item is loaded, and
     * returns to it on unload.
     */
    @Owned private Config currentConfiguration = DEFAULT_CONFIG;

    private static final Config DEFAULT_CONFIG = new Config() {
        @Override public boolean hasFullscreen() {
            return true;
        }

        @Override public boolean isPlayerChromed() {
            return true;
        }
    };

    public MediaControlsPlayerBinding(
            final VMNVideoPlayer controller,
            final Updater updater,
            final ErrorHandler errorHandler,
            final Supplier<Scheduler> schedulerSupplier,
            final MediaControlsPresenterFactory presenterFactory,
            final RegisteringRepeater<Delegate> delegatable,
            final int mcShowTimeoutSec) {
        this.updater = updater;
        this.errorHandler = errorHandler;
        this.scheduler = schedulerSupplier.get();
        this.timeoutSeconds = mcShowTimeoutSec;
        // Only the controller is checked here; the other collaborators are stored as given.
        this.videoPlayer = Utils.requireArgument("controller", controller);
        this.presenterFactory = presenterFactory;
        this.delegator = delegatable;
        delegateManager.register(this, new DelegateBase() {
            @Override public void playPauseClicked() {
                // Inverts the player's current playWhenReady flag, so each click toggles between
                // playing and paused.
                final boolean playWhenReady = !videoPlayer.willPlayWhenReady();
                PLog.d(TAG, "User set playWhenReady to " + playWhenReady);
                videoPlayer.setPlayWhenReady(playWhenReady);
                // Refreshes the controls only if a view has been bound; without one optPresenter
                // is empty and nothing happens.
                optPresenter.with(prc -> prc.updateViewState());
            }

            /**
             * The position is rounded to whole milliseconds.
             */
            @Override public void scrubberSet(final float seconds) {
                PLog.d(TAG, "User moved scrubber to " + seconds + "s");
                // Does nothing when no content item is loaded.
                videoPlayer.getCurrentContentItem().with(contentItem -> {
                    final double milliseconds = seconds;
                    // Seconds are converted to milliseconds by multiplying by 1000 and rounding,
                    // e.g. 12.3456 s becomes 12346 ms.
                    final long roundedMilliseconds = Math.round(1_000 * milliseconds);
                    final PlayheadPosition newPosition;
                    // Segmented content takes the scrubber value as an absolute position;
                    // otherwise the value is an offset inside the clip the playhead is currently
                    // in, so the current clip index is kept.
                    if (contentItem.getContentType().segmented) {
                        newPosition = PlayheadPosition.absolutePosition(roundedMilliseconds, TimeUnit.MILLISECONDS);
                    } else {
                        newPosition = PlayheadPosition.indexedPosition(videoPlayer.getPosition().asIndexed(contentItem).getIndex(), roundedMilliseconds, TimeUnit.MILLISECONDS);
                    }
                    videoPlayer.setPosition(newPosition);
                });
            }

            @Override public void rewindThirtyClicked() {
                PLog.d(TAG, "User pressed back 30");
                videoPlayer.getCurrentContentItem().with(contentItem -> {
                    final PlayheadPosition originalPosition = videoPlayer.getPosition();
                    // Target is the absolute playhead minus 30 seconds.
                    final PlayheadPosition minus15 = originalPosition.asAbsolute(contentItem).add(-30, TimeUnit.SECONDS);
                    final PlayheadPosition clampedPriorPosition;
                    if (contentItem.getContentType().segmented) {
                        // For segmented content the lower bound is the target itself unless it
                        // falls before ZERO, e.g. at 10 s the target of -20 s gives a lower bound
                        // of ZERO.
                        clampedPriorPosition = (minus15.asAbsolute(contentItem).getPosition(TimeUnit.MILLISECONDS) >= PlayheadPosition.ZERO.asAbsolute(contentItem).getPosition(TimeUnit.MILLISECONDS)) ? minus15 : PlayheadPosition.ZERO;
                    } else {
                        // For clip-based content the lower bound is the start of the current clip,
                        // so rewinding never crosses into the previous clip.
                        final PlayheadPosition intraclipZero = contentItem.getClipStartPosition(originalPosition.asIndexed(contentItem).getIndex());
                        clampedPriorPosition = intraclipZero;
                    }

                    // The target is passed to clamp with the lower bound and the original position
                    // as bounds. For example, at absolute 120 s in a clip starting at 100 s, the
                    // 90 s target becomes 100 s.
                    final PlayheadPosition finalPosition = minus15.asAbsolute(contentItem).clamp(clampedPriorPosition.asAbsolute(contentItem), originalPosition.asAbsolute(contentItem));
                    videoPlayer.setPosition(finalPosition);
                });
            }

            @Override public void fullScreenClicked() {
                // Flips the fullscreen state, then re-sends the click as fullscreenToggled to all
                // registered delegates.
                fullscreen = !fullscreen;
                delegator.get().fullscreenToggled();
            }
        });
        delegateManager.register(videoPlayer, new VMNPlayerDelegateBase() {
            @Override
            public void didLoadContentItem(final VMNContentItem contentItem) {
                currentContentItem = Optional.of(contentItem);
                // A config without formFactorID hands an empty string to the form-factor parser.
                final FormFactor.FormFactors formFactors = FormFactor.parseFormFactorString(JSONUtil.fromString(contentItem.getPlayerConfig()).optString("formFactorID", ""));
                // Replaces the configuration that isChromedPlayer and hasFullscreen read, for as
                // long as this item stays loaded.
                currentConfiguration = new Config() {
                    @Override public boolean isPlayerChromed() {
                        return !formFactors.isChromeless();
                    }

                    @Override public boolean hasFullscreen() {
                        return formFactors.isFullscreenEnabled();
                    }
                };
                // Playlists skip the ad-break calculation and keep the previous markers, which are
                // empty after an unload.
                if (contentItem.getContentType() != VMNContentItem.Type.PLAYLIST) {
                    adMarkers = adBreakPositionsInSecondsForContentItem(contentItem);
                }
            }

            @Override
            public void didUnloadContentItem(final VMNContentItem contentItem) {
                currentContentItem = Optional.empty();
                currentConfiguration = DEFAULT_CONFIG;
                adMarkers = Collections.emptyList();
            }


        });
    }

    /**
     * A present view gets a new PlayerViewBinding; an absent view closes the existing binding,
     * whose close also clears viewBinding and optPresenter.
     */
    @Override public void setView(final Optional<? extends View> viewOptional) {
        viewOptional.with(view -> {
            viewBinding = Optional.of(new PlayerViewBinding(view, updater));
        }).orElseDo(
                () -> viewBinding.with(viewBinding -> viewBinding.close()));
    }

    /**
     * Resyncs the presenter on the playable-content change message, but only when both a content
     * item and a view binding exist.
     */
    @Override public void messageReceived(final String message, final Object payload) {
        if (message.equals("PlayableContent changed")) {
            currentContentItem.with(contentItem -> viewBinding.with(viewBinding -> {
                viewBinding.syncPresenterWithContentItem(contentItem);
            }));
        }
    }

    /**
     * @param segments the segments for the given {@link VMNContentItem}
     * @param enabledBreakpoints any ad breakpoints, as returned by
     *        MediaRssService#getAdCuepointsSegmentListFromMrssDocument
     */
    static boolean isMonolithic(final NavigableMap<TimePosition, ? extends ClipDescriptor> segments, final NavigableSet<TimePosition> enabledBreakpoints) {
        // True only for exactly one segment combined with at least one ad breakpoint; a null
        // breakpoint set counts as none.
        return segments.size() == 1
                // Can't be monolithic if there's no ad breakpoints.
                && (enabledBreakpoints != null && !enabledBreakpoints.isEmpty());
    }

    /**
     * Builds the offsets, in seconds from the item's start position, that the presenter shows as
     * ad markers.
     */
    private List<Float> adBreakPositionsInSecondsForContentItem(final VMNContentItem contentItem) {
        final NavigableMap<TimePosition, ? extends ClipDescriptor> segments = contentItem.getSegments();
        final TimePosition trueStartPosition = contentItem.getStartPosition();
        final List<Float> adBreakPositions = new ArrayList<>();
        final List<NavigableSet<TimePosition>> potentialCuesSetList = MediaRssService.getAdCuepointsSegmentListFromMrssDocument(contentItem, exception -> errorHandler.fail(exception.setLevel(PlayerException.Level.NONFATAL)));
        // Only the first cue-point set from the MRSS document is used; if none is found, an empty
        // set keeps the item from being treated as monolithic.
        final NavigableSet<TimePosition> breakpointsSet = potentialCuesSetList.isEmpty() ? Utils.emptyNavigableSet() : potentialCuesSetList.get(0);
        // For a monolithic item the ad cue points, minus any at ZERO, become markers. For example,
        // start 0 and cues {0, 600, 1200} give [600, 1200].
        if (isMonolithic(segments, breakpointsSet)) {
            // Remove start position if it's there
            breakpointsSet.remove(TimePosition.ZERO);
            Generics.forEach(breakpointsSet, timePosition -> {
                adBreakPositions.add(TimePosition.secondsBetween(trueStartPosition, timePosition));
            });
        }
        // Every segment's start key is appended after any cue-point markers, so the list is not
        // sorted. In the example above it becomes [600, 1200, 0].
        Generics.forEach(segments.keySet(), timePosition -> adBreakPositions.add(TimePosition.secondsBetween(trueStartPosition, timePosition)));
        return adBreakPositions;
    }

    @Override public void close() {
    }

    public boolean isInFullscreen() {
        return fullscreen;
    }

    /**
     * Reflects the loaded item's form factor, or true when nothing is loaded.
     */
    public boolean isChromedPlayer() {
        return currentConfiguration.isPlayerChromed();
    }

    public boolean hasFullscreen() {
        return currentConfiguration.hasFullscreen();
    }

    /**
     * Empty until setView has supplied a view.
     */
    public Optional<MediaControlsPresenter> getPresenter() {
        return optPresenter;
    }

    private final Updater updater;
    private final ErrorHandler errorHandler;
    private final Scheduler scheduler;
    private final int timeoutSeconds;
    private final VMNVideoPlayer videoPlayer;
    private final MediaControlsPresenterFactory presenterFactory;

    @Owned
    private final RegisteringRepeater<Delegate> delegator;

    /**
     * Owns the presenter for one view and the player listener that feeds it, and lives from
     * setView(view) until close.
     */
    class PlayerViewBinding implements SafeCloseable {
        @Owned private final DelegateManager delegateManager = new DelegateManager();

        @Owned private final MediaControlsPresenter presenter;

        PlayerViewBinding(final View view, final Updater updater) {
            // The presenter is given delegator.get() as its delegate, so its user events reach
            // every delegate registered through this binding.
            this.presenter = presenterFactory.newPresenter(
                    view,
                    view.getContext().getResources(),
                    delegator.get(),
                    videoPlayer,
                    MediaControlsPlayerBinding.this,
                    scheduler,
                    timeoutSeconds);
            presenter.setFollowingAdapter(true);
            // The presenter is synced with any already loaded item before the listener is
            // registered, so it starts in the right state even if no load event follows.
            currentContentItem.with(this::syncPresenterWithContentItem).orElseDo(this::resetPresenterToDefaultState);
            // Ad starts, clip starts, play and seek put the presenter in following mode and
            // refresh it; ad ends and clip ends take it out, and stop and stall events only
            // refresh the view state.
            delegateManager.register(videoPlayer, new VMNPlayerDelegateBase() {
                @Override public void didLoadContentItem(final VMNContentItem contentItem) {
                    syncPresenterWithContentItem(contentItem);
                }

                @Override
                public void didUnloadContentItem(final VMNContentItem item) {
                    resetPresenterToDefaultState();
                }

                @Override
                public void didBeginAds(final PreparedContentItem.Data data, final String vastUrl) {
                    presenter.setFollowingAdapter(true);
                    presenter.updateContent();
                }

                @Override
                public void didPlayAd(final long currentAdDurationMs) {
                    presenter.setFollowingAdapter(true);
                    presenter.updateContent();
                }

                @Override
                public void didStopAd(final long adDurationMs) {
                    presenter.updateViewState();
                }

                @Override
                public void didEndAds(final PreparedContentItem.Data data, final String vastUrl, final boolean noMoreAdsToShow) {
                    presenter.setFollowingAdapter(false);
                    presenter.updateContent();
                }

                @Override
                public void didStartClip(final VMNContentItem contentItem, final VMNClip clip) {
                    presenter.setFollowingAdapter(true);
                    presenter.updateContent();
                }

                @Override
                public void didEndClip(final VMNContentItem contentItem, final VMNClip clip, final boolean completed) {
                    presenter.setFollowingAdapter(false);
                }

                @Override
                public void didPlay(final PlayheadPosition playheadPosition) {
                    presenter.setFollowingAdapter(true);
                    presenter.updateContent();
                }

                @Override
                public void didStop(final PlayheadPosition playheadPosition) {
                    presenter.updateViewState();
                }

                @Override
                public void didStall(final PlayheadPosition playheadPosition) {
                    presenter.updateViewState();
                }

                @Override
                public void didEndStall(final PlayheadPosition playheadPosition) {
                    presenter.updateViewState();
                }

                @Override
                public void didProgress(final PlayheadInterval interval) {
                    // Called on every progress tick, so the presenter's view tracks the playhead
                    // without a full content update.
                    presenter.syncViewWithPlayer();
                }

                @Override
                public void didSeek(final PlayheadInterval interval) {
                    presenter.setFollowingAdapter(true);
                    presenter.updateViewState();
                }
            });
            // Published only after the presenter is built and synced, so outer callbacks never see
            // a half-set-up presenter.
            optPresenter = Optional.of(presenter);
        }

        final void syncPresenterWithContentItem(final VMNContentItem contentItem) {
            // Segmented content shows the position relative to the item's start. Clip-based
            // content shows it relative to the start of the clip containing the playhead, e.g. a
            // clip starting at 300 s with the playhead at 345 s shows 45 s; if no clip contains
            // the playhead, no position is shown.
            final TimePosition currentTime = videoPlayer.getCurrentPlayableContent().getCurrentPosition();
            if (contentItem.getContentType().segmented) {
                presenter.setShownPositionInSeconds(Optional.of(TimePosition.secondsBetween(contentItem.getStartPosition(), currentTime)));
            } else {
                presenter.setShownPositionInSeconds(contentItem.clipContaining(currentTime).transform(currentClip -> TimePosition.secondsBetween(contentItem.boundsFor(currentClip).start, currentTime)));
            }
            // Playlists never show ad markers; other items recompute them from scratch rather than
            // reusing the outer adMarkers field.
            presenter.setAdBreakPositionsInSeconds(contentItem.getContentType() == VMNContentItem.Type.PLAYLIST ? Collections.emptyList() : adBreakPositionsInSecondsForContentItem(contentItem));
            presenter.updateContent();
        }

        /**
         * Used when no item is loaded: no position, no ad markers.
         */
        final void resetPresenterToDefaultState() {
            presenter.setShownPositionInSeconds(Optional.empty());
            presenter.setAdBreakPositionsInSeconds(Collections.emptyList());
            presenter.updateContent();
        }

        @Override public void close() {
            // Player listeners are removed before the presenter is closed, so no later player
            // event reaches a closed presenter. The outer fields are cleared afterwards, so
            // getPresenter and messageReceived see no view.
            this.delegateManager.close();
            this.presenter.close();
            optPresenter = Optional.empty();
            viewBinding = Optional.empty();
        }
    }

    /**
     * Answers supplied per content item from its form-factor setting, or by DEFAULT_CONFIG when
     * nothing is loaded.
     */
    public interface Config {
        boolean hasFullscreen();
        boolean isPlayerChromed();
    }

    /**
     * User actions from the controls. fullScreenClicked is the raw click; fullscreenToggled is
     * what the built-in handler rebroadcasts after flipping the fullscreen state.
     */
    public interface Delegate {
        void playPauseClicked();
        @Deprecated void scrubberSet(int millis);
        void scrubberSet(float seconds);
        void rewindThirtyClicked();
        void fullscreenToggled();
        void fullScreenClicked();
    }

    /**
     * The binding passes its int timeout here, where it widens to float.
     */
    public interface MediaControlsPresenterFactory {
        MediaControlsPresenter newPresenter(
                View view,
                Resources resources,
                Delegate delegate,
                VMNVideoPlayer videoPlayer,
                MediaControlsPlayerBinding controlsBinding,
                Scheduler scheduler,
                float timeoutSeconds);
    }

    /**
     * Adds the delegate to the repeater whose get() result the presenter calls, so it receives
     * user events alongside the built-in handler.
     */
    @Override public void registerDelegate(final Delegate delegate) {
        delegator.registerDelegate(delegate);
    }

    @Override public void unregisterDelegate(final Delegate delegate) {
        delegator.unregisterDelegate(delegate);
    }
}
