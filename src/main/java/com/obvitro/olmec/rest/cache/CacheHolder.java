/*
 * Creates an OkHttp disk cache in the app's external cache directory and exposes it; getCache
 * returns null if creation threw.
 */
package com.obvitro.olmec.rest.cache;

import android.content.Context;

import com.squareup.okhttp.Cache;

import java.io.File;

import timber.log.Timber;

public class CacheHolder {
  private Cache cache;

  public CacheHolder(Context context, NickApiCacheModuleConfiguration cacheModuleConfiguration) {
    try {
      File cacheDir = new File(context.getExternalCacheDir(),
          cacheModuleConfiguration.cacheDir());
      // Megabytes to bytes in int math: 10 gives 10485760, and 2048 or more overflows.
      int cacheSize = cacheModuleConfiguration.maxCacheSizeMB() * 1024 * 1024;
      cache = new Cache(cacheDir, cacheSize);
    } catch (Exception e) {
      // Creating the cache failed; log it and leave the cache unset
      Timber.e(e, "NickApi: Could not create cache!");
    }
  }

  public Cache getCache() {
    return cache;
  }
}
