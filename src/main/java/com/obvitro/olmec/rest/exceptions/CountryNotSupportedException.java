/*
 * An HTTP-level NickApi failure with a fixed "Country not supported" message and no cause.
 */
package com.obvitro.olmec.rest.exceptions;

public class CountryNotSupportedException extends NickApiHttpException {

  public CountryNotSupportedException() {
    super("Country not supported");
  }
}
