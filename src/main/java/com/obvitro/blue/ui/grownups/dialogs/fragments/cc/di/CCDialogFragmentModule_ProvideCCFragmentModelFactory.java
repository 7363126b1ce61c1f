/*
 * A factory that builds a CCDialogFragmentModel. It takes a NickApi from its provider and passes
 * it to the module's provideCCFragmentModel. get() goes through provideInstance to the proxy
 * method, and nothing is cached, so each call creates a new model.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentModel;
import com.obvitro.olmec.rest.NickApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CCDialogFragmentModule_ProvideCCFragmentModelFactory implements Factory<CCDialogFragmentModel> {
  private final CCDialogFragmentModule module;
  private final Provider<NickApi> nickApiProvider;

  public CCDialogFragmentModule_ProvideCCFragmentModelFactory(CCDialogFragmentModule module, Provider<NickApi> nickApiProvider) {
    this.module = module;
    this.nickApiProvider = nickApiProvider;
  }

  @Override
  public CCDialogFragmentModel get() {
    return provideInstance(module, nickApiProvider);
  }

  public static CCDialogFragmentModel provideInstance(CCDialogFragmentModule module, Provider<NickApi> nickApiProvider) {
    // The provider is queried on every call, so the NickApi instance depends on how that provider
    // is scoped.
    return proxyProvideCCFragmentModel(module, nickApiProvider.get());
  }

  public static CCDialogFragmentModule_ProvideCCFragmentModelFactory create(CCDialogFragmentModule module, Provider<NickApi> nickApiProvider) {
    return new CCDialogFragmentModule_ProvideCCFragmentModelFactory(module, nickApiProvider);
  }

  public static CCDialogFragmentModel proxyProvideCCFragmentModel(CCDialogFragmentModule instance, NickApi nickApi) {
    // A null return from the module raises a NullPointerException with this message instead of
    // passing null to the injection target.
    return Preconditions.checkNotNull(instance.provideCCFragmentModel(nickApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
