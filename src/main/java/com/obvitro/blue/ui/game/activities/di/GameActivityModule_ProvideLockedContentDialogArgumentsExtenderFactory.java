/*
 * Supplies a LockedContentDialogArgumentsExtender by asking GameActivityModule for one: get() goes
 * through provideInstance to the proxy method, which calls the module and rejects a null result.
 * The factory holds only the module and builds nothing itself.
 */
package com.obvitro.blue.ui.game.activities.di;

import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory implements Factory<LockedContentDialogArgumentsExtender> {
  private final GameActivityModule module;

  public GameActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory(GameActivityModule module) {  
    this.module = module;
  }

  @Override
  public LockedContentDialogArgumentsExtender get() {  
    return provideInstance(module);
  }

  public static LockedContentDialogArgumentsExtender provideInstance(GameActivityModule module) {  
    return proxyProvideLockedContentDialogArgumentsExtender(module);
  }

  public static GameActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory create(GameActivityModule module) {  
    return new GameActivityModule_ProvideLockedContentDialogArgumentsExtenderFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message if the module
   * returns null, so callers never receive null from this chain.
   */
  public static LockedContentDialogArgumentsExtender proxyProvideLockedContentDialogArgumentsExtender(GameActivityModule instance) {  
    return Preconditions.checkNotNull(instance.provideLockedContentDialogArgumentsExtender(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
