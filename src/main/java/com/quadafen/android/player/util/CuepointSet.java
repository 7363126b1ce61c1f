/*
 * Collects predicate-to-callback pairs and, once attached to a player, checks every playhead
 * interval that player reports against each predicate and runs the callbacks whose predicates
 * match. setVideoPlayer removes the delegate from any previously attached content player before
 * registering one on the new player, so one player at a time drives the set. The built set keeps
 * the builder's map instance, and both setVideoPlayer and invokeCuepoints work on that map. close
 * hands disposal to a ReflectiveCloser created with this set.
 */
package com.quadafen.android.player.util;

import com.quadafen.android.player.ContentPlayer;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Predicate;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.ReflectiveCloser;
import com.quadafen.mgmt.SafeCloseable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A collection of cuepoints that can be attached to a player.
 * Note the set can be re-used across players, but a set can not be attached to several players at once.
 */
public class CuepointSet implements SafeCloseable {
    private final ReflectiveCloser disposer = new ReflectiveCloser(this);

    private Optional<VMNVideoPlayerImpl> player = Optional.<VMNVideoPlayerImpl>empty();

    /**
     * Same map instance as the builder's ConcurrentHashMap, so cuepoints added to the builder
     * after build() also reach this set.
     */
    @Owned private final Map<Predicate<PlayheadInterval>, Consumer<PlayheadInterval>> cuepoints;
    @Owned private final boolean fireOnce;
    @Owned private final DelegateManager delegateManager = new DelegateManager();

    private CuepointSet(Builder builder) {
        cuepoints = builder.cuepoints;
        fireOnce = builder.fireOnce;
    }

    public void setVideoPlayer(Optional<? extends VMNVideoPlayer> player) {
        // Detaches the delegate from the old content player first; passing an empty Optional
        // therefore only detaches.
        this.player.with(vmnVideoPlayerImpl -> delegateManager.unregister(vmnVideoPlayerImpl.getContentPlayer()));
        // Only a VMNVideoPlayerImpl is kept, because the delegate is registered on its content
        // player.
        this.player = player.filterByType(VMNVideoPlayerImpl.class);
        this.player.with( vmnVideoPlayerImpl -> delegateManager.register(vmnVideoPlayerImpl.getContentPlayer(), new ContentPlayer.DelegateBase() {
            @Override
            public void playheadChanged(PreparedContentItem.Data data, PlayheadInterval interval) {
                // Playhead updates from the content player are routed straight into the cuepoint
                // checks.
                invokeCuepoints(interval);
            }
        }));
    }

    private void invokeCuepoints(PlayheadInterval interval) {
        // Each interval is tested against every registered predicate, and several callbacks can
        // run for one interval.
        for(Map.Entry<Predicate<PlayheadInterval>, Consumer<PlayheadInterval>> entry : cuepoints.entrySet()) {
            if (entry.getKey().test(interval)){
                // With fireOnce, a matching pair is removed before its callback runs, so it fires
                // at most once; ConcurrentHashMap allows this removal while iterating.
                if (fireOnce)
                    cuepoints.remove(entry.getKey());
                entry.getValue().accept(interval);
            }

        }
    }

    //
    // SafeCloseable implementation
    //

    @Override
    public void close() {
        disposer.close();
    }

    //
    // Builder
    //

    public static class Builder {
        private final Map<Predicate<PlayheadInterval>, Consumer<PlayheadInterval>> cuepoints = new ConcurrentHashMap<>();
        private boolean fireOnce;

        public Builder addCuePoint(Predicate<PlayheadInterval> predicate, Consumer<PlayheadInterval> cuepoint) {
            // A predicate already present has its callback replaced, and ConcurrentHashMap throws
            // NullPointerException for a null predicate or callback.
            cuepoints.put(predicate, cuepoint);
            return this;
        }

        public CuepointSet build() {
            return new CuepointSet(this);
        }
    }
}
