/*
 * Adapts a fixed boolean flag into a Consumer. For each SidecarCaptionsLoader it receives, it
 * calls CaptionsPlayerBinding._lambda$setCaptionsActive$12 with that flag and the loader.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class CaptionsActiveLoaderConsumer implements Consumer {
    private final boolean active;

    private CaptionsActiveLoaderConsumer(boolean active) {
        this.active = active;
    }

    public static Consumer lambdaFactory$(boolean active) {
        return new CaptionsActiveLoaderConsumer(active);
    }

    @Override
    public void accept(Object obj) {
        // The cast throws ClassCastException if any other type arrives.
        CaptionsPlayerBinding._lambda$setCaptionsActive$12(active, (CaptionsPlayerBinding.SidecarCaptionsLoader)obj);
    }
}
