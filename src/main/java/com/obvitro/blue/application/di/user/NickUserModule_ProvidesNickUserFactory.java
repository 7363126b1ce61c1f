/*
 * Dagger factory that produces a NickUser each time get() is called. It resolves the locale and
 * API providers and hands both to the module's provider method. create builds the factory, while
 * the static provideInstance and proxy methods let generated code call the module without holding
 * a factory instance.
 */
package com.obvitro.blue.application.di.user;

import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickUserModule_ProvidesNickUserFactory implements Factory<NickUser> {
  private final NickUserModule module;

  private final Provider<LocaleCodeProvider> localeCodeProvider;

  private final Provider<NickApi> nickApiProvider;

  public NickUserModule_ProvidesNickUserFactory(
      NickUserModule module,
      Provider<LocaleCodeProvider> localeCodeProvider,
      Provider<NickApi> nickApiProvider) {
    this.module = module;
    this.localeCodeProvider = localeCodeProvider;
    this.nickApiProvider = nickApiProvider;
  }

  @Override
  public NickUser get() {
    return provideInstance(module, localeCodeProvider, nickApiProvider);
  }

  public static NickUser provideInstance(
      NickUserModule module,
      Provider<LocaleCodeProvider> localeCodeProvider,
      Provider<NickApi> nickApiProvider) {
    // Both providers are resolved on every call, the locale provider first, and nothing is cached,
    // so each call yields a fresh VimnNickUser.
    return proxyProvidesNickUser(module, localeCodeProvider.get(), nickApiProvider.get());
  }

  public static NickUserModule_ProvidesNickUserFactory create(
      NickUserModule module,
      Provider<LocaleCodeProvider> localeCodeProvider,
      Provider<NickApi> nickApiProvider) {
    return new NickUserModule_ProvidesNickUserFactory(module, localeCodeProvider, nickApiProvider);
  }

  public static NickUser proxyProvidesNickUser(
      NickUserModule module,
      LocaleCodeProvider localeCodeProvider,
      NickApi nickApi) {
    // Throws a NullPointerException at once if the module returns null, because this binding is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.providesNickUser(localeCodeProvider, nickApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
