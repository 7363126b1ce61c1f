/*
 * Builds a BaseContentBlocksFlumpAnimationManager for injection by fetching four dependencies from
 * their providers and passing them, with the module, to the module's
 * provideContentBlocksFlumpAnimationManager method. get() hands the stored module and providers to
 * the static provideInstance. That method resolves each provider and forwards the plain objects to
 * proxyProvideContentBlocksFlumpAnimationManager, which calls the module and rejects a null
 * result. Callers see only the base type, whatever concrete class the module builds. No instance
 * is cached here, so each get() asks the providers again and calls the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.blue.ui.contentblocks.BaseContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpAnimationManager;
import com.obvitro.blue.ui.contentblocks.ContentBlocksFlumpPositioningManager;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpAnimationManagerFactory
    implements Factory<BaseContentBlocksFlumpAnimationManager> {
  private final ContentBlocksDialogFragmentModule module;

  /**
   * Providers rather than instances are stored, so nothing is resolved until get() runs. Each of
   * the four providers is asked again on every call, and whether it returns the same object
   * depends on its own scoping.
   */
  private final Provider<ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener>
      onReplaceFlumpContentBlockItemListenerProvider;

  private final Provider<ContentBlocksFlumpPositioningManager> flumpPositioningManagerProvider;

  private final Provider<FlumpAnimationPlayer> flumpAnimationPlayerProvider;

  private final Provider<NickCrashManager> nickCrashManagerProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpAnimationManagerFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener>
          onReplaceFlumpContentBlockItemListenerProvider,
      Provider<ContentBlocksFlumpPositioningManager> flumpPositioningManagerProvider,
      Provider<FlumpAnimationPlayer> flumpAnimationPlayerProvider,
      Provider<NickCrashManager> nickCrashManagerProvider) {
    this.module = module;
    this.onReplaceFlumpContentBlockItemListenerProvider =
        onReplaceFlumpContentBlockItemListenerProvider;
    this.flumpPositioningManagerProvider = flumpPositioningManagerProvider;
    this.flumpAnimationPlayerProvider = flumpAnimationPlayerProvider;
    this.nickCrashManagerProvider = nickCrashManagerProvider;
  }

  @Override
  public BaseContentBlocksFlumpAnimationManager get() {
    return provideInstance(
        module,
        onReplaceFlumpContentBlockItemListenerProvider,
        flumpPositioningManagerProvider,
        flumpAnimationPlayerProvider,
        nickCrashManagerProvider);
  }

  public static BaseContentBlocksFlumpAnimationManager provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener>
          onReplaceFlumpContentBlockItemListenerProvider,
      Provider<ContentBlocksFlumpPositioningManager> flumpPositioningManagerProvider,
      Provider<FlumpAnimationPlayer> flumpAnimationPlayerProvider,
      Provider<NickCrashManager> nickCrashManagerProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order:
    // listener, positioning manager, player, then crash manager. If one throws, the later ones are
    // never asked and the module is not called.
    return proxyProvideContentBlocksFlumpAnimationManager(
        module,
        onReplaceFlumpContentBlockItemListenerProvider.get(),
        flumpPositioningManagerProvider.get(),
        flumpAnimationPlayerProvider.get(),
        nickCrashManagerProvider.get());
  }

  /**
   * Static entry point for building the factory. It only stores its arguments and neither checks
   * them for null nor resolves any provider.
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpAnimationManagerFactory
      create(
          ContentBlocksDialogFragmentModule module,
          Provider<ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener>
              onReplaceFlumpContentBlockItemListenerProvider,
          Provider<ContentBlocksFlumpPositioningManager> flumpPositioningManagerProvider,
          Provider<FlumpAnimationPlayer> flumpAnimationPlayerProvider,
          Provider<NickCrashManager> nickCrashManagerProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksFlumpAnimationManagerFactory(
        module,
        onReplaceFlumpContentBlockItemListenerProvider,
        flumpPositioningManagerProvider,
        flumpAnimationPlayerProvider,
        nickCrashManagerProvider);
  }

  public static BaseContentBlocksFlumpAnimationManager
      proxyProvideContentBlocksFlumpAnimationManager(
          ContentBlocksDialogFragmentModule instance,
          ContentBlocksFlumpAnimationManager.OnReplaceFlumpContentBlockItemListener
              onReplaceFlumpContentBlockItemListener,
          ContentBlocksFlumpPositioningManager flumpPositioningManager,
          FlumpAnimationPlayer flumpAnimationPlayer,
          NickCrashManager nickCrashManager) {
    // Callers that already hold the four objects can use this method directly and skip the
    // providers. The null check still applies and throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideContentBlocksFlumpAnimationManager(
            onReplaceFlumpContentBlockItemListener,
            flumpPositioningManager,
            flumpAnimationPlayer,
            nickCrashManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
