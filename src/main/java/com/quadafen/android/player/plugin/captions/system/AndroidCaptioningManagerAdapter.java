/*
 * Bridges the platform CaptioningManager into the player's caption configurator. The constructor
 * reads the current enabled flag and user style into two signalling references. It then registers
 * a change listener that overwrites those references whenever the system caption settings change.
 * User-style changes and font-scale changes both rebuild a full CaptionStyle through convertStyle,
 * combining the changed value with the other one read back from the manager. The class owns no
 * views; opening the editor is handed to a supplied runnable.
 */
package com.quadafen.android.player.plugin.captions.system;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.accessibility.CaptioningManager;

import com.quadafen.android.player.plugin.captions.CaptionsConfigurator;
import com.quadafen.android.player.plugin.captions.CaptionsPlayerBinding;
import com.quadafen.android.player.plugin.captions.view.CaptionStyle;
import com.quadafen.concurrent.SignallingReference;
import com.quadafen.concurrent.StickySignal;

/**
 * Requires API 19; convertStyle additionally checks for API 21 before reading the window color.
 */
@TargetApi(19)
public class AndroidCaptioningManagerAdapter extends CaptionsConfigurator.Base {
    private final Runnable editorLauncher;
    private final SignallingReference<CaptionStyle> styleSignal;
    private final SignallingReference<Boolean> stateSignal;

    public AndroidCaptioningManagerAdapter(CaptioningManager captioningManager,
                                           Runnable editorLauncher) {
        this.editorLauncher = editorLauncher;
        // Both signals are seeded before the listener is registered, so the getters hold a value
        // even if no change event ever arrives.
        stateSignal = new SignallingReference<>(captioningManager.isEnabled());
        styleSignal = new SignallingReference<>(convertStyle(captioningManager.getUserStyle(),
                captioningManager.getFontScale()));
        captioningManager.addCaptioningChangeListener(new CaptioningManager.CaptioningChangeListener() {
            @Override
            public void onEnabledChanged(boolean enabled) {
                stateSignal.set(enabled);
            }

            @Override
            public void onUserStyleChanged(CaptioningManager.CaptionStyle userStyle) {
                // A style change keeps the manager's current font scale, so the text size is not
                // lost when only colors or edges change.
                styleSignal.set(convertStyle(userStyle, captioningManager.getFontScale()));
            }

            @Override
            public void onFontScaleChanged(float fontScale) {
                // A font-scale change is paired with the latest user style, so colors and typeface
                // stay as the user set them.
                styleSignal.set(convertStyle(captioningManager.getUserStyle(), fontScale));
            }
        });
    }

    @Override
    public void initializeCaptionStyleViews(View parent, CaptionsPlayerBinding playerBinding) {
        // nothing to init here, this implementation relies on CaptioningManager
    }

    @Override
    public void releaseCaptionStyleViews() {
        // no view to release here
    }

    @Override
    public StickySignal<CaptionStyle> getStyleSignal() {
        // Subscribers to this signal see each style that the listener above sets.
        return styleSignal;
    }

    @Override
    public StickySignal<Boolean> getCaptionsEnabledStateSignal() {
        return stateSignal;
    }

    @Override
    public void showEditor() {
        // delegate editor launching to the supplied runnable
        if (editorLauncher != null) {
            // With a null launcher, showEditor does nothing.
            editorLauncher.run();
        }
    }

    @Override
    public void hideEditor() {
        // no-op
    }

    @Override
    public boolean isEditorShown() {
        // Always false, because the editor runs outside this class and its visibility is not
        // tracked here.
        return false;
    }

    private static CaptionStyle convertStyle(CaptioningManager.CaptionStyle userStyle, float fontScale) {
        final CaptionStyle.Builder style = new CaptionStyle.Builder();
        // windowColor is only read on API 21 and newer; on older versions the window color is left
        // unset on the builder.
        if (Build.VERSION.SDK_INT >= 21) {
            style.setWindowColor(userStyle.windowColor);
        }
        return style
                .setTextColor(userStyle.foregroundColor)
                .setEdgeColor(userStyle.edgeColor)
                .setTypeface(userStyle.getTypeface())
                .setTextHighlight(userStyle.backgroundColor)
                .setTextScale(toCaptionTextScale(fontScale))
                .setEdgeAttribute(toCaptionEdgeAttribute(userStyle.edgeType))
                .build();
    }

    private static CaptionStyle.TextScale toCaptionTextScale(float fontScale) {
        // Scales are compared as whole percentages. For example, 0.25 becomes 25 and maps to P50,
        // 0.5 maps to P75, 1.5 to P150 and 2.0 to P200. Any other value, such as 1.0 or 1.25,
        // falls through to P100, and rounding absorbs small float errors, so 1.4999 still gives
        // 150.
        switch (Math.round(100 * fontScale)) {
            case 25:
                return CaptionStyle.TextScale.P50;
            case 50:
                return CaptionStyle.TextScale.P75;
            case 150:
                return CaptionStyle.TextScale.P150;
            case 200:
                return CaptionStyle.TextScale.P200;
        }
        return CaptionStyle.TextScale.P100;
    }

    private static CaptionStyle.EdgeAttribute toCaptionEdgeAttribute(int edgeType) {
        // Outline maps to UNIFORM; any type not listed, including the platform's none value, ends
        // at NONE.
        switch (edgeType) {
            case CaptioningManager.CaptionStyle.EDGE_TYPE_OUTLINE:
                return CaptionStyle.EdgeAttribute.UNIFORM;
            case CaptioningManager.CaptionStyle.EDGE_TYPE_DROP_SHADOW:
                return CaptionStyle.EdgeAttribute.DROP_SHADOW;
            case CaptioningManager.CaptionStyle.EDGE_TYPE_RAISED:
                return CaptionStyle.EdgeAttribute.RAISED;
            case CaptioningManager.CaptionStyle.EDGE_TYPE_DEPRESSED:
                return CaptionStyle.EdgeAttribute.DEPRESSED;
        }
        return CaptionStyle.EdgeAttribute.NONE;
    }
}
