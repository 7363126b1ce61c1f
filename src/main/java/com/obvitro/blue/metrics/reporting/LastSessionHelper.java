package com.obvitro.blue.metrics.reporting;

import java.util.HashMap;

/**
 * Help keep track of a previous sessions data. It is designed to collect page name and page
 * channel from the last page view. If the previous session ended with a crash,
 * this data shall be added as a additional info to the reports for the current session.
 *
 */
public interface LastSessionHelper {

    /**
     * Give contextData Map containing a pageview data. This mapped is used to update previous
     * session state.
     *
     * @param contextData data of a pageview attempt
     */
    void onPageView(HashMap<String, Object> contextData);
}
