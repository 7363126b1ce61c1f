package com.obvitro.blue.metrics.personalization;

/**
 * Measures the time elapsed since the last stored timestamp.
 */
class PznTimer {
  private long timestampMs;

  /**
   * Starts the interval that getTimeDelta measures.
   */
  void setTime() {
    timestampMs = System.currentTimeMillis();
  }

  /**
   * Returns milliseconds since the last setTime. Before any setTime call, the base is 0.
   */
  long getTimeDelta() {
    return System.currentTimeMillis() - timestampMs;
  }
}
