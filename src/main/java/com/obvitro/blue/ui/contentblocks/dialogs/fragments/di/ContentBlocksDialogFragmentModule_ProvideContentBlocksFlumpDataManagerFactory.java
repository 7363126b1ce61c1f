/*
 * Produces a ContentBlocksFlumpDataManager by giving the module a FlumpDataManager, a
 * FlumpConfiguration, a FlumpAvailableAnimationsManager and a NickAppConfig. Each get() passes the
 * stored module and four providers to provideInstance, which resolves them and calls
 * proxyProvideContentBlocksFlumpDataManager. That method invokes the module and throws if it
 * returns null. Nothing is cached between calls.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpDataManager;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpDataManagerFactory
    implements Factory<ContentBlocksFlumpDataManager> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * The four providers are kept unresolved and are only read inside provideInstance, once each per
   * get().
   */
  private final Provider<FlumpDataManager> flumpDataManagerProvider;

  private final Provider<FlumpConfiguration> flumpConfigurationProvider;

  private final Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider;

  private final Provider<NickAppConfig> nickAppConfigProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpDataManagerFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<FlumpDataManager> flumpDataManagerProvider,
      Provider<FlumpConfiguration> flumpConfigurationProvider,
      Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider,
      Provider<NickAppConfig> nickAppConfigProvider) {
    // Fields are assigned in parameter order, and get() passes them on to provideInstance in that
    // same order.
    this.module = module;
    this.flumpDataManagerProvider = flumpDataManagerProvider;
    this.flumpConfigurationProvider = flumpConfigurationProvider;
    this.flumpAvailableAnimationsManagerProvider = flumpAvailableAnimationsManagerProvider;
    this.nickAppConfigProvider = nickAppConfigProvider;
  }

  @Override
  public ContentBlocksFlumpDataManager get() {
    return provideInstance(
        module,
        flumpDataManagerProvider,
        flumpConfigurationProvider,
        flumpAvailableAnimationsManagerProvider,
        nickAppConfigProvider);
  }

  public static ContentBlocksFlumpDataManager provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<FlumpDataManager> flumpDataManagerProvider,
      Provider<FlumpConfiguration> flumpConfigurationProvider,
      Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider,
      Provider<NickAppConfig> nickAppConfigProvider) {
    // Arguments are evaluated left to right, so the data manager provider is asked first and the
    // app config provider last. A failure in an earlier provider stops the later ones and the
    // module call.
    return proxyProvideContentBlocksFlumpDataManager(
        module,
        flumpDataManagerProvider.get(),
        flumpConfigurationProvider.get(),
        flumpAvailableAnimationsManagerProvider.get(),
        nickAppConfigProvider.get());
  }

  /**
   * Wraps the constructor without adding checks. A null module or provider passes here and only
   * fails when get() dereferences it.
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpDataManagerFactory
      create(
          ContentBlocksDialogFragmentModule module,
          Provider<FlumpDataManager> flumpDataManagerProvider,
          Provider<FlumpConfiguration> flumpConfigurationProvider,
          Provider<FlumpAvailableAnimationsManager> flumpAvailableAnimationsManagerProvider,
          Provider<NickAppConfig> nickAppConfigProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpDataManagerFactory(
        module,
        flumpDataManagerProvider,
        flumpConfigurationProvider,
        flumpAvailableAnimationsManagerProvider,
        nickAppConfigProvider);
  }

  public static ContentBlocksFlumpDataManager proxyProvideContentBlocksFlumpDataManager(
      ContentBlocksDialogFragmentModule instance,
      FlumpDataManager flumpDataManager,
      FlumpConfiguration flumpConfiguration,
      FlumpAvailableAnimationsManager flumpAvailableAnimationsManager,
      NickAppConfig nickAppConfig) {
    // The module method's result is returned unchanged unless it is null. In that case
    // NullPointerException carries this message, so no null reaches the injection target.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksFlumpDataManager(
            flumpDataManager,
            flumpConfiguration,
            flumpAvailableAnimationsManager,
            nickAppConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
