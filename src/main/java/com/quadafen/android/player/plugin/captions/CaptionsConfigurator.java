package com.quadafen.android.player.plugin.captions;

import android.view.View;

/**
 * Where caption settings come from (the system's caption settings, or the player's own editor),
 * and the editor that changes them.
 */
public interface CaptionsConfigurator extends CaptionStyleProvider, CaptionsModule.CaptionsEnabledStateProvider {
    void initializeCaptionStyleViews(View parent, CaptionsPlayerBinding playerBinding);

    void releaseCaptionStyleViews();

    void showEditor();

    void hideEditor();

    boolean isEditorShown();

    abstract class Base implements CaptionsConfigurator {
    }
}
