/*
 * Adapts a player's captions and media-controls plugins to the PlayerControlsWrapper interface.
 * The constructor looks up both plugins in the player context, registers an inner observer with
 * the captions controller and keeps the media-controls binding. Later control calls forward to the
 * binding's presenter only when both are present. Caption availability and activation changes
 * arrive through the observer, are cached in fields and are relayed to any registered listener.
 */
package com.obvitro.blue.ui;

import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.android.player.controls.MediaControlsPlayerBinding;
import com.quadafen.android.player.controls.MediaControlsPlugin;
import com.quadafen.android.player.controls.MediaControlsPresenter;
import com.quadafen.android.player.plugin.captions.CaptionsController;
import com.quadafen.android.player.plugin.captions.CaptionsController.CaptionsAvailability;
import com.quadafen.android.player.plugin.captions.CaptionsPlugin;
import com.quadafen.functional.Optional;
import com.quadafen.util.PlayerException;

public class PlayerControlsWrapperImpl implements PlayerControlsWrapper {

    /**
     * Starts as NOT_AVAILABLE and changes only through the captions observer. So
     * areCaptionsAvailable reports false until the controller reports AVAILABLE.
     */
    private CaptionsAvailability captionsAvailability = CaptionsAvailability.NOT_AVAILABLE;
    private Optional<MediaControlsPlayerBinding> binding;
    private OnCaptionsAvailabilityChangedListener onCaptionsAvailabilityChangedListener;
    private OnCaptionsEnabledChangedListener onCaptionsEnabledChangedListener;
    private boolean isVideoPlayerInitialized = false;
    private boolean isCaptionsActive;

    public PlayerControlsWrapperImpl(AndroidPlayerContext androidPlayerContext, VMNVideoPlayer videoPlayer) {
        isVideoPlayerInitialized = true;

        Optional<CaptionsPlugin> captionsPluginOptional =
                androidPlayerContext.findPlugin(CaptionsPlugin.class);
        // A null result from findPlugin leaves the binding empty and registers no observer. Every
        // control call then becomes a no-op.
        if (captionsPluginOptional != null) {
            if (captionsPluginOptional.isPresent()) {
                CaptionsPlugin captionsPlugin = captionsPluginOptional.get();
                // Without a captions controller for this player, no observer is registered and
                // availability stays NOT_AVAILABLE for the life of the wrapper.
                if (captionsPlugin.interfaceFor(videoPlayer).isPresent()) {
                    CaptionsController captionsController = captionsPlugin.interfaceFor(videoPlayer).get();
                    captionsController.registerDelegate(captionObserver);
                }
            }

            MediaControlsPlugin mediaControlsPlugin = androidPlayerContext
                    .findPlugin(MediaControlsPlugin.class)
                    .get();
            // The binding may itself be empty if the plugin offers no interface for this player.
            // In that case updateControlsContent and setControlsRootShowing do nothing.
            binding = mediaControlsPlugin.interfaceFor(videoPlayer);
        } else {
            binding = Optional.empty();
        }
    }

    @Override
    public boolean areCaptionsAvailable() {
        if (!isVideoPlayerInitialized) {
            return false;
        }
        return captionsAvailability == CaptionsAvailability.AVAILABLE;
    }

    @Override
    public void updateControlsContent() {
        // Both the binding and its presenter are optional; updateContent runs only when both are
        // present.
        binding.with(b -> b.getPresenter().with(MediaControlsPresenter::updateContent));
    }

    @Override
    public void setControlsRootShowing(boolean show) {
        binding.with(b -> b.getPresenter().with(p -> p.setShowing(show)));
    }

    @Override
    public void setOnCaptionsAvailabilityChangedListener(OnCaptionsAvailabilityChangedListener captionsAvailabilityChangedListener) {
        this.onCaptionsAvailabilityChangedListener = captionsAvailabilityChangedListener;
    }

    /**
     * Created as a field initializer, so it already exists when the constructor body registers it
     * with the captions controller.
     */
    protected CaptionsController.Observer captionObserver = new CaptionsController.Observer() {

        @Override
        public void captionsAvailabilityChangedTo(CaptionsAvailability captionsAvailability) {
            PlayerControlsWrapperImpl.this.captionsAvailability = captionsAvailability;
            if (onCaptionsAvailabilityChangedListener != null) {
                // Sends the derived flag, not the raw state, so only AVAILABLE maps to true.
                // BROKEN and NOT_AVAILABLE both give false.
                onCaptionsAvailabilityChangedListener.onCaptionsAvailabilityChanged(areCaptionsAvailable());
            }
        }

        @Override
        public void captionsActivationChangedTo(boolean captionsActivated) {
            isCaptionsActive = captionsActivated;
            if (onCaptionsEnabledChangedListener !=  null) {
                onCaptionsEnabledChangedListener.onCaptionsEnabledChanged(isCaptionsActive);
            }
        }

        @Override
        public void captionsFailed(PlayerException sideManifestException) {
            // A failure first marks captions inactive and then sets availability to BROKEN.
            // Listeners therefore hear activation false before availability false.
            captionsActivationChangedTo(false);
            captionsAvailabilityChangedTo(CaptionsAvailability.BROKEN);
        }

    };
}
