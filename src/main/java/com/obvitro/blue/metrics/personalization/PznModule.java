/*
 * Builds the personalization objects the app injects: a timer, the delegate and its factory, the
 * grid use case factory, and the page, video, selection and navigation use cases. Each method
 * makes a fresh instance from its arguments, and the module itself keeps no state. The PznDelegate
 * is the shared dependency of the selection and video state or page view use cases, while the grid
 * and deep link use cases get a NickContentHttpDeepLinkProvider instead. The Dagger Factory
 * classes in this package call these methods and reject a null result.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.blue.common.deeplink.NickContentHttpDeepLinkProvider;
import com.obvitro.blue.config.NickAppConfig;

import javax.inject.Provider;

public class PznModule {

    /**
     * Returns a new PznTimer on every call, so two consumers get separate timers unless something
     * above this method reuses one.
     */
    PznTimer providePznTimer() {
        return new PznTimer();
    }

    /**
     * The personalization flag is read once, as a boolean copied into the new delegate factory, so
     * a later change to the config is not seen by that factory.
     */
    PznDelegateFactory provideDelegateFactory(NickAppConfig nickAppConfig) {
        return new PznDelegateFactory(nickAppConfig.isPersonalizationEnabled());
    }

    /**
     * Which delegate comes back is up to createDelegate, working from the flag given to the
     * factory in provideDelegateFactory.
     */
    PznDelegate provideDelegate(PznDelegateFactory pznDelegateFactory) {
        return pznDelegateFactory.createDelegate();
    }

    /**
     * The four Providers are passed through without calling get(), so building the grid factory
     * does not itself create any grid use case.
     */
    GridPznUseCaseFactory provideGridPznUseCaseFactory(
            Provider<MainLobbyPznUseCase> mainLobbyPznUseCaseProvider,
            Provider<GamesHubPznUseCase> gamesHubpznUseCaseProvider,
            Provider<EpisodesHubPznUseCase> episodesHubpznUseCaseProvider,
            Provider<PropertySpacePznUseCase> propertySpacePznUseCaseProvider) {
        return new GridPznUseCaseFactory(mainLobbyPznUseCaseProvider, gamesHubpznUseCaseProvider,
                episodesHubpznUseCaseProvider, propertySpacePznUseCaseProvider);
    }

    PropertySelectionPznUseCase providePropertySelectionUseCase(PznDelegate pznDelegate) {
        return new PropertySelectionPznUseCaseImpl(pznDelegate);
    }

    VideoPageViewPznUseCase provideVideoPageViewUseCase(PznDelegate pznDelegate) {
        return new VideoPageViewPznUseCaseImpl(pznDelegate);
    }

    VideoStatePznUseCase provideVideoStateUseCase(PznDelegate pznDelegate) {
        return new VideoStatePznUseCaseImpl(pznDelegate);
    }

    /**
     * Playback needs the page view and state use cases built above, and both of those need a
     * PznDelegate, so the delegate chain must be providable before playback can be built.
     */
    VideoPlaybackPznUseCase provideVideoPlaybackPznUseCase(PznTimer pznTimer,
                                                           VideoPageViewPznUseCase videoPageViewPznUseCase,
                                                           VideoStatePznUseCase videoStatePznUseCase) {
        return new VideoPlaybackPznUseCaseImpl(pznTimer, videoPageViewPznUseCase, videoStatePznUseCase);
    }

    MainLobbyPznUseCase provideMainLobbyPznUseCase(NickContentHttpDeepLinkProvider deepLinkUrlBuilder) {
        return new MainLobbyPznUseCase(deepLinkUrlBuilder);
    }

    GamesHubPznUseCase provideGamesHubPznUseCase(NickContentHttpDeepLinkProvider deepLinkUrlBuilder) {
        return new GamesHubPznUseCase(deepLinkUrlBuilder);
    }

    EpisodesHubPznUseCase provideEpisodesHubPznUseCase(NickContentHttpDeepLinkProvider deepLinkUrlBuilder) {
        return new EpisodesHubPznUseCase(deepLinkUrlBuilder);
    }

    PropertySpacePznUseCase providePropertySpacePznUseCase(NickContentHttpDeepLinkProvider deepLinkUrlBuilder) {
        return new PropertySpacePznUseCase(deepLinkUrlBuilder);
    }

    DeeplinkPznUseCase provideDeeplinkPznUseCase(NickContentHttpDeepLinkProvider deepLinkUrlBuilder) {
        return new DeeplinkPznUseCaseImpl(deepLinkUrlBuilder);
    }

    GamesHubSelectionPznUseCase provideGamesHubSelectionPznUseCase(PznDelegate delegate) {
        return new GamesHubSelectionPznUseCaseImpl(delegate);
    }

    EpisodesHubSelectionPznUseCase provideEpisodesHubSelectionPznUseCase(PznDelegate delegate) {
        return new EpisodesHubSelectionPznUseCaseImpl(delegate);
    }

    SimulcastHubSelectionPznUseCase provideSimulcastSelectionPznUseCase(PznDelegate delegate) {
        return new SimulcastHubSelectionPznUseCaseImpl(delegate);
    }

    /**
     * Navigation gathers the property, games hub, episodes hub and simulcast selection use cases,
     * each built on a delegate, plus a timer. Nothing here ties this timer to the one given to
     * playback, because providePznTimer returns a new object per call.
     */
    MainNavigationPznUseCase provideMainNavigationPznUseCase(PropertySelectionPznUseCase propertySelectionPznUseCase,
                                                             GamesHubSelectionPznUseCase gamesHubPznSelection,
                                                             EpisodesHubSelectionPznUseCase episodeHubPznSelection,
                                                             SimulcastHubSelectionPznUseCase simulcastHubPznSelection,
                                                             PznTimer pznTimer) {
        return new MainNavigationPznUseCaseImpl(propertySelectionPznUseCase,
                gamesHubPznSelection, episodeHubPznSelection, simulcastHubPznSelection, pznTimer);
    }
}
