/*
 * Maps free-text video types onto LIVE or UNKNOWN by substring match; toString returns the display
 * value.
 */
package com.obvitro.olmec.rest.models;

public enum NickVideoType {
  LIVE("Live"),
  UNKNOWN("Unknown");

  final String value;

  NickVideoType(String value) {
    this.value = value;
  }

  /**
   * Case-sensitive and null-tolerant: "Live now" gives LIVE, while "live" gives UNKNOWN.
   */
  public static NickVideoType find(String input) {
    if (input == null) {
      return UNKNOWN;
    }
    for(NickVideoType e : values()) {
      if (input.contains(e.value)) {
        return e;
      }
    }
    return UNKNOWN;
  }

  @Override
  public String toString() {
    return value;
  }
}
