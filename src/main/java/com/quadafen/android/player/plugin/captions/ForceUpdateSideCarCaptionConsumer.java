/*
 * Stateless Consumer, kept as one shared instance, that passes each SidecarCaptionsLoader to
 * CaptionsPlayerBinding._lambda$forceUpdateSideCarCaption$14; the cast fails for any other
 * argument type.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.functional.Consumer;

final class ForceUpdateSideCarCaptionConsumer implements Consumer {
    private static final ForceUpdateSideCarCaptionConsumer instance = new ForceUpdateSideCarCaptionConsumer();

    private ForceUpdateSideCarCaptionConsumer() {
    }

    public static Consumer lambdaFactory$() {
        return instance;
    }

    @Override
    public void accept(Object obj) {
        CaptionsPlayerBinding._lambda$forceUpdateSideCarCaption$14((CaptionsPlayerBinding.SidecarCaptionsLoader)obj);
    }
}
