/*
 * Chooses where caption settings come from for a player context, reuses or registers a
 * CaptionsPlugin there, and builds a CaptionsPlayerBinding for each player created. bindPlugin
 * picks the Android CaptioningManager adapter on KitKat and later, or the nonnative manager
 * otherwise. It then returns a plugin found in the context, or creates and registers one through
 * CaptionsPluginCreator. playerCreated delegates to the binding factory, which calls back into
 * createBinding with the shared module and configurator. Package-level helpers such as
 * launchEditor and inflateCaptionLayout are reached through small Runnable and Supplier wrapper
 * classes.
 */
package com.quadafen.android.player.plugin.captions;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.FrameLayout;

import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.PlayerPluginManager;
import com.quadafen.android.player.VMNPlayerPlugin;
import com.quadafen.android.player.VMNPlayerPluginBase;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.api.VMNPlayerDelegate;
import com.quadafen.android.player.captions.R;
import com.quadafen.android.player.plugin.captions.nonnative.NonnativeCaptionManager;
import com.quadafen.android.player.plugin.captions.system.AndroidCaptioningManagerAdapter;
import com.quadafen.android.util.SystemServices;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;

@SuppressWarnings("deprecation")
public class CaptionsPlugin
        extends VMNPlayerPluginBase<CaptionsController> {

    public static final ErrorCode CAPTION_LOAD_ERROR =
            new ErrorCode("CAPTION_LOAD_ERROR", "Failed to fetch or process captions document", R.string.caption_load_error);

    public static final ErrorCode CAPTION_VIEW_ERROR =
            new ErrorCode("CAPTION_VIEW_ERROR", "Problem with caption view", R.string.caption_view_error);

    public static final int STATE_CAPTIONS_SUPPORTED = R.attr.state_captions_supported;

    public static final int STATE_CAPTIONS_AVAILABLE = R.attr.state_captions_available;

    public static final int STATE_CAPTIONS_ENABLED = R.attr.state_captions_enabled;

    public static final int STATE_CAPTIONS_BROKEN = R.attr.state_captions_broken;

    /**
     * Set once in the constructor; every playerCreated call goes through it.
     */
    private final CaptionsPlayerBindingFactory bindingFactory;

    @Deprecated
    public interface Delegate {
        @Deprecated
        void captionsFailed(PlayerException exception);

        @Deprecated
        void captionAvailabilityChanged(boolean available);

        @Deprecated
        void captionActivityChanged(boolean visible);
    }

    /**
     * The one configurator instance is passed both into the CaptionsModule and as the configurator
     * argument, so both refer to the same object.
     */
    public static CaptionsPlugin bindPlugin(AndroidPlayerContext playerContext) {
        Application application = playerContext.getAppContext();
        CaptionsConfigurator configurator;
        if (hasNativeSystemCaptions()) {
            // CAPTIONING_SERVICE and CaptioningManager exist only from API 19, which is why this
            // branch sits behind the KitKat check.
            CaptioningManager captioningManager =
                    (CaptioningManager) application.getSystemService(Context.CAPTIONING_SERVICE);
            configurator = new AndroidCaptioningManagerAdapter(captioningManager, getEditorLauncher(playerContext));
        } else {
            configurator = new NonnativeCaptionManager(application);
        }
        return bindPlugin(
                playerContext,
                new CaptionsModule(configurator),
                configurator
        );
    }

    /**
     * Returns null on Fire TV, so the adapter gets no launcher there. On Kindle it opens the
     * general accessibility settings rather than the captioning settings screen. TargetApi(19)
     * covers ACTION_CAPTIONING_SETTINGS, and the only caller reaches this after the KitKat check.
     */
    @TargetApi(19)
    private static Runnable getEditorLauncher(AndroidPlayerContext playerContext) {
        SystemServices systemServices = playerContext.getPlayerProvider().provideSystemServices();
        if (systemServices.isFireTV()) {
            return null;
        }
        String action = systemServices.isKindle() ?
                Settings.ACTION_ACCESSIBILITY_SETTINGS :
                Settings.ACTION_CAPTIONING_SETTINGS;
        return CaptionsEditorLauncher.create(playerContext, action);
    }

    /**
     * The activity is started from the application context rather than an Activity, and Android
     * requires FLAG_ACTIVITY_NEW_TASK for that.
     */
    static void launchEditor(AndroidPlayerContext playerContext, String action) {
        Intent intent = new Intent(action);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        playerContext.getAppContext().startActivity(intent);
    }

    private static boolean hasNativeSystemCaptions() {
        // KITKAT is API level 19.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * If findPlugin yields a plugin already in the context, that plugin is returned. Otherwise the
     * creator's get builds and registers a new one. The creator is allocated on every call, but
     * its get runs only in the fallback case, so the module and configurator passed here go unused
     * when a plugin already exists.
     */
    public static CaptionsPlugin bindPlugin(AndroidPlayerContext playerContext,
                                            CaptionsModule module,
                                            CaptionsConfigurator configurator) {
        return playerContext.findPlugin(CaptionsPlugin.class)
                .orElseGet(CaptionsPluginCreator.create(
                        playerContext,
                        module,
                        configurator));
    }

    static CaptionsPlugin createPlugin(AndroidPlayerContext playerContext, CaptionsModule module,
                                       CaptionsConfigurator configurator) {
        return constructNewCaptionsPluginPlugin(playerContext, module, configurator);
    }

    protected static CaptionsPlugin constructNewCaptionsPluginPlugin(AndroidPlayerContext playerContext, CaptionsModule module, CaptionsConfigurator configurator) {
        CaptionsPlayerBindingFactory bindingFactory =
                CaptionsBindingFactory.create(module, configurator, playerContext, playerContext.getAppContext());
        CaptionsPlugin captionsPlugin = new CaptionsPlugin(bindingFactory);
        // Registering before returning lets a later findPlugin on the same context return this
        // instance instead of building another.
        playerContext.registerPlugin(captionsPlugin);
        return captionsPlugin;
    }

    /**
     * Gathers the per-player collaborators. Scheduler suppliers are invoked once per binding. The
     * enabled-state signal is taken from the configurator, a fresh view inflater is made from the
     * application, and the Fire TV flag comes from the system services.
     */
    static CaptionsPlayerBinding createBinding(
            CaptionsModule module,
            CaptionsConfigurator captionsConfigurator,
            AndroidPlayerContext context,
            Application application,
            VMNVideoPlayerImpl vmnVideoPlayer,
            PlayerPluginManager pluginManager) {
        return new CaptionsPlayerBinding(
                module,
                captionsConfigurator,
                vmnVideoPlayer,
                pluginManager,
                context.getErrorHandler(),
                context.getHttpService(),
                captionsConfigurator.getCaptionsEnabledStateSignal(),
                context.getPlayerProvider().provideProgressSchedulerSupplier().get(),
                context.getPlayerProvider().provideMainSchedulerSupplier().get(),
                context.getBackgroundExecutor(),
                CaptionsViewInflater.create(application),
                context.getPlayerProvider().provideSystemServices().isFireTV()
        );
    }

    static View inflateCaptionLayout(Application application) {
        // Passing a throwaway FrameLayout as the parent with attachToRoot false lets the layout's
        // root layout parameters be resolved without attaching the view anywhere.
        return LayoutInflater.from(application)
                .inflate(R.layout.caption_layout, new FrameLayout(application), false);
    }

    CaptionsPlugin(CaptionsPlayerBindingFactory bindingFactory) {
        super(null);
        this.bindingFactory = bindingFactory;
    }

    @Override
    public void close() {
    }

    /**
     * The player delegate is ignored; only the player and plugin manager reach the binding.
     */
    @Override
    public VMNPlayerPlugin.PlayerPluginBinding<CaptionsController> playerCreated(
            VMNVideoPlayerImpl vmnVideoPlayer,
            VMNPlayerDelegate vmnPlayerDelegate,
            PlayerPluginManager pluginManager) {
        return bindingFactory.newBinding(vmnVideoPlayer, pluginManager);
    }

    /**
     * CaptionsBindingFactory is the implementation that constructNewCaptionsPluginPlugin builds
     * and passes to the constructor.
     */
    public interface CaptionsPlayerBindingFactory {
        CaptionsPlayerBinding newBinding(VMNVideoPlayerImpl vmnVideoPlayer, PlayerPluginManager pluginManager);
    }
}
