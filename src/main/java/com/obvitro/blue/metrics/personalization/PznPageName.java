/*
 * Wraps a non-null page-name string as a value object and offers a fixed set of shared constants;
 * equality and hashing depend only on the wrapped string.
 */
package com.obvitro.blue.metrics.personalization;

import com.google.common.base.Preconditions;

/**
 * Name of a page that this application may be on.
 * Restricted set of options for each value.
 */
class PznPageName {
  
  final static PznPageName UNKNOWN = new PznPageName("UNKNOWN");
  final static PznPageName MAIN_GRID = new PznPageName("Main Grid");
  final static PznPageName DEEP_LINK = new PznPageName("Deep Link");
  final static PznPageName GAMES_HUB = new PznPageName("Games Hub");
  final static PznPageName EPISODES_HUB = new PznPageName("Episodes Hub");
  final static PznPageName SIMULCAST = new PznPageName("Simulcast");
  
  private final String prevPageName;

  PznPageName(String prevPageName) {
    Preconditions.checkNotNull(prevPageName);
    this.prevPageName = prevPageName;
  }

  public String value() {
    return prevPageName;
  }

  @Override
  public int hashCode() {
    // Scaling the string's hash by 37 still gives equal hashes for equal names, which keeps this
    // consistent with equals.
    return prevPageName.hashCode() * 37;
  }
  
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PznPageName)) {
      return false;
    }
    // Compares by string, so new PznPageName("Main Grid") equals MAIN_GRID; a null argument fails
    // the instanceof test and returns false.
    return ((PznPageName) o).prevPageName.equals(prevPageName);
  }
}
