/*
 * Dagger factory for the voice-over OkHttpClient, which needs no dependencies: get() and
 * provideInstance pass straight to the proxy method, which calls
 * HttpModule.provideVoiceOverOkHttpClient and rejects null. Each get() returns a new client with
 * no interceptor.
 */
package com.obvitro.olmec.rest.http.di;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpModule_ProvideVoiceOverOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  public HttpModule_ProvideVoiceOverOkHttpClientFactory(HttpModule module) {  
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    return provideInstance(module);
  }

  public static OkHttpClient provideInstance(HttpModule module) {  
    return proxyProvideVoiceOverOkHttpClient(module);
  }

  public static HttpModule_ProvideVoiceOverOkHttpClientFactory create(HttpModule module) {  
    return new HttpModule_ProvideVoiceOverOkHttpClientFactory(module);
  }

  /** Proxies {@link HttpModule#provideVoiceOverOkHttpClient()}. */
  public static OkHttpClient proxyProvideVoiceOverOkHttpClient(HttpModule instance) {  
    // A null from the module raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideVoiceOverOkHttpClient(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
