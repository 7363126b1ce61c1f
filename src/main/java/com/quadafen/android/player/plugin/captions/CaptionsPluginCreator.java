/*
 * Lets bindPlugin create a CaptionsPlugin lazily. The context, module and configurator are
 * captured up front, and CaptionsPlugin.createPlugin runs only when get is called, as the fallback
 * of findPlugin's orElseGet. Each get call builds and registers a new plugin with the context.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.functional.Supplier;

final class CaptionsPluginCreator implements Supplier<CaptionsPlugin> {
    private final AndroidPlayerContext context;
    private final CaptionsModule module;
    private final CaptionsConfigurator configurator;

    private CaptionsPluginCreator(AndroidPlayerContext context, CaptionsModule module, CaptionsConfigurator configurator) {
        this.context = context;
        this.module = module;
        this.configurator = configurator;
    }

    public static Supplier<CaptionsPlugin> create(AndroidPlayerContext context, CaptionsModule module, CaptionsConfigurator configurator) {
        return new CaptionsPluginCreator(context, module, configurator);
    }

    @Override
    public CaptionsPlugin get() {
        return CaptionsPlugin.createPlugin(context, module, configurator);
    }
}
