/*
 * Only passes its PznDelegate up to PznUseCase and adds no behaviour of its own.
 */
package com.obvitro.blue.metrics.personalization;

public class SimulcastHubSelectionPznUseCaseImpl extends PznUseCase implements SimulcastHubSelectionPznUseCase {

  protected SimulcastHubSelectionPznUseCaseImpl(PznDelegate pznDelegate) {
    super(pznDelegate);
  }
}
