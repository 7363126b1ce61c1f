/*
 * Supplies a LockedContentDialogArgumentsExtender by calling BaseVideoActivityModule's no-argument
 * provider method on each get, going through provideInstance and then
 * proxyProvideLockedContentDialogArgumentsExtender.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory implements Factory<LockedContentDialogArgumentsExtender> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory(
      BaseVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public LockedContentDialogArgumentsExtender get() {
    return provideInstance(module);
  }

  public static LockedContentDialogArgumentsExtender provideInstance(BaseVideoActivityModule module) {
    return proxyProvideLockedContentDialogArgumentsExtender(module);
  }

  public static BaseVideoActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory create(BaseVideoActivityModule module) {
    return new BaseVideoActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory(module);
  }

  public static LockedContentDialogArgumentsExtender proxyProvideLockedContentDialogArgumentsExtender(BaseVideoActivityModule instance) {
    // A null from the module raises NullPointerException with this message instead of letting null
    // into the graph; a null module fails here too, since the method is called on it.
    return Preconditions.checkNotNull(instance.provideLockedContentDialogArgumentsExtender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
