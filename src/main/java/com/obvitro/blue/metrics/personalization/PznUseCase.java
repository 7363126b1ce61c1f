/*
 * Base for event-sending use cases: subclasses take a builder from the PznDelegate, fill it, and
 * hand it back to the same delegate through submit.
 */
package com.obvitro.blue.metrics.personalization;

abstract class PznUseCase {

  private final PznDelegate pznDelegate;

  protected PznUseCase(PznDelegate pznDelegate) {
    this.pznDelegate = pznDelegate; 
  }
  
  protected PznEventBuilder createEventBuilder() {
    return pznDelegate.createEventBuilder();
  }
  
  protected void submit(PznEventBuilder eventBuilder) {
    pznDelegate.submit(eventBuilder);
  }
}
