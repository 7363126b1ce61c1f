/*
 * Captures the captions module, configurator, player context and application once, when the plugin
 * is built, and turns them into a binding for each player that is created. newBinding passes the
 * stored values, plus the new player and plugin manager, to CaptionsPlugin.createBinding, so all
 * binding construction stays in one place.
 */
package com.quadafen.android.player.plugin.captions;

import android.app.Application;

import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.VMNVideoPlayerImpl;

final class CaptionsBindingFactory implements CaptionsPlugin.CaptionsPlayerBindingFactory {
    private final CaptionsModule module;
    private final CaptionsConfigurator configurator;
    private final AndroidPlayerContext context;
    private final Application application;

    private CaptionsBindingFactory(CaptionsModule module, CaptionsConfigurator configurator, AndroidPlayerContext context, Application application) {
        this.module = module;
        this.configurator = configurator;
        this.context = context;
        this.application = application;
    }

    public static CaptionsPlugin.CaptionsPlayerBindingFactory create(CaptionsModule module, CaptionsConfigurator configurator, AndroidPlayerContext context, Application application) {
        return new CaptionsBindingFactory(module, configurator, context, application);
    }

    @Override
    public CaptionsPlayerBinding newBinding(VMNVideoPlayerImpl vmnVideoPlayer, PlayerPluginManager pluginManager) {
        // A new CaptionsPlayerBinding is built on every call and nothing is cached, so two players
        // get two separate bindings.
        return CaptionsPlugin.createBinding(module, configurator, context, application, vmnVideoPlayer, pluginManager);
    }
}
