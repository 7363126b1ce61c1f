package com.quadafen.util;

/**
 * Wall-clock time in milliseconds, as System.currentTimeMillis gives it.
 */
public interface JavaTimeSource {
    long getJavaTime();
}
