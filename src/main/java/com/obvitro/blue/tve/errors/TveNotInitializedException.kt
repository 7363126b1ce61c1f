/*
 * Unchecked exception with a fixed message reporting that TVE was not set up properly.
 */
package com.obvitro.blue.tve.errors

class TveNotInitializedException : RuntimeException("TVE not initialized properly")
