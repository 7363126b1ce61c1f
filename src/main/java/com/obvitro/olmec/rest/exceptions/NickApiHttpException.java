/*
 * Checked exception for failed HTTP calls; the Retrofit clients wrap their caught exceptions in
 * it, keeping each one as the cause.
 */
package com.obvitro.olmec.rest.exceptions;

public class NickApiHttpException extends NickApiException {

  public NickApiHttpException(String message) {
    super(message);
  }

  public NickApiHttpException(Throwable throwable) {
    super(throwable);
  }
}
