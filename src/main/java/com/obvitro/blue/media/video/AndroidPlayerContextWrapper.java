package com.obvitro.blue.media.video;

import com.obvitro.blue.application.NickApplication;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.PlayerProvider;
import com.quadafen.android.player.controls.MediaControlsPlugin;
import com.quadafen.android.player.megabeacon.MegaBeaconPlugin;
import com.quadafen.android.player.plugin.captions.CaptionsPlugin;

/**
 * A wrapper that holds the player context and configures the plugins we need to be able to play media. It holds both
 * the {@link com.quadafen.android.player.AndroidPlayerContext} and the plugins that are bound to that context.
 */
@SuppressWarnings({"PMD.EmptyMethodInAbstractClassShouldBeAbstract", "unused", "PMD.SingularField"})
public class AndroidPlayerContextWrapper {
  private final AndroidPlayerContext androidPlayerContext;
  private final MediaControlsPlugin mediaControlsPlugin;
  // Null when config.canEnableCaptions() is false.
  private final CaptionsPlugin captionsPlugin;
  @SuppressWarnings("PMD.UnusedPrivateField")
  private final FreewheelPlugin freewheelPlugin;

  // Binds plugins to one player context, then passes that context to video reporting. Moat
  // tracking is on only when not GDPR compliant and config enables it.
  public AndroidPlayerContextWrapper(
      NickApplication nickApplication,
      NickAppConfig config,
      AuthBridge authBridge,
      ReportDelegate reportDelegate,
      GDPRComplianceState gdprComplianceState) {
    // Advertising ID is only sent when we are not compliant with GDPR restrictions.
    String advertisingId = gdprComplianceState.isGDPRCompliant() ? "" : config.getVideoAdvertisingId();

    // Built first because every plugin below binds to it. An empty advertising id is passed when
    // GDPR compliant.
    androidPlayerContext = new AndroidPlayerContext(
        nickApplication,
        advertisingId,
        authBridge,
        config.getVideoMaxBufferSizeMegs(),
        new PlayerProvider(nickApplication),
        false);

    // Media Controls Plugin
    mediaControlsPlugin = MediaControlsPlugin.bindPlugin(androidPlayerContext);

    // Captions Plugin
    captionsPlugin = config.canEnableCaptions() ? CaptionsPlugin.bindPlugin(androidPlayerContext) : null;

    // FreeWheel Plugin
    freewheelPlugin = FreeWheel.getPlugin(
        androidPlayerContext,
        config.isVideoSkipPreroll(),
        !gdprComplianceState.isGDPRCompliant() && config.isMoatEnabled(),
        gdprComplianceState.isGDPRCompliant());

    // MegaBeacon is bound only when enabled, and its plugin is not kept in a field.
    if (config.isMegaBeaconEnabled()) {
      // MegaBeacon Plugin
      MegaBeaconPlugin.bindPlugin(
          androidPlayerContext,
          config.getMegaBeaconTopic());
    }

    // init video reporter delegate
    reportDelegate.setupVideoReporting(androidPlayerContext);
  }

  public AndroidPlayerContext getAndroidPlayerContext() {
    return androidPlayerContext;
  }

  public MediaControlsPlugin getMediaControlsPlugin() {
    return mediaControlsPlugin;
  }

  public FreewheelPlugin getFreewheelPlugin() {
    return freewheelPlugin;
  }
}
