/*
 * Factory for caption display and parsing objects. It hands its CaptionsConfigurator to each
 * display adapter it creates and picks a parser by caption type.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.plugin.captions.view.AndroidCaptionDisplayAdapter;
import com.quadafen.concurrent.StickySignal;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PropertyProvider;

public class CaptionsModule {

    private final CaptionsConfigurator captionsConfigurator;

    /**
     * Package-private, so instances are created only from within this package.
     */
    CaptionsModule(final CaptionsConfigurator captionsConfigurator) {
        this.captionsConfigurator = captionsConfigurator;
    }

    public AndroidCaptionDisplayAdapter createRenderer(final AndroidCaptionDisplayAdapter.CaptionDisplay captionDisplay) {
        return new AndroidCaptionDisplayAdapter(captionDisplay,
                                                captionsConfigurator);
    }

    public CaptionParser parserFor(final VMNClip.CaptionType type,
                                   final ErrorHandler errorHandler,
                                   final PropertyProvider propertyProvider) {

        // WEBVTT gets a WebVTTParser, which needs no collaborators. Every other type falls to a
        // TTMLParser built with the error handler and property provider, and a null type throws
        // NullPointerException from the enum switch.
        switch (type) {
            case WEBVTT:
                return new WebVTTParser();
            default:
                return new TTMLParser(errorHandler, propertyProvider);
        }
    }

    public interface CaptionsEnabledStateProvider {

        StickySignal<Boolean> getCaptionsEnabledStateSignal();
    }
}
