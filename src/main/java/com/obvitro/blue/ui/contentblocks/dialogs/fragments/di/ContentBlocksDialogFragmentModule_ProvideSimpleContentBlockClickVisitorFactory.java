/*
 * Supplies a SimpleContentBlockItemVisitor that ContentBlocksDialogFragmentModule builds from a
 * ContentBlocksClickVisitor, a TVE auth manager, a NickDialogManager and a SchedulersWrapper. The
 * providers are stored at construction. get forwards them to provideInstance, which resolves all
 * four and calls proxyProvideSimpleContentBlockClickVisitor, where the module builds the visitor
 * and a null result is rejected. The static create and proxy methods reach the same path, create
 * without calling the constructor directly and proxy without any instance of this class.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksClickVisitor;
import com.obvitro.blue.ui.contentblocks.items.SimpleContentBlockItemVisitor;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideSimpleContentBlockClickVisitorFactory implements Factory<SimpleContentBlockItemVisitor> {
  private final ContentBlocksDialogFragmentModule module;
  /**
   * Provider of the click visitor that the module receives; it is resolved on every get, not at
   * construction.
   */
  private final Provider<ContentBlocksClickVisitor> contentBlocksClickVisitorProvider;
  private final Provider<TVEAuthManager> tveAuthManagerProvider;
  private final Provider<NickDialogManager> nickDialogManagerProvider;
  private final Provider<SchedulersWrapper> schedulersWrapperProvider;

  public ContentBlocksDialogFragmentModule_ProvideSimpleContentBlockClickVisitorFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksClickVisitor> contentBlocksClickVisitorProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<NickDialogManager> nickDialogManagerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {  
    this.module = module;
    this.contentBlocksClickVisitorProvider = contentBlocksClickVisitorProvider;
    this.tveAuthManagerProvider = tveAuthManagerProvider;
    this.nickDialogManagerProvider = nickDialogManagerProvider;
    this.schedulersWrapperProvider = schedulersWrapperProvider;
  }

  @Override
  public SimpleContentBlockItemVisitor get() {  
    // Nothing is cached, so every call resolves the four providers and runs the module method
    // again.
    return provideInstance(module, contentBlocksClickVisitorProvider, tveAuthManagerProvider,
        nickDialogManagerProvider, schedulersWrapperProvider);
  }

  public static SimpleContentBlockItemVisitor provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksClickVisitor> contentBlocksClickVisitorProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<NickDialogManager> nickDialogManagerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {
    // Providers are queried left to right in argument order. An exception from any of them stops
    // the rest and skips the module call.
    return proxyProvideSimpleContentBlockClickVisitor(
        module,
        contentBlocksClickVisitorProvider.get(), 
        tveAuthManagerProvider.get(), 
        nickDialogManagerProvider.get(), 
        schedulersWrapperProvider.get());
  }

  /**
   * Static shortcut for the constructor; the providers are stored, not resolved.
   */
  public static ContentBlocksDialogFragmentModule_ProvideSimpleContentBlockClickVisitorFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksClickVisitor> contentBlocksClickVisitorProvider,
      Provider<TVEAuthManager> tveAuthManagerProvider,
      Provider<NickDialogManager> nickDialogManagerProvider,
      Provider<SchedulersWrapper> schedulersWrapperProvider) {  
    return new ContentBlocksDialogFragmentModule_ProvideSimpleContentBlockClickVisitorFactory(module, contentBlocksClickVisitorProvider, tveAuthManagerProvider, nickDialogManagerProvider, schedulersWrapperProvider);
  }

  /** Proxies {@link ContentBlocksDialogFragmentModule#provideSimpleContentBlockClickVisitor} */
  public static SimpleContentBlockItemVisitor proxyProvideSimpleContentBlockClickVisitor(ContentBlocksDialogFragmentModule instance,
      ContentBlocksClickVisitor contentBlocksClickVisitor, TVEAuthManager tveAuthManager,
      NickDialogManager nickDialogManager, SchedulersWrapper schedulersWrapper) {  
    // If the module returns a null visitor, checkNotNull throws a NullPointerException with the
    // message below, so the injector never receives null from this factory.
    return Preconditions.checkNotNull(
        instance.provideSimpleContentBlockClickVisitor(contentBlocksClickVisitor, tveAuthManager, nickDialogManager, schedulersWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
