/*
 * A Supplier that inflates a new caption layout view on every get call through
 * CaptionsPlugin.inflateCaptionLayout. CaptionsPlugin.createBinding gives each binding its own
 * instance.
 */
package com.quadafen.android.player.plugin.captions;

import android.app.Application;
import android.view.View;

import com.quadafen.functional.Supplier;

final class CaptionsViewInflater implements Supplier<View> {
    private final Application application;

    private CaptionsViewInflater(Application application) {
        this.application = application;
    }

    public static Supplier<View> create(Application application) {
        return new CaptionsViewInflater(application);
    }

    @Override
    public View get() {
        return CaptionsPlugin.inflateCaptionLayout(application);
    }
}
