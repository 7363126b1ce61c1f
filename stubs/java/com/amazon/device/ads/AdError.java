/* Stand-in for the Amazon DTB ads SDK (com.amazon.device.ads), which no registry serves: only the
 * members the project calls. It runs no auction: every bid request is answered at once with no bid. */
package com.amazon.device.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
