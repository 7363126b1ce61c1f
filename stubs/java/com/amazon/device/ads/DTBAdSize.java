/* Stand-in for the Amazon DTB ads SDK (com.amazon.device.ads), which no registry serves: only the
 * members the project calls. It runs no auction: every bid request is answered at once with no bid. */
package com.amazon.device.ads;

public class DTBAdSize {
    final int width;
    final int height;
    final String slotUuid;

    DTBAdSize(int width, int height, String slotUuid) {
        this.width = width;
        this.height = height;
        this.slotUuid = slotUuid;
    }

    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int width, int height, String slotUuid) {
            super(width, height, slotUuid);
        }
    }
}
