/*
 * Produces InGameMilestoneReportingHelper values by resolving the game model, local broadcast
 * manager and game reporter, then calling the module's provideInGameReportingHelper, which reads
 * the model's game content at that moment. A null helper from the module causes a
 * NullPointerException instead of being returned.
 */
package com.obvitro.blue.ui.game.activities.di;

import android.support.v4.content.LocalBroadcastManager;

import com.obvitro.blue.metrics.reporting.GameReporter;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityModel;
import com.obvitro.olmec.game.container.InGameMilestoneReportingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameActivityModule_ProvideInGameReportingHelperFactory implements Factory<InGameMilestoneReportingHelper> {
  private final GameActivityModule module;

  /**
   * The model supplies the game content; if the model has none, the helper is built with null
   * content rather than failing.
   */
  private final Provider<GameActivityModel> modelProvider;

  private final Provider<LocalBroadcastManager> localBroadcastManagerProvider;

  private final Provider<GameReporter> gameReporterProvider;

  public GameActivityModule_ProvideInGameReportingHelperFactory(
      GameActivityModule module,
      Provider<GameActivityModel> modelProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<GameReporter> gameReporterProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.localBroadcastManagerProvider = localBroadcastManagerProvider;
    this.gameReporterProvider = gameReporterProvider;
  }

  /**
   * Each call runs the full chain again, so a new helper is constructed every time the module is
   * asked.
   */
  @Override
  public InGameMilestoneReportingHelper get() {
    return provideInstance(module, modelProvider, localBroadcastManagerProvider, gameReporterProvider);
  }

  public static InGameMilestoneReportingHelper provideInstance(
      GameActivityModule module,
      Provider<GameActivityModel> modelProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<GameReporter> gameReporterProvider) {
    // The model is resolved first, so its content is fixed before the broadcast manager and
    // reporter are obtained.
    return proxyProvideInGameReportingHelper(module, modelProvider.get(), localBroadcastManagerProvider.get(), gameReporterProvider.get());
  }

  /**
   * Binds the module and the three providers once; they are read only when get runs.
   */
  public static GameActivityModule_ProvideInGameReportingHelperFactory create(
      GameActivityModule module,
      Provider<GameActivityModel> modelProvider,
      Provider<LocalBroadcastManager> localBroadcastManagerProvider,
      Provider<GameReporter> gameReporterProvider) {
    return new GameActivityModule_ProvideInGameReportingHelperFactory(module, modelProvider, localBroadcastManagerProvider, gameReporterProvider);
  }

  public static InGameMilestoneReportingHelper proxyProvideInGameReportingHelper(
      GameActivityModule instance,
      GameActivityModel gameActivityModel,
      LocalBroadcastManager localBroadcastManager,
      GameReporter gameReporter) {
    // Message of the NullPointerException raised if the module yields null.
    return Preconditions.checkNotNull(
        instance.provideInGameReportingHelper(gameActivityModel, localBroadcastManager, gameReporter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
