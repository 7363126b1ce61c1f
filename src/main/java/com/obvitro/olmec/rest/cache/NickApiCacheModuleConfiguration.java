/*
 * Immutable pair of cache subdirectory name and size limit in megabytes, read by CacheHolder to
 * place and size the OkHttp disk cache.
 */
package com.obvitro.olmec.rest.cache;

public class NickApiCacheModuleConfiguration {
  private final String cacheDir;
  private final int maxCacheSizeMB;

  public NickApiCacheModuleConfiguration(String cacheDir, int maxCacheSizeMB) {
    this.cacheDir = cacheDir;
    this.maxCacheSizeMB = maxCacheSizeMB;
  }

  public String cacheDir() {
    return cacheDir;
  }

  public int maxCacheSizeMB() {
    return maxCacheSizeMB;
  }
}
