/*
 * Supplies the ContentBlocksClickVisitor by handing twelve dependencies to
 * ContentBlocksDialogFragmentModule.provideContentBlocksClickVisitor. The graph builds the factory
 * once through create, passing the module and twelve providers. Every get resolves each provider
 * once, in parameter order, and passes the values through provideInstance to
 * proxyProvideContentBlocksClickVisitor, which calls the module and refuses a null result. One
 * input is a ContentBlocksAdapter provider, so building a visitor also runs whatever that provider
 * does to produce its adapter.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.metrics.reporting.TapAndWiggleReporter;
import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksClickVisitor;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSoundPlayer;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModel;
import com.obvitro.blue.ui.game.activities.GameActivity;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksClickVisitorFactory
    implements Factory<ContentBlocksClickVisitor> {
  /**
   * Module whose provideContentBlocksClickVisitor builds the visitor; it is used unchanged on
   * every get.
   */
  private final ContentBlocksDialogFragmentModule module;

  /**
   * This and the following fields hold providers, not values. None is called until get, so each
   * visitor is built from what the providers return at that moment.
   */
  private final Provider<ContentBlocksReportingHelper> contentBlocksReportingHelperProvider;

  /**
   * Its get runs on each visitor build. If it returns a new adapter each time, the visitor's
   * adapter and an adapter obtained elsewhere from the graph can be different objects.
   */
  private final Provider<ContentBlocksAdapter> adapterProvider;

  /**
   * Launcher types nested in VideoActivity and GameActivity; each launcher is fetched per get and
   * handed to the module as is.
   */
  private final Provider<VideoActivity.Launcher> videoActivityLauncherProvider;

  private final Provider<GameActivity.Launcher> gameActivityLauncherProvider;

  private final Provider<ContentBlocksSoundPlayer> soundPlayerProvider;

  private final Provider<LockedContentHelper> lockedContentHelperProvider;

  private final Provider<TapAndWiggleReporter> tapAndWiggleReporterProvider;

  /**
   * The dialog fragment model is resolved per get and passed to the module unchanged, like the
   * other inputs.
   */
  private final Provider<ContentBlocksDialogFragmentModel> modelProvider;

  private final Provider<BaseContentBlocksFlumpAnimationManager> flumpAnimationManagerProvider;

  private final Provider<LobbyReporter> lobbyReporterProvider;

  /**
   * Requests a GridPznUseCase instance directly, unlike the GridPznUseCaseFactory taken by another
   * factory in this package.
   */
  private final Provider<GridPznUseCase> gridPznUseCaseProvider;

  private final Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider;

  /**
   * Stores the module and the providers as given. The order of the assignments has no effect,
   * because nothing is resolved here.
   */
  public ContentBlocksDialogFragmentModule_ProvideContentBlocksClickVisitorFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksReportingHelper> contentBlocksReportingHelperProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<VideoActivity.Launcher> videoActivityLauncherProvider,
      Provider<GameActivity.Launcher> gameActivityLauncherProvider,
      Provider<ContentBlocksSoundPlayer> soundPlayerProvider,
      Provider<LockedContentHelper> lockedContentHelperProvider,
      Provider<TapAndWiggleReporter> tapAndWiggleReporterProvider,
      Provider<ContentBlocksDialogFragmentModel> modelProvider,
      Provider<BaseContentBlocksFlumpAnimationManager> flumpAnimationManagerProvider,
      Provider<LobbyReporter> lobbyReporterProvider,
      Provider<GridPznUseCase> gridPznUseCaseProvider,
      Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider) {
    this.module = module;
    this.contentBlocksReportingHelperProvider = contentBlocksReportingHelperProvider;
    this.adapterProvider = adapterProvider;
    this.videoActivityLauncherProvider = videoActivityLauncherProvider;
    this.gameActivityLauncherProvider = gameActivityLauncherProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.lockedContentHelperProvider = lockedContentHelperProvider;
    this.tapAndWiggleReporterProvider = tapAndWiggleReporterProvider;
    this.modelProvider = modelProvider;
    this.flumpAnimationManagerProvider = flumpAnimationManagerProvider;
    this.lobbyReporterProvider = lobbyReporterProvider;
    this.gridPznUseCaseProvider = gridPznUseCaseProvider;
    this.flumpAvailableAnimationsManagerProvider = flumpAvailableAnimationsManagerProvider;
  }

  /**
   * Delegates with the stored fields. Each call produces a fresh module call with freshly fetched
   * provider values.
   */
  @Override
  public ContentBlocksClickVisitor get() {
    return provideInstance(
        module,
        contentBlocksReportingHelperProvider,
        adapterProvider,
        videoActivityLauncherProvider,
        gameActivityLauncherProvider,
        soundPlayerProvider,
        lockedContentHelperProvider,
        tapAndWiggleReporterProvider,
        modelProvider,
        flumpAnimationManagerProvider,
        lobbyReporterProvider,
        gridPznUseCaseProvider,
        flumpAvailableAnimationsManagerProvider);
  }

  /**
   * Arguments are evaluated left to right, so the reporting helper is fetched first and the flump
   * available animations manager last. For example, if adapterProvider.get throws, only
   * contentBlocksReportingHelperProvider.get has run, and the module is never called.
   */
  public static ContentBlocksClickVisitor provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksReportingHelper> contentBlocksReportingHelperProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<VideoActivity.Launcher> videoActivityLauncherProvider,
      Provider<GameActivity.Launcher> gameActivityLauncherProvider,
      Provider<ContentBlocksSoundPlayer> soundPlayerProvider,
      Provider<LockedContentHelper> lockedContentHelperProvider,
      Provider<TapAndWiggleReporter> tapAndWiggleReporterProvider,
      Provider<ContentBlocksDialogFragmentModel> modelProvider,
      Provider<BaseContentBlocksFlumpAnimationManager> flumpAnimationManagerProvider,
      Provider<LobbyReporter> lobbyReporterProvider,
      Provider<GridPznUseCase> gridPznUseCaseProvider,
      Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider) {
    return proxyProvideContentBlocksClickVisitor(
        module,
        contentBlocksReportingHelperProvider.get(),
        adapterProvider.get(),
        videoActivityLauncherProvider.get(),
        gameActivityLauncherProvider.get(),
        soundPlayerProvider.get(),
        lockedContentHelperProvider.get(),
        tapAndWiggleReporterProvider.get(),
        modelProvider.get(),
        flumpAnimationManagerProvider.get(),
        lobbyReporterProvider.get(),
        gridPznUseCaseProvider.get(),
        flumpAvailableAnimationsManagerProvider.get());
  }

  /**
   * Only wraps its arguments. No provider is called and no null is checked until get runs.
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksClickVisitorFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksReportingHelper> contentBlocksReportingHelperProvider,
      Provider<ContentBlocksAdapter> adapterProvider,
      Provider<VideoActivity.Launcher> videoActivityLauncherProvider,
      Provider<GameActivity.Launcher> gameActivityLauncherProvider,
      Provider<ContentBlocksSoundPlayer> soundPlayerProvider,
      Provider<LockedContentHelper> lockedContentHelperProvider,
      Provider<TapAndWiggleReporter> tapAndWiggleReporterProvider,
      Provider<ContentBlocksDialogFragmentModel> modelProvider,
      Provider<BaseContentBlocksFlumpAnimationManager> flumpAnimationManagerProvider,
      Provider<LobbyReporter> lobbyReporterProvider,
      Provider<GridPznUseCase> gridPznUseCaseProvider,
      Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksClickVisitorFactory(
        module,
        contentBlocksReportingHelperProvider,
        adapterProvider,
        videoActivityLauncherProvider,
        gameActivityLauncherProvider,
        soundPlayerProvider,
        lockedContentHelperProvider,
        tapAndWiggleReporterProvider,
        modelProvider,
        flumpAnimationManagerProvider,
        lobbyReporterProvider,
        gridPznUseCaseProvider,
        flumpAvailableAnimationsManagerProvider);
  }

  /**
   * Public static, so the same construction can be done with values that are already resolved. It
   * returns the module's result only when it is non-null; otherwise it throws a
   * NullPointerException with the message below.
   */
  public static ContentBlocksClickVisitor proxyProvideContentBlocksClickVisitor(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksReportingHelper contentBlocksReportingHelper,
      ContentBlocksAdapter adapter,
      VideoActivity.Launcher videoActivityLauncher,
      GameActivity.Launcher gameActivityLauncher,
      ContentBlocksSoundPlayer soundPlayer,
      LockedContentHelper lockedContentHelper,
      TapAndWiggleReporter tapAndWiggleReporter,
      ContentBlocksDialogFragmentModel model,
      BaseContentBlocksFlumpAnimationManager flumpAnimationManager,
      LobbyReporter lobbyReporter,
      GridPznUseCase gridPznUseCase,
      FlumpAvailableAnimationsManager flumpAvailableAnimationsManager) {
    return Preconditions.checkNotNull(
        instance.provideContentBlocksClickVisitor(
            contentBlocksReportingHelper,
            adapter,
            videoActivityLauncher,
            gameActivityLauncher,
            soundPlayer,
            lockedContentHelper,
            tapAndWiggleReporter,
            model,
            flumpAnimationManager,
            lobbyReporter,
            gridPznUseCase,
            flumpAvailableAnimationsManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
