/* Stand-in for the comScore analytics SDK at its 5.x API (com.comscore), which no registry serves (the
 * served 6.x has another API): only the members the project calls. It measures and sends nothing. */
package com.comscore.streaming;

import java.util.HashMap;

public class StreamingTag {
    private HashMap<String, String> currentPart;
    private boolean playing;

    public synchronized void playVideoContentPart(HashMap<String, String> metadata, ContentType contentType) {
        currentPart = metadata;
        playing = true;
    }

    public synchronized void playVideoAdvertisement(HashMap<String, String> metadata, AdType adType) {
        currentPart = metadata;
        playing = true;
    }

    public synchronized void stop() {
        playing = false;
    }
}
