/* Stand-in for the Adobe Primetime media heartbeat SDK (com.adobe.primetime.va), which no registry
 * serves: only the members the project calls. Each tracked call (session start and end, play, pause,
 * complete, and the events: chapters, ad breaks, ads, seeks, buffering) is posted as one JSON object
 * to config.trackingServer + "/" + its name (sessionStart, sessionEnd, play, pause, complete, or the
 * event's name with a lower-case initial, e.g. chapterStart). The object holds the session's id (a new
 * one at each session start), the delegate's playhead, the media, ad or chapter object and the context
 * data the app gave, and at session start the config's channel, player name, OVP and app version. The
 * tracking server is taken as the app builds it, scheme included. The posts go out in call order from
 * one background thread; a failed one is logged and dropped. Without a config nothing is sent. */
package com.adobe.primetime.va.simple;

import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaHeartbeat {

    public interface MediaHeartbeatDelegate {
        Double getCurrentPlaybackTime();

        MediaObject getQoSObject();
    }

    public enum Event {
        ChapterStart, ChapterComplete, ChapterSkip, SeekStart, SeekComplete, BufferStart, BufferComplete,
        AdStart, AdComplete, AdBreakStart, AdBreakComplete
    }

    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "MediaHeartbeat");
        thread.setDaemon(true);
        return thread;
    });

    private final MediaHeartbeatDelegate delegate;
    private final MediaHeartbeatConfig config;
    private String sessionId;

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
        sessionId = UUID.randomUUID().toString();
        final Map<String, Object> fields = fields(mediaInfo, contextData);
        if (config != null) {
            fields.put("channel", config.channel);
            fields.put("playerName", config.playerName);
            fields.put("ovp", config.ovp);
            fields.put("appVersion", config.appVersion);
        }
        send("sessionStart", fields);
    }

    public synchronized void trackSessionEnd() {
        send("sessionEnd", fields(null, null));
        sessionId = null;
    }

    public synchronized void trackPlay() {
        send("play", fields(null, null));
    }

    public synchronized void trackPause() {
        send("pause", fields(null, null));
    }

    public synchronized void trackComplete() {
        send("complete", fields(null, null));
    }

    public synchronized void trackEvent(Event event, MediaObject info, Map<String, String> contextData) {
        final String name = event.name();
        send(Character.toLowerCase(name.charAt(0)) + name.substring(1), fields(info, contextData));
    }

    private Map<String, Object> fields(MediaObject info, Map<String, String> contextData) {
        final Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("session", sessionId);
        fields.put("playhead", delegate.getCurrentPlaybackTime());
        fields.put("info", info == null ? null : info.values);
        fields.put("contextData", contextData);
        return fields;
    }

    private void send(String call, Map<String, Object> fields) {
        if (config == null) {
            return;
        }
        final String url = config.trackingServer + "/" + call;
        final byte[] body = new JSONObject(fields).toString().getBytes(StandardCharsets.UTF_8);
        SENDER.execute(() -> post(url, body));
    }

    private static void post(String url, byte[] body) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Log.w("MediaHeartbeat", "heartbeat not sent to " + url, e);
        }
    }
}
