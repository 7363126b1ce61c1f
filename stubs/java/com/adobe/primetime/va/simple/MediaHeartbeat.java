/* Stand-in for the Adobe Primetime media heartbeat SDK (com.adobe.primetime.va), which no registry
 * serves: only the members the project calls. It keeps the session state and sends nothing. */
package com.adobe.primetime.va.simple;

import java.util.Map;

public class MediaHeartbeat {

    public interface MediaHeartbeatDelegate {
        Double getCurrentPlaybackTime();

        MediaObject getQoSObject();
    }

    public enum Event {
        ChapterStart, ChapterComplete, ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete,
        AdStart, AdComplete, AdBreakStart, AdBreakComplete
    }

    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;
    private boolean inSession;
    private boolean playing;
    private Event lastEvent;

    public MediaHeartbeat(MediaHeartbeatDelegate delegate, MediaHeartbeatConfig config) {
        this.delegate = delegate;
        this.config = config;
    }

    public static MediaObject createMediaObject(String name, String mediaId, Double length, String streamType) {
        return create("name", name, "id", mediaId, "length", length, "streamType", streamType);
    }

    public static MediaObject createAdObject(String name, String adId, Long position, Double length) {
        return create("name", name, "id", adId, "position", position, "length", length);
    }

    public static MediaObject createAdBreakObject(String name, Long position, Double startTime) {
        return create("name", name, "position", position, "startTime", startTime);
    }

    public static MediaObject createChapterObject(String name, Long position, Double length, Double startTime) {
        return create("name", name, "position", position, "length", length, "startTime", startTime);
    }

    private static MediaObject create(Object... keysAndValues) {
        final MediaObject mediaObject = new MediaObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            mediaObject.setValue((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return mediaObject;
    }

    public synchronized void trackSessionStart(MediaObject mediaInfo, Map<String, String> contextData) {
        inSession = true;
    }

    public synchronized void trackSessionEnd() {
        inSession = false;
        playing = false;
    }

    public synchronized void trackPlay() {
        playing = inSession;
    }

    public synchronized void trackPause() {
        playing = false;
    }

    public synchronized void trackComplete() {
        playing = false;
    }

    public synchronized void trackEvent(Event event, MediaObject info, Map<String, String> contextData) {
        lastEvent = event;
    }
}
