/*
 * Builds NickApiAsyncCallsHelper instances that share one async module, using either a default
 * batch count or a per-call override.
 */
package com.obvitro.blue.ui.common.utils;

import com.obvitro.olmec.rest.NickApiAsynchronousModule;

public class NickApiAsyncCallsHelperFactory {

  private final NickApiAsynchronousModule nickApiAsynchronousModule;
  private final int defaultContentBatchCount;

  public NickApiAsyncCallsHelperFactory(NickApiAsynchronousModule nickApiAsynchronousModule,
      int defaultContentBatchCount) {
    this.nickApiAsynchronousModule = nickApiAsynchronousModule;
    this.defaultContentBatchCount = defaultContentBatchCount;
  }

  public NickApiAsyncCallsHelper create() {
    return create(defaultContentBatchCount);
  }

  /**
   * The count is checked by the helper's constructor, so a non-positive value throws here rather
   * than when the factory is built.
   */
  public NickApiAsyncCallsHelper create(int batchCountOverride) {
    return new NickApiAsyncCallsHelper(nickApiAsynchronousModule, batchCountOverride);
  }
}
