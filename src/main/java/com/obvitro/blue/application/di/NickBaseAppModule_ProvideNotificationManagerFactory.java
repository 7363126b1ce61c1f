/*
 * Supplies the Android NotificationManager by passing a Context to the module's
 * provideNotificationManager. The context is fetched on each get(), and the static proxy throws if
 * the module returns null.
 */
package com.obvitro.blue.application.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickBaseAppModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final NickBaseAppModule module;
  private final Provider<Context> contextProvider;

  public NickBaseAppModule_ProvideNotificationManagerFactory(NickBaseAppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideInstance(module, contextProvider);
  }

  public static NotificationManager provideInstance(NickBaseAppModule module, Provider<Context> contextProvider) {
    // contextProvider is resolved once per call, and its Context goes straight to the module.
    return proxyProvideNotificationManager(module, contextProvider.get());
  }

  public static NickBaseAppModule_ProvideNotificationManagerFactory create(NickBaseAppModule module, Provider<Context> contextProvider) {
    return new NickBaseAppModule_ProvideNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager proxyProvideNotificationManager(NickBaseAppModule instance, Context context) {
    // If the module yields null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
