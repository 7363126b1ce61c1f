// Stand-in for ExoPlayer 2's HlsMediaSource (not served at the 2.4 API this code calls); see
// README, "Stand-ins". It reads the playlists, not the media segments.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.AdaptiveMediaSourceEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An HLS stream. The master playlist's #EXT-X-STREAM-INF entries become the video tracks
 * (BANDWIDTH, RESOLUTION, FRAME-RATE, CODECS), its CLOSED-CAPTIONS media a CEA-608 text track; a
 * media playlist given directly is one video track of unknown format. The selected rendition's
 * media playlist gives the duration: the sum of its #EXTINF, or live without #EXT-X-ENDLIST.
 */
public final class HlsMediaSource implements MediaSource {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    private static final Pattern SEGMENT_DURATION = Pattern.compile("#EXTINF:([0-9.]+)");

    private final Uri manifestUri;
    private final DataSource.Factory dataSourceFactory;
    private final Handler eventHandler;
    private final AdaptiveMediaSourceEventListener eventListener;
    private final Map<Format, Uri> renditionUris = new IdentityHashMap<>();
    private final Map<Uri, String> playlists = new HashMap<>();

    public HlsMediaSource(Uri manifestUri, DataSource.Factory dataSourceFactory, Handler eventHandler,
                          AdaptiveMediaSourceEventListener eventListener) {
        this.manifestUri = manifestUri;
        this.dataSourceFactory = dataSourceFactory;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public TrackGroupArray loadTracks() throws IOException {
        String manifest = load(manifestUri, null);
        List<Format> renditions = new ArrayList<>();
        List<Format> captions = new ArrayList<>();
        if (manifest.contains("#EXTINF")) {
            Format format = new Format(MimeTypes.VIDEO_H264, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE);
            renditionUris.put(format, manifestUri);
            playlists.put(manifestUri, manifest);
            renditions.add(format);
        }
        String[] lines = manifest.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.startsWith("#EXT-X-STREAM-INF:")) {
                Map<String, String> attributes = attributes(line);
                String codecs = attributes.get("CODECS");
                String[] resolution = attributes.containsKey("RESOLUTION") ? attributes.get("RESOLUTION").split("x") : null;
                Format format = new Format(codecs == null || codecs.contains("avc1") ? MimeTypes.VIDEO_H264 : MimeTypes.VIDEO_UNKNOWN,
                        attributes.containsKey("BANDWIDTH") ? Integer.parseInt(attributes.get("BANDWIDTH")) : Format.NO_VALUE,
                        resolution != null ? Integer.parseInt(resolution[0]) : Format.NO_VALUE,
                        resolution != null ? Integer.parseInt(resolution[1]) : Format.NO_VALUE,
                        attributes.containsKey("FRAME-RATE") ? Float.parseFloat(attributes.get("FRAME-RATE")) : Format.NO_VALUE);
                while (++i < lines.length && (lines[i].trim().isEmpty() || lines[i].trim().startsWith("#"))) { }
                if (i < lines.length) {
                    renditionUris.put(format, resolve(lines[i].trim()));
                    renditions.add(format);
                }
            } else if (line.startsWith("#EXT-X-MEDIA:") && "CLOSED-CAPTIONS".equals(attributes(line).get("TYPE"))) {
                captions.add(new Format(MimeTypes.APPLICATION_CEA608, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE));
            }
        }
        if (renditions.isEmpty()) throw new IOException("No renditions in the playlist at " + manifestUri);
        List<TrackGroup> groups = new ArrayList<>();
        groups.add(new TrackGroup(renditions.toArray(new Format[0])));
        if (!captions.isEmpty()) groups.add(new TrackGroup(captions.toArray(new Format[0])));
        return new TrackGroupArray(groups.toArray(new TrackGroup[0]));
    }

    @Override
    public long loadDurationMs(Format selectedVideoFormat) throws IOException {
        Uri uri = renditionUris.get(selectedVideoFormat);
        if (uri == null) throw new IOException("No rendition selected from " + manifestUri);
        // A playlist is read at most once and then kept, so a live playlist is never refreshed
        // here, unlike ExoPlayer, which reloads it as it grows.
        String playlist = playlists.containsKey(uri) ? playlists.get(uri) : load(uri, selectedVideoFormat);
        // The stub posts this once, when the playlist is read, with reason 0 and media time 0;
        // ExoPlayer reports it when samples of a new format reach the player.
        eventHandler.post(() -> eventListener.onDownstreamFormatChanged(C.TRACK_TYPE_VIDEO, selectedVideoFormat, 0, null, 0));
        if (!playlist.contains("#EXT-X-ENDLIST")) return -1;
        double seconds = 0;
        Matcher m = SEGMENT_DURATION.matcher(playlist);
        while (m.find()) seconds += Double.parseDouble(m.group(1));
        return Math.round(seconds * 1000);
    }

    private String load(Uri uri, Format format) throws IOException {
        DataSpec dataSpec = new DataSpec(uri);
        int trackType = format == null ? C.TRACK_TYPE_UNKNOWN : C.TRACK_TYPE_VIDEO;
        long start = SystemClock.elapsedRealtime();
        eventHandler.post(() -> eventListener.onLoadStarted(dataSpec, C.DATA_TYPE_MANIFEST, trackType, format, 0, null, -1, -1, start));
        try {
            byte[] data = dataSourceFactory.createDataSource().read(dataSpec);
            long end = SystemClock.elapsedRealtime();
            eventHandler.post(() -> eventListener.onLoadCompleted(dataSpec, C.DATA_TYPE_MANIFEST, trackType, format, 0, null, -1, -1, end, end - start, data.length));
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            long end = SystemClock.elapsedRealtime();
            eventHandler.post(() -> eventListener.onLoadError(dataSpec, C.DATA_TYPE_MANIFEST, trackType, format, 0, null, -1, -1, end, end - start, 0, e, false));
            throw e;
        }
    }

    private Uri resolve(String reference) {
        return Uri.parse(URI.create(manifestUri.toString()).resolve(reference).toString());
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> attributes = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) attributes.put(m.group(1), m.group(2).replace("\"", ""));
        return attributes;
    }
}
