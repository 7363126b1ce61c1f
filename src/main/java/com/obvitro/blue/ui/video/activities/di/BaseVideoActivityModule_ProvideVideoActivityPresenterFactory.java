/*
 * Supplies the VideoActivityPresenter returned by
 * BaseVideoActivityModule.provideVideoActivityPresenter, with the module as the only input. get()
 * and provideInstance both lead to proxyProvideVideoActivityPresenter. That method calls the
 * module on each request, since this factory caches nothing.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideVideoActivityPresenterFactory implements Factory<VideoActivityPresenter> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideVideoActivityPresenterFactory(BaseVideoActivityModule module) {  
    this.module = module;
  }

  @Override public VideoActivityPresenter get() {  
    return provideInstance(module);
  }

  public static VideoActivityPresenter provideInstance(BaseVideoActivityModule module) {  
    return proxyProvideVideoActivityPresenter(module);
  }

  public static BaseVideoActivityModule_ProvideVideoActivityPresenterFactory create(BaseVideoActivityModule module) {  
    return new BaseVideoActivityModule_ProvideVideoActivityPresenterFactory(module);
  }

  public static VideoActivityPresenter proxyProvideVideoActivityPresenter(BaseVideoActivityModule instance) {  
    // If the module returns a null presenter, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideVideoActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
