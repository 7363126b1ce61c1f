/*
 * Plugin contract for the video player. A plugin declares which other plugin classes it depends
 * on. For each player it is given, playerCreated returns a PlayerPluginBinding. The player then
 * drives that binding with hooks around content, clips, sessions, seeks and play state, and can
 * send it messages on named channels. Plugins and bindings are both SafeCloseable, so each can be
 * closed.
 */
package com.quadafen.android.player;

import android.view.View;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.SafeCloseable;

import java.util.Set;

public interface VMNPlayerPlugin<T> extends SafeCloseable {
    /**
     * Names plugin classes this plugin relies on. Each entry is a class, not an instance.
     */
    Set<Class<? extends VMNPlayerPlugin<?>>> getDependencies();

    /**
     * Per-player state of a plugin. T is its type parameter and is used again in interfaceFor.
     */
    interface PlayerPluginBinding<T> extends SafeCloseable {
        void beforeClip(VMNContentItem item, PlayableClip clip);

        void beforeSavedSession(VMNContentItem item, VMNContentSession.Builder builder);

        void beforeContent(PreparedContentItem data, PreparedContentItem.Data rawItem);

        void afterClip(VMNContentItem content, PlayableClip clip, boolean completed);

        void afterContent(VMNContentItem item, boolean completed);

        void beforePlayWhenReady(boolean playWhenReady);

        void beforeSessionStart(VMNContentSession session);

        void beforeSeek(PlayheadInterval interval);

        void interrupted();

        void setView(Optional<? extends View> view);

        void messageReceived(String channel, Object object);
    };

    /**
     * Receives the concrete player, its delegate and the plugin manager, and returns the binding
     * for that player.
     */
    PlayerPluginBinding<T> playerCreated(VMNVideoPlayerImpl player, VMNPlayerDelegate delegate, PlayerPluginManager manager);
}
