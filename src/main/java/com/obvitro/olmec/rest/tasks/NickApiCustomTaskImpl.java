/*
 * Narrows the inherited setters' return type to T by delegating to the base implementation and
 * casting its result.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;

abstract class NickApiCustomTaskImpl<V, T extends NickApiCustomTask<V, T>>
    extends NickApiTaskImpl<V>
    implements NickApiCustomTask<V, T> {

  NickApiCustomTaskImpl(SharedAttributes sharedAttributes) {
    super(sharedAttributes);
  }

  /**
   * The cast is unchecked and erased, so a subclass whose instances are not a T fails only later,
   * with a ClassCastException where the caller uses the result.
   */
  @Override
  public T setCachePolicy(NickApiCachePolicy cachePolicy) {
    //noinspection unchecked
    return (T) super.setCachePolicy(cachePolicy);
  }

  @Override
  public T setTimeoutPolicy(NickApiTimeoutPolicy timeoutPolicy) {
    //noinspection unchecked
    return (T) super.setTimeoutPolicy(timeoutPolicy);
  }
}
