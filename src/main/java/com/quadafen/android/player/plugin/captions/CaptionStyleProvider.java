package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.plugin.captions.view.CaptionStyle;
import com.quadafen.concurrent.StickySignal;

/**
 * Gives the style the user chose for captions, and each change to it.
 */
public interface CaptionStyleProvider {
    StickySignal<CaptionStyle> getStyleSignal();
}
