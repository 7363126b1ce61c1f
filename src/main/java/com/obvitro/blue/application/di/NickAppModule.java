/*
 * Builds the concrete objects behind the application's launchers, content-block dialogs,
 * content-block cache and startup initializer. Every method returns a new object on each call. The
 * two dialog factory methods take the same inputs and differ only in the dialog id.
 * ContentBlocksDialogFragment.ConfigFactory is also supplied here, so both dialog factories can
 * receive it.
 */
package com.obvitro.blue.application.di;

import android.os.Bundle;

import com.obvitro.blue.application.NickAppStartupInitializer;
import com.obvitro.blue.application.NickAppStartupInitializerImpl;
import com.obvitro.blue.media.sound.VoiceOverProviderStrategy;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.contentblocks.ContentBlocksCache;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.BaseContentBlocksDialogFragment;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.ContentBlocksDialogFragment;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.blue.ui.mainlobby.activities.MainLobbyActivity;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;

import javax.inject.Provider;

@SuppressWarnings("unused")
public class NickAppModule {

    /**
     * Binds the generic lobby launcher to MainLobbyActivity. Callers see only the
     * BaseMainLobbyActivity.Launcher type, so the concrete screen is chosen here.
     */
    public BaseMainLobbyActivity.Launcher provideMainActivityLauncher() {
        return new BaseMainLobbyActivity.Launcher<>(MainLobbyActivity.class);
    }

    public VideoActivity.Launcher provideVideoActivityLauncher() {
        return new VideoActivity.Launcher();
    }

    public GameActivity.Launcher provideGameActivityLauncher() {
        return new GameActivity.Launcher();
    }

    public ContentBlocksDialogFragment.ConfigFactory provideConfigFactory() {
        return new ContentBlocksDialogFragment.ConfigFactory();
    }

    /**
     * Pairs the fragment factory and config factory with the content-blocks dialog id, which
     * NickAppDialogId resolves at call time.
     */
    public BaseContentBlocksDialogFragment.Factory provideContentBlocksDialogFragmentFactory(
            NickDialogFragmentFactory fragmentFactory, ContentBlocksDialogFragment.ConfigFactory configFactory) {
        return new BaseContentBlocksDialogFragment.Factory(fragmentFactory,
                NickAppDialogId.getContentBlocks().dialog(), configFactory);
    }

    public BaseContentBlocksDialogFragment.Factory provideGamesContentBlocksDialogFragmentFactory(
            NickDialogFragmentFactory fragmentFactory, ContentBlocksDialogFragment.ConfigFactory configFactory) {
        return new BaseContentBlocksDialogFragment.Factory(fragmentFactory,
                NickAppDialogId.getGamesContentBlocks().dialog(), configFactory);
    }

    /**
     * Hands the cache the Provider itself rather than a Bundle, so no Bundle is requested while
     * the cache is built.
     */
    public ContentBlocksCache provideContentBlocksCache(Provider<Bundle> bundleProvider) {
        return new ContentBlocksCache(bundleProvider);
    }

    /**
     * Exposes the implementation only through the NickAppStartupInitializer interface, wired with
     * the voice-over provider strategy.
     */
    public NickAppStartupInitializer provideNickAppStartupInitializer(
            VoiceOverProviderStrategy voiceOverProviderStrategy) {
        return new NickAppStartupInitializerImpl(voiceOverProviderStrategy);
    }

}
