/* Stand-in for the Amazon DTB ads SDK (com.amazon.device.ads), which no registry serves: only the
 * members the project calls. It runs no auction: every bid request is answered at once with no bid. */
package com.amazon.device.ads;

import java.util.Arrays;
import java.util.List;

public class DTBAdRequest {
    private List<DTBAdSize> sizes;

    public void setSizes(DTBAdSize... sizes) {
        this.sizes = Arrays.asList(sizes);
    }

    public void loadAd(DTBAdCallback callback) {
        callback.onFailure(new AdError("No bid for " + sizes.size() + " ad sizes"));
    }
}
