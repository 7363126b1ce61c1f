/*
 * Contract for stamping pagination fields onto a report's context map.
 */
package com.obvitro.blue.metrics.reporting;

import java.util.HashMap;

public interface PaginationHelper {

    HashMap<String, Object> generatePaginationContextData(HashMap<String, Object> contextData);

}
