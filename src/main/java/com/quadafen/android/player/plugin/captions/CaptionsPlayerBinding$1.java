/*
 * Relays captions controller events to the PlayerPluginManager as named messages, sent on behalf
 * of the owning CaptionsPlayerBinding. Each observer callback maps to one message key. Booleans
 * are boxed as the payload, and other values are passed as they are. A captions failure also marks
 * the binding's availability as BROKEN.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.util.PlayerException;

class CaptionsPlayerBinding$1 extends CaptionsController.ObserverBase {
   final CaptionsPlayerBinding captionsPlayerBinding;
   final PlayerPluginManager pluginManager;

   CaptionsPlayerBinding$1(CaptionsPlayerBinding captionsPlayerBinding, PlayerPluginManager pluginManager) {
      super();
      this.captionsPlayerBinding = captionsPlayerBinding;
      this.pluginManager = pluginManager;
   }

   @Override
   public void captionsSupportChangedTo(boolean supportChangedTo) {
      this.pluginManager.sendMessage(this.captionsPlayerBinding, "captionSupportChanged", Boolean.valueOf(supportChangedTo));
   }

   @Override
   public void captionsAvailabilityChangedTo(CaptionsController.CaptionsAvailability captionsAvailability) {
      this.pluginManager.sendMessage(this.captionsPlayerBinding, "captionAvailabilityChanged", captionsAvailability);
   }

   @Override
   public void captionsActivationChangedTo(boolean captionsActivationChangedTo) {
      this.pluginManager.sendMessage(this.captionsPlayerBinding, "captionActivityChanged", Boolean.valueOf(captionsActivationChangedTo));
   }

   @Override
   public void captionsFailed(PlayerException playerException) {
      this.pluginManager.sendMessage(this.captionsPlayerBinding, "captionsFailed", playerException);
      // Runs after the failure message, so listeners learn of the error first; availability is
      // then forced to BROKEN whatever it was before.
      this.captionsPlayerBinding.setCaptionsAvailability(CaptionsController.CaptionsAvailability.BROKEN);
   }
}
