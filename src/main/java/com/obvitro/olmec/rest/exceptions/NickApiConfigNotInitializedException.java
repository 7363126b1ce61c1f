/*
 * Signals use of NickApi before its config exists; the fixed message tells callers to run
 * updateApiConfig first.
 */
package com.obvitro.olmec.rest.exceptions;

public class NickApiConfigNotInitializedException extends NickApiException {
  public NickApiConfigNotInitializedException() {
    super("NickApiConfig not initialized. Must call updateApiConfig first.");
  }
}
