package com.quadafen.android.player.controls;

import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.VMNPlayerPlugin;
import com.quadafen.android.player.VMNPlayerPluginBase;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.mgmt.RegisteringRepeater;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;

/**
 * Gives each player of a context its media controls: a {@link MediaControlsPlayerBinding} that
 * shows them over the player's view, hiding them after a few seconds without a touch.
 */
public class MediaControlsPlugin extends VMNPlayerPluginBase<MediaControlsPlayerBinding> {
    /** Seconds the controls stay shown without a touch. */
    static final int SHOW_TIMEOUT_SECONDS = 5;

    private final AndroidPlayerContext playerContext;

    private MediaControlsPlugin(AndroidPlayerContext playerContext) {
        super(playerContext.getAppContext());
        this.playerContext = playerContext;
    }

    /** The context's plugin, made and registered on the first call. */
    public static MediaControlsPlugin bindPlugin(AndroidPlayerContext playerContext) {
        return playerContext.findPlugin(MediaControlsPlugin.class).orElseGet(() -> {
            MediaControlsPlugin plugin = new MediaControlsPlugin(playerContext);
            playerContext.registerPlugin(plugin);
            return plugin;
        });
    }

    @Override
    public VMNPlayerPlugin.PlayerPluginBinding<MediaControlsPlayerBinding> playerCreated(VMNVideoPlayerImpl player,
                                                                                        VMNPlayerDelegate delegate,
                                                                                        PlayerPluginManager manager) {
        // A failing controls delegate is reported as nonfatal, like the player's own delegates.
        return new MediaControlsPlayerBinding(player,
                playerContext.getPerSecondUpdater(),
                playerContext.getErrorHandler(),
                playerContext.getPlayerProvider().provideMainSchedulerSupplier(),
                MediaControlsPresenter::new,
                new RegisteringRepeater<>(MediaControlsPlayerBinding.Delegate.class,
                        e -> playerContext.getErrorHandler().fail(player.exceptionWithContext(ErrorCode.GENERAL_ERROR, e)
                                .addMessage("Delegate receiver failed in MediaControlsPlayerBinding")
                                .setLevel(PlayerException.Level.NONFATAL))),
                SHOW_TIMEOUT_SECONDS);
    }

    @Override
    public void close() {
    }
}
