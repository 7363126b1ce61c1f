/*
 * Supplies a FlumpAnimationPlayer by handing a FlumpDataManager from its provider to the module's
 * provideFlumpAnimationPlayer. get calls provideInstance, which resolves the manager, then the
 * static proxy, which calls the module and rejects null. Nothing is cached, so each get resolves
 * the manager and calls the module again.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import com.obvitro.olmec.media.flump.managing.FlumpAnimationPlayer;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideFlumpAnimationPlayerFactory
    implements Factory<FlumpAnimationPlayer> {
  private final ContentBlocksDialogFragmentModule module;
  private final Provider<FlumpDataManager> managerProvider;

  public ContentBlocksDialogFragmentModule_ProvideFlumpAnimationPlayerFactory(
      ContentBlocksDialogFragmentModule module, Provider<FlumpDataManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public FlumpAnimationPlayer get() {
    return provideInstance(module, managerProvider);
  }

  public static FlumpAnimationPlayer provideInstance(
      ContentBlocksDialogFragmentModule module, Provider<FlumpDataManager> managerProvider) {
    // The manager is resolved on every call, before the module is called. If the provider throws,
    // no player is built.
    return proxyProvideFlumpAnimationPlayer(module, managerProvider.get());
  }

  public static ContentBlocksDialogFragmentModule_ProvideFlumpAnimationPlayerFactory create(
      ContentBlocksDialogFragmentModule module, Provider<FlumpDataManager> managerProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideFlumpAnimationPlayerFactory(
        module, managerProvider);
  }

  public static FlumpAnimationPlayer proxyProvideFlumpAnimationPlayer(
      ContentBlocksDialogFragmentModule instance, FlumpDataManager manager) {
    // If the module returns null, checkNotNull throws a NullPointerException with the message
    // below in place of a null player.
    return Preconditions.checkNotNull(
        instance.provideFlumpAnimationPlayer(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
