/*
 * Declares a player that holds one prepared content item, exposes the current clip, playhead
 * position and duration, and reports events to a delegate. Most Delegate callbacks come in pairs:
 * a deprecated form taking VMNContentItem and a replacement taking PreparedContentItem.Data with
 * the same remaining parameters. DelegateBase gives every callback an empty body so a listener
 * overrides only what it needs.
 */
package com.quadafen.android.player;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.Delegator;
import com.quadafen.util.PlayerException;

import java.util.concurrent.TimeUnit;

/**
 * The delegate is attached through Delegator, and every callback in Delegate is addressed to it.
 */
public interface ContentPlayer extends Delegator<ContentPlayer.Delegate> {

    /**
     * getContent exposes the plain content item and getPreparedContent its prepared wrapper; both
     * return Optional, so callers must handle the absent case.
     */
    Optional<VMNContentItem> getContent();
    Optional<PreparedContentItem> getPreparedContent();

    /**
     * Takes the same Optional type that getPreparedContent returns.
     */
    void setContent(final Optional<PreparedContentItem> content);

    /**
     * Optional, since there may be no clip player current.
     */
    Optional<PlayableClip> getCurrentClipPlayer();

    /**
     * Uses the same PlayheadPosition type that the delegate callbacks receive as start and ready
     * positions.
     */
    PlayheadPosition getPosition();
    void setPosition(final PlayheadPosition position);

    void setPlayWhenReady(final boolean playWhenReady);

    void setTarget(final VideoPlaybackTarget target);

    /**
     * The caller picks the unit, and the Optional result means a duration may be unavailable.
     */
    Optional<Long> getDuration(final TimeUnit units);

    /**
     * Deprecated and replacement forms are separate abstract methods, not defaults, so an
     * implementation must define both, and the caller decides which of the two a listener
     * receives.
     */
    public interface Delegate {

        /**
         * Each deprecated form identifies the content by VMNContentItem; new listeners override
         * the PreparedContentItem.Data form that follows it.
         */
        @Deprecated
        void contentItemLoaded(final VMNContentItem content, PlayheadPosition startPosition);

        void contentItemLoaded(final PreparedContentItem.Data content, PlayheadPosition startPosition);

        /**
         * The deprecated form takes the PreparedContentItem as well as its Data, while the
         * replacement takes only the Data.
         */
        @Deprecated
        void beforeContentItem(final PreparedContentItem preparedContentItem, final PreparedContentItem.Data content);

        void beforeContentItem(final PreparedContentItem.Data content);

        @Deprecated
        void afterContent(final VMNContentItem content, final boolean completed);

        void afterContent(final PreparedContentItem.Data content, final boolean completed);

        @Deprecated
        void contentItemStarted(final VMNContentItem content, PlayheadPosition startPosition);

        void contentItemStarted(final PreparedContentItem.Data content, PlayheadPosition startPosition);

        /**
         * beforeClip and afterClip pass a PlayableClipController, where the other clip callbacks
         * pass a VMNClip.
         */
        @Deprecated
        void beforeClip(final VMNContentItem content, final PlayableClipController controller, PlayheadPosition writeStart);

        void beforeClip(final PreparedContentItem.Data content, final PlayableClipController controller, PlayheadPosition writeStart);

        @Deprecated
        void clipLoaded(final VMNContentItem vmnContentItem, final VMNClip clip);

        void clipLoaded(final PreparedContentItem.Data vmnContentItem, final VMNClip clip);

        @Deprecated
        void clipStarted(final VMNContentItem content, final VMNClip clip, PlayheadPosition clipReadyTime);

        void clipStarted(final PreparedContentItem.Data content, final VMNClip clip, PlayheadPosition clipReadyTime);

        @Deprecated
        void clipEnded(final VMNContentItem content, final VMNClip clip, final boolean completed);

        void clipEnded(final PreparedContentItem.Data content, final VMNClip clip, final boolean completed);

        @Deprecated
        void clipUnloaded(final VMNContentItem content, final VMNClip clip);

        void clipUnloaded(final PreparedContentItem.Data content, final VMNClip clip);

        @Deprecated
        void contentItemUnloaded(final VMNContentItem content);

        void contentItemUnloaded(final PreparedContentItem.Data preparedContent);

        @Deprecated
        void afterClip(final VMNContentItem content, final PlayableClipController controller, final boolean completed);

        void afterClip(final PreparedContentItem.Data content, final PlayableClipController controller, final boolean completed);

        /**
         * error and beforeSeek have no deprecated twin and take no content argument.
         */
        void error(final PlayerException error);

        @Deprecated
        void contentItemEnded(final VMNContentItem content, final boolean completed);

        void contentItemEnded(final PreparedContentItem.Data content, final boolean completed);

        void beforeSeek(final PlayheadInterval interval);

        @Deprecated
        void playheadChanged(final VMNContentItem content, PlayheadInterval interval);

        void playheadChanged(final PreparedContentItem.Data content, PlayheadInterval interval);

    }

    /**
     * Every method here has an empty body, so a subclass that overrides only the Data form hears
     * nothing from callers still invoking the deprecated form, and the reverse.
     */
    class DelegateBase implements Delegate {

        @Override
        public void contentItemLoaded(final VMNContentItem content, PlayheadPosition startPosition) {

        }

        @Override
        public void contentItemLoaded(final PreparedContentItem.Data content, PlayheadPosition startPosition) {

        }

        @Override
        public void beforeContentItem(final PreparedContentItem preparedContentItem, final PreparedContentItem.Data content) {

        }

        @Override
        public void beforeContentItem(final PreparedContentItem.Data content) {

        }

        @Override
        public void afterContent(final VMNContentItem content, final boolean completed) {

        }

        @Override
        public void afterContent(final PreparedContentItem.Data content, final boolean completed) {

        }

        @Override
        public void contentItemStarted(final VMNContentItem content, PlayheadPosition startPosition) {

        }

        @Override
        public void contentItemStarted(final PreparedContentItem.Data content, PlayheadPosition startPosition) {

        }

        @Override
        public void beforeClip(final VMNContentItem content, final PlayableClipController controller, PlayheadPosition writeStart) {

        }

        @Override
        public void beforeClip(final PreparedContentItem.Data content, final PlayableClipController controller, PlayheadPosition writeStart) {

        }

        @Override
        public void clipLoaded(final VMNContentItem vmnContentItem, final VMNClip clip) {

        }

        @Override
        public void clipLoaded(final PreparedContentItem.Data vmnContentItem, final VMNClip clip) {

        }

        @Override
        public void clipStarted(final VMNContentItem content, final VMNClip clip, PlayheadPosition clipReadyTime) {

        }

        @Override
        public void clipStarted(final PreparedContentItem.Data content, final VMNClip clip, PlayheadPosition clipReadyTime) {

        }

        @Override
        public void clipEnded(final VMNContentItem content, final VMNClip clip, final boolean completed) {

        }

        @Override
        public void clipEnded(final PreparedContentItem.Data content, final VMNClip clip, final boolean completed) {

        }

        @Override
        public void clipUnloaded(final VMNContentItem content, final VMNClip clip) {

        }

        @Override
        public void clipUnloaded(final PreparedContentItem.Data content, final VMNClip clip) {

        }

        @Override
        public void contentItemUnloaded(final VMNContentItem content) {

        }

        @Override
        public void contentItemUnloaded(final PreparedContentItem.Data preparedContent) {

        }

        @Override
        public void afterClip(final VMNContentItem content, final PlayableClipController controller, final boolean completed) {

        }

        @Override
        public void afterClip(final PreparedContentItem.Data content, final PlayableClipController controller, final boolean completed) {

        }

        @Override
        public void error(final PlayerException error) {

        }

        @Override
        public void contentItemEnded(final VMNContentItem content, final boolean completed) {

        }

        @Override
        public void contentItemEnded(final PreparedContentItem.Data content, final boolean completed) {

        }

        @Override
        public void beforeSeek(final PlayheadInterval interval) {

        }

        @Override
        public void playheadChanged(final VMNContentItem content, PlayheadInterval interval) {

        }

        /**
         * Empty like every method in this class; a listener that must see playhead changes from
         * callers of either form overrides both playheadChanged methods.
         */
        @Override
        public void playheadChanged(final PreparedContentItem.Data content, PlayheadInterval interval) {

        }
    }
}
