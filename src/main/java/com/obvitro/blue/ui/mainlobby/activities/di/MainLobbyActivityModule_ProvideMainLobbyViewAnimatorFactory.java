/*
 * Supplies the nav bar hide animator by calling MainLobbyActivityModule with a positioner, view
 * utils and a games header task. get() passes the stored providers to provideInstance, which
 * resolves each one once. proxyProvideMainLobbyViewAnimator then calls the module and turns a null
 * result into a NullPointerException. No result is kept, so each get() repeats the whole chain.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.contentblocks.items.CreateGamesHeaderTask;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarHideAnimator;
import com.obvitro.blue.ui.mainlobby.anim.MainLobbyNavBarPositioner;
import com.obvitro.olmec.ui.utils.ViewUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvideMainLobbyViewAnimatorFactory implements Factory<MainLobbyNavBarHideAnimator> {
  private final MainLobbyActivityModule module;

  /**
   * Resolved only inside get(), never at construction, like the other two provider fields.
   */
  private final Provider<MainLobbyNavBarPositioner> positionerProvider;

  private final Provider<ViewUtils> viewUtilsProvider;

  private final Provider<CreateGamesHeaderTask> createGamesHeaderTaskProvider;

  public MainLobbyActivityModule_ProvideMainLobbyViewAnimatorFactory(
      MainLobbyActivityModule module,
      Provider<MainLobbyNavBarPositioner> positionerProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<CreateGamesHeaderTask> createGamesHeaderTaskProvider) {
    this.module = module;
    this.positionerProvider = positionerProvider;
    this.viewUtilsProvider = viewUtilsProvider;
    this.createGamesHeaderTaskProvider = createGamesHeaderTaskProvider;
  }

  @Override
  public MainLobbyNavBarHideAnimator get() {  
    return provideInstance(
        module, positionerProvider, viewUtilsProvider, createGamesHeaderTaskProvider);
  }

  public static MainLobbyNavBarHideAnimator provideInstance(
      MainLobbyActivityModule module,
      Provider<MainLobbyNavBarPositioner> positionerProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<CreateGamesHeaderTask> createGamesHeaderTaskProvider) {
    // Arguments evaluate left to right, so the positioner is resolved before view utils and the
    // header task; a throwing provider stops the later ones.
    return proxyProvideMainLobbyViewAnimator(
        module, positionerProvider.get(), viewUtilsProvider.get(), createGamesHeaderTaskProvider.get());
  }

  public static MainLobbyActivityModule_ProvideMainLobbyViewAnimatorFactory create(
      MainLobbyActivityModule module,
      Provider<MainLobbyNavBarPositioner> positionerProvider,
      Provider<ViewUtils> viewUtilsProvider,
      Provider<CreateGamesHeaderTask> createGamesHeaderTaskProvider) {
    return new MainLobbyActivityModule_ProvideMainLobbyViewAnimatorFactory(
        module, positionerProvider, viewUtilsProvider, createGamesHeaderTaskProvider);
  }

  /**
   * Can be called directly with ready instances; it fails with the message below rather than
   * returning null.
   */
  public static MainLobbyNavBarHideAnimator proxyProvideMainLobbyViewAnimator(
      MainLobbyActivityModule instance, MainLobbyNavBarPositioner positioner, ViewUtils viewUtils, CreateGamesHeaderTask createGamesHeaderTask) {
    return Preconditions.checkNotNull(
        instance.provideMainLobbyViewAnimator(positioner, viewUtils, createGamesHeaderTask), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
