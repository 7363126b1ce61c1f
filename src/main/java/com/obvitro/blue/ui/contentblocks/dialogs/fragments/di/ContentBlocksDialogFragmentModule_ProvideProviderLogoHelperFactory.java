/*
 * Supplies a ProviderLogoHelper that ContentBlocksDialogFragmentModule builds from a TVE auth
 * manager and the ContentBlocksDialogFragmentView. get hands the two stored providers to
 * provideInstance, which resolves both and calls proxyProvideProviderLogoHelper, where the module
 * makes the helper and a null result is rejected.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideProviderLogoHelperFactory implements Factory<ProviderLogoHelper> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<TVEAuthManager> tveAuthManagerProvider;
  /**
   * This is resolved only when get runs, so the view comes from this provider at that time, not at
   * construction.
   */
  private final Provider<ContentBlocksDialogFragmentView> viewProvider;

  public ContentBlocksDialogFragmentModule_ProvideProviderLogoHelperFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ContentBlocksDialogFragmentView> viewProvider) {  
    this.module = module;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ProviderLogoHelper get() {  
    return provideInstance(module, tveAuthManagerProvider, viewProvider);
  }

  public static ProviderLogoHelper provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ContentBlocksDialogFragmentView> viewProvider) {
    // Arguments run left to right, so the auth manager is resolved before the view. If either
    // provider throws, the module is not called.
    return proxyProvideProviderLogoHelper(module, tveAuthManagerProvider.get(), viewProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideProviderLogoHelperFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<ContentBlocksDialogFragmentView> viewProvider) {  
    return new ContentBlocksDialogFragmentModule_ProvideProviderLogoHelperFactory(module, tveAuthManagerProvider, viewProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideProviderLogoHelper} */
  public static ProviderLogoHelper proxyProvideProviderLogoHelper(ContentBlocksDialogFragmentModule instance,
      TVEAuthManager tveAuthManager, ContentBlocksDialogFragmentView view) {  
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideProviderLogoHelper(tveAuthManager, view), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
