/*
 * Convenience bases for player plugins. A plugin keeps the Application it was built with and
 * declares no dependencies by default. interfaceFor fetches this plugin's binding from a given
 * player. The nested binding base turns every hook into a no-op, so a binding overrides only what
 * it needs. Subclasses must still implement playerCreated.
 */
package com.quadafen.android.player;

import android.app.Application;
import android.view.View;

import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.functional.Optional;

import java.util.Collections;
import java.util.Set;

public abstract class VMNPlayerPluginBase<T> implements VMNPlayerPlugin<T> {
    /**
     * Application-wide context, held so the plugin does not keep a shorter-lived context alive.
     */
    protected final Application appContext;

    protected VMNPlayerPluginBase(Application application) {
        this.appContext = application;
    }

    /**
     * Casts the player to VMNVideoPlayerImpl, so any other VMNVideoPlayer implementation fails
     * with ClassCastException. The binding lookup result is then cast to Optional<T> without a
     * check, so a wrong T shows up only when the value is used.
     */
    public Optional<T> interfaceFor(VMNVideoPlayer player) {
        return (Optional<T>) ((VMNVideoPlayerImpl)player).bindingFor(this);
    }

    @Override
    public Set<Class<? extends VMNPlayerPlugin<?>>> getDependencies() {
        // Shared empty immutable set, meaning this plugin has no prerequisites.
        return Collections.emptySet();
    }

    /**
     * Leaves close from SafeCloseable unimplemented, so concrete bindings still decide how to
     * release their own state.
     */
    static public abstract class PlayerPluginBindingBase<T> implements PlayerPluginBinding<T> {
        @Override
        public void beforeClip(VMNContentItem item, PlayableClip clip) {

        }

        @Override
        public void beforeContent(PreparedContentItem item, PreparedContentItem.Data data) {

        }

        @Override
        public void afterClip(VMNContentItem content, PlayableClip clip, boolean completed) {

        }

        @Override
        public void afterContent(VMNContentItem item, boolean completed) {

        }

        @Override
        public void interrupted() {

        }

        @Override
        public void setView(Optional<? extends View> view) {

        }

        @Override
        public void beforePlayWhenReady(boolean playWhenReady) {

        }

        @Override
        public void beforeSessionStart(VMNContentSession session) {

        }

        @Override
        public void beforeSeek(PlayheadInterval interval) {

        }

        @Override
        public void messageReceived(String channel, Object object) {

        }

        @Override
        public void beforeSavedSession(VMNContentItem item, VMNContentSession.Builder builder) {

        }
    }
}
