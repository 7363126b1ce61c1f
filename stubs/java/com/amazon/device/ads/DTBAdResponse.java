/* Stand-in for the Amazon DTB ads SDK (com.amazon.device.ads), which no registry serves: only the
 * members the project calls. It runs no auction: every bid request is answered at once with no bid. */
package com.amazon.device.ads;

import java.util.Map;

public class DTBAdResponse {
    final Map<String, String> customParams;

    DTBAdResponse(Map<String, String> customParams) {
        this.customParams = customParams;
    }
}
