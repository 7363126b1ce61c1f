/*
 * Turns player lifecycle callbacks into changes on the shared CaptionsPlayerBinding, which holds
 * all caption state; this delegate keeps only that reference. Ad start and end flip
 * binding.inAdSlot and queue a visibility refresh. Clip start decides whether captions are
 * available and may start sidecar preparation. Stalls pause and resume the streamer updater.
 * Content item load and unload create and tear down the sidecar loader. Clip and stall callbacks
 * reach the loader only through binding.sidecarLoader, which didLoadContentItem sets.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.content.FormFactor;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.plugin.captions.model.Caption;
import com.quadafen.android.player.plugin.captions.model.Length;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.functional.Optional;

class CaptionsPlayerDelegate extends VMNPlayerDelegateBase {

    final CaptionsPlayerBinding binding;

    CaptionsPlayerDelegate(CaptionsPlayerBinding binding) {
        this.binding = binding;
    }

    @Override
    public void didBeginAds(PreparedContentItem.Data data, String id) {
        // The flag is set first so the posted updateVisibility reads the new ad state when it runs
        // on the UI scheduler.
        binding.inAdSlot = true;
        binding.uiScheduler.post(binding::updateVisibility);
    }

    @Override
    public void didEndAds(PreparedContentItem.Data data, String id, boolean succeeded) {
        binding.inAdSlot = false;
        binding.uiScheduler.post(binding::updateVisibility);
    }

    @Override
    public void didStartClip(VMNContentItem videoItem, VMNClip clip) {
        // Observers hear the current activation state at every clip start, even when the clip
        // turns out to have no captions.
        binding.observerRepeater.get().captionsActivationChangedTo(binding.areCaptionsActive());
        // Clears the streamer left from the previous clip before availability is decided again.
        binding.sidecarLoader.with(loader -> loader.switchToStreamer(Optional.empty()));
        // Both checks must pass. A missing formFactorID is parsed as "". A clip with an empty
        // caption list gets NOT_AVAILABLE even when the form factor enables captions.
        if (FormFactor.parseFormFactorString(JSONUtil.fromString(videoItem.getPlayerConfig()).optString("formFactorID", ""))
                .areCaptionsEnabled()
                && !clip.getCaptions().isEmpty()) {
            binding.setCaptionsAvailability(CaptionsController.CaptionsAvailability.AVAILABLE);
            // Captions are loaded only when the user has them on. The loader is given
            // binding.playableClip rather than the clip argument.
            if (binding.areCaptionsActive()) {
                binding.sidecarLoader.with(loader -> loader.prepareCaptions(binding.playableClip));
            }
        } else {
            binding.setCaptionsAvailability(CaptionsController.CaptionsAvailability.NOT_AVAILABLE);
        }
    }

    @Override
    public void didStall(PlayheadPosition metadata) {
        // While playback stalls, the streamer updater is paused, and didEndStall resumes it. Both
        // steps are skipped when captions are inactive.
        if (binding.areCaptionsActive()) {
            binding.sidecarLoader.with(loader -> loader.setStreamerUpdaterActive(false));
        }
    }

    @Override
    public void didEndStall(PlayheadPosition metadata) {
        if (binding.areCaptionsActive()) {
            binding.sidecarLoader.with(loader -> loader.setStreamerUpdaterActive(true));
        }
    }

    @Override
    public void didEndContentItem(PreparedContentItem.Data data, boolean completed) {
        // Rendering Caption.EMPTY wipes whatever cue was last on screen when the item ends.
        binding.uiScheduler.post(() -> binding.captionRenderer.accept(Caption.EMPTY));
    }

    @Override
    public void didLoadContentItem(VMNContentItem contentItem) {
        binding.contentItem = Optional.of(contentItem);
        binding.uiScheduler.post(() -> {
            binding.captionRenderer.setSafePaddingWidth(new Length("0%"));
        });
        // Each loaded content item gets a new loader, replacing any earlier one.
        binding.sidecarLoader = Optional.of(binding.new SidecarCaptionsLoader());
    }

    @Override
    public void didUnloadContentItem(VMNContentItem unloaded) {
        binding.contentItem = Optional.empty();
        binding.uiScheduler.post(binding.captionsConfigurator::hideEditor);
        // Closes the streamer on unload; the editor is hidden separately on the UI scheduler.
        binding.closeSidecarStreamer();
    }
}
