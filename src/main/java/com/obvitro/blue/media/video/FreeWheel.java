/*
 * Binds the FreeWheel ad plugin to a player context, with the application handling ad clicks.
 */
package com.obvitro.blue.media.video;

import com.quadafen.android.freewheel.R;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;

public class FreeWheel {

  public static FreewheelPlugin getPlugin(AndroidPlayerContext androidPlayerContext,
                                          boolean videoSkipPreroll,
                                          boolean moatEnabled,
                                          boolean gdprCompliant) {
    // When gdprCompliant is true the key argument is null; otherwise it is read from the ad
    // library's string resources.
    return FreewheelPlugin.bindPlugin(
        androidPlayerContext,
        FreewheelPlugin.HandleClicks.APPLICATION,
        videoSkipPreroll,
        moatEnabled,
        gdprCompliant ? null : androidPlayerContext.getAppContext().getString(R.string.amazon_app_key_id));
  }
}
