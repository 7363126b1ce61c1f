/*
 * Marker type for the simulcast hub selection use case; it declares no methods.
 */
package com.obvitro.blue.metrics.personalization;

public interface SimulcastHubSelectionPznUseCase {
}
