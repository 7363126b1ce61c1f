/*
 * Supplies a RelatedTrayParser by calling BaseVideoActivityModule's no-argument provider on each
 * get, going through provideInstance and proxyProvideRelatedTrayParser.
 */
package com.obvitro.blue.ui.video.activities.di;

import com.obvitro.blue.metrics.reporting.RelatedTrayParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseVideoActivityModule_ProvideRelatedTrayParserFactory implements Factory<RelatedTrayParser> {
  private final BaseVideoActivityModule module;

  public BaseVideoActivityModule_ProvideRelatedTrayParserFactory(BaseVideoActivityModule module) {
    this.module = module;
  }

  @Override
  public RelatedTrayParser get() {
    return provideInstance(module);
  }

  public static RelatedTrayParser provideInstance(BaseVideoActivityModule module) {
    return proxyProvideRelatedTrayParser(module);
  }

  public static BaseVideoActivityModule_ProvideRelatedTrayParserFactory create(BaseVideoActivityModule module) {
    return new BaseVideoActivityModule_ProvideRelatedTrayParserFactory(module);
  }

  public static RelatedTrayParser proxyProvideRelatedTrayParser(BaseVideoActivityModule instance) {
    // This check means the graph never hands out a null parser: a null module result throws
    // NullPointerException with this message, and a null module fails on the call itself.
    return Preconditions.checkNotNull(instance.provideRelatedTrayParser(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
