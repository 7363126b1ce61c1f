/*
 * Static setters used during member injection to assign SuggestionsContentProvider's two @Inject
 * fields directly. This is why those fields cannot be private.
 */
package com.obvitro.blue.providers.suggestions;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

public final class SuggestionsContentProvider_MembersInjector {

  public static void injectNickAppConfig(
      SuggestionsContentProvider instance, NickAppConfig nickAppConfig) {
    instance.nickAppConfig = nickAppConfig;
  }

  public static void injectImageSpecHelper(
      SuggestionsContentProvider instance, NickImageSpecHelper imageSpecHelper) {
    instance.imageSpecHelper = imageSpecHelper;
  }
}
