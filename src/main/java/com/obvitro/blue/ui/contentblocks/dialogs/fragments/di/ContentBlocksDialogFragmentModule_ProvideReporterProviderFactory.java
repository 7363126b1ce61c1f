/*
 * Supplies a ContentBlocksReportingHelper.ReporterProvider that ContentBlocksDialogFragmentModule
 * builds around a LobbyReporter. get passes the stored providers to provideInstance, which
 * resolves the LobbyReporter and calls proxyProvideReporterProvider, where the module builds the
 * result and a null is rejected.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.metrics.reporting.LobbyReporter;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideReporterProviderFactory implements Factory<ContentBlocksReportingHelper.ReporterProvider> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<LobbyReporter> lobbyReporterProvider;

  public ContentBlocksDialogFragmentModule_ProvideReporterProviderFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<LobbyReporter> lobbyReporterProvider) {  
    this.module = module;
    this.lobbyReporterProvider = lobbyReporterProvider;
  }

  @Override
  public ContentBlocksReportingHelper.ReporterProvider get() {  
    // This class keeps no result, so each call resolves the LobbyReporter provider again and calls
    // the module again.
    return provideInstance(module, lobbyReporterProvider);
  }

  public static ContentBlocksReportingHelper.ReporterProvider provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<LobbyReporter> lobbyReporterProvider) {
    // The LobbyReporter is fetched here, when get runs, rather than when the factory is created.
    return proxyProvideReporterProvider(module, lobbyReporterProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideReporterProviderFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<LobbyReporter> lobbyReporterProvider) {  
    return new ContentBlocksDialogFragmentModule_ProvideReporterProviderFactory(module, lobbyReporterProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideReporterProvider} */
  public static ContentBlocksReportingHelper.ReporterProvider proxyProvideReporterProvider(ContentBlocksDialogFragmentModule instance,
      LobbyReporter lobbyReporter) {  
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideReporterProvider(lobbyReporter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
