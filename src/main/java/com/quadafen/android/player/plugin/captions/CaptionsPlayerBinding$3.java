/*
 * Ties the binding's caption state to the content player's clip lifecycle. Before a clip plays, it
 * subscribes the binding's cueListener to the clip's subtitle cue signal and records the clip.
 * When the clip unloads, it detaches the sidecar streamer on the background executor, clears the
 * shown caption through the UI scheduler, forgets the clip and resets the in-band flag. When the
 * whole content item unloads, it marks captions NOT_AVAILABLE.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.ContentPlayer;
import com.quadafen.android.player.MediaStreamClipController;
import com.quadafen.android.player.PlayableClipController;
import com.quadafen.android.player.api.PreparedContentItem;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.plugin.captions.model.Caption;
import com.quadafen.functional.Optional;

class CaptionsPlayerBinding$3 extends ContentPlayer.DelegateBase {
   final CaptionsPlayerBinding captionsPlayerBinding;

   CaptionsPlayerBinding$3(CaptionsPlayerBinding captionsPlayerBinding) {
      super();
      this.captionsPlayerBinding = captionsPlayerBinding;
   }

   @Override
   public void beforeClip(PreparedContentItem.Data data, PlayableClipController playableClipController, PlayheadPosition playheadPosition) {
      // Assumes every clip controller given here is a MediaStreamClipController; any other kind
      // throws ClassCastException.
      MediaStreamClipController streamController = (MediaStreamClipController)playableClipController;
      streamController.subtitleCueSignal().notify(captionsPlayerBinding.cueListener);
      captionsPlayerBinding.playableClip = Optional.of(playableClipController);
   }

   @Override
   public void clipUnloaded(PreparedContentItem.Data data, VMNClip vmnClip) {
      // Detach the sidecar streamer off the UI thread, then clear the shown caption on it
      captionsPlayerBinding.backgroundExecutor.submit(ClipUnloadedSupplier.lambdaFactory$(this));
      captionsPlayerBinding.uiScheduler.post(ClipUnloadedRunnable.lambdaFactory$(this));
      captionsPlayerBinding.playableClip = Optional.empty();
      // Reset so the next clip starts with no record of an in-band caption having arrived.
      captionsPlayerBinding.receivedInBandCaption.set(false);
   }

   Optional detachSidecarStreamer() {
      return captionsPlayerBinding.sidecarLoader.with(NullLoaderConsumer.lambdaFactory$());
   }

   static void switchToNoStreamer(CaptionsPlayerBinding.SidecarCaptionsLoader loader) {
      loader.switchToStreamer(Optional.empty());
   }

   void clearRenderedCaption() {
      captionsPlayerBinding.captionRenderer.accept(Caption.EMPTY);
   }

   @Override
   public void contentItemUnloaded(PreparedContentItem.Data data) {
      captionsPlayerBinding.setCaptionsAvailability(CaptionsController.CaptionsAvailability.NOT_AVAILABLE);
   }
}
