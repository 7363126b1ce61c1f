/*
 * Stands in for the video player's servers: the player config service (pmt_service_url), the
 * media feed (MRSS), mediagen (renditions, captions, beacons, or an error code), the caption
 * sidecars (WebVTT and TTML) and the HLS playlists and segments the renditions point at. The
 * stand-in player decodes nothing, so segments are tiny MPEG-TS null packets.
 * Data: data/player.json (player config values) and the clips in data/catalog.json.
 */
package stubserver;

import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class PlayerServices {
    private static final int SEGMENT_SECONDS = 10;

    private final Catalog catalog;
    private final Map<String, Object> player;

    PlayerServices(StubServer server) {
        this.catalog = server.catalog;
        this.player = server.data("player.json");
        server.route("/player/config", this::config);
        server.route("/feeds/mrss", this::mrss);
        server.route("/mediagen", this::mediagen);
        server.route("/captions/", this::captions);
        server.route("/media/", this::media);
    }

    /** The episode or video that a content MGID names, null when none. */
    private Map<String, Object> playable(String mgid) {
        Map<String, Object> c = catalog.content(Catalog.idOfMgid(mgid));
        return c == null || Json.list(c.get("clips")).isEmpty() ? null : c;
    }

    /** GET /player/config?uri=<content MGID>: {"config": {feed, mediaGen, ads and beacon settings}} or an error slate. */
    private Res config(Req r) {
        Map<String, Object> c = playable(r.q("uri"));
        if (c == null) {
            return Res.json(Json.of("config", Json.of("errorSlateMessage", "This video is not available.",
                    "errorSlateURL", "/slates/site/not-found")));
        }
        if (Json.bool(c, "geoBlocked")) {
            return Res.json(Json.of("config", Json.of("errorSlateMessage", "This video is not available where you are.",
                    "errorSlateURL", "/slates/loc/blocked")));
        }
        Map<String, Object> config = Json.of();
        config.putAll(Json.obj(player.get("defaults")));
        config.putAll(Json.obj(player.get(Catalog.type(c))));
        config.put("feed", player.get("feed"));
        config.put("mediaGen", player.get("mediaGen"));
        config.put("overrideParams", Json.of("playlist_title", c.get("title"), "franchise", catalog.seriesTitle(c),
                "owner_org", Json.str(player, "owner", ""), "video_link", "{base}/watch/" + c.get("urlKey")));
        return Res.json(Json.of("config", config));
    }

    /** GET /feeds/mrss?uri=<content MGID>&ref&device&lang: the item's clips as a media RSS channel. */
    private Res mrss(Req r) {
        Map<String, Object> c = playable(r.q("uri"));
        if (c == null) return Res.notFound("feed " + r.q("uri"));
        String type = Catalog.type(c);
        String contentMgid = catalog.mgid(type, (String) c.get("id"));
        String link = "{base}/watch/" + c.get("urlKey");
        String image = "{base}/images/" + c.get("id") + ".png";
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n<channel>\n")
                .append(el("title", c.get("title"))).append(el("link", link))
                .append(el("description", c.get("description")))
                .append("<image url=\"").append(image).append("\"/>\n");
        for (Object o : Json.list(c.get("clips"))) {
            Map<String, Object> clip = Json.obj(o);
            String id = (String) clip.get("id");
            x.append("<item>\n").append(el("guid", catalog.mgid("clip", id)))
                    .append(el("title", clip.get("title"))).append(el("description", c.get("description")))
                    .append(el("link", link)).append("<image url=\"").append(image).append("\"/>\n")
                    .append("<media:group>\n")
                    .append("<media:content url=\"{base}/media/").append(id).append("/master.m3u8\" type=\"application/x-mpegURL\" medium=\"video\" duration=\"")
                    .append(clip.get("duration")).append("\"/>\n")
                    .append("<media:player url=\"").append(link).append("\"/>\n")
                    .append("<media:thumbnail src=\"").append(image).append("\"/>\n")
                    .append(el("media:title", clip.get("title"))).append(el("media:description", c.get("description")))
                    .append(el("media:rating", Json.str(c, "rating", "")))
                    .append(category("playlist_rep_title", c.get("title")))
                    .append(category("playlist_title", c.get("title")))
                    .append(category("playlist_type", type.equals("episode") ? "fullepisode" : "clip"))
                    .append(category("playlist_uri", contentMgid))
                    .append(category("video_title", clip.get("title")))
                    .append(category("display:seo", c.get("urlKey")))
                    .append(category("franchise", catalog.seriesTitle(c)))
                    .append(category("artist", catalog.seriesTitle(c)))
                    .append(category("content_type", type))
                    .append(category("mtvn_owner", Json.str(player, "owner", "")))
                    .append(category("reportable", "true"))
                    .append(category("seasonN", Json.num(c, "season", 0)))
                    .append(category("episodeN", Json.num(c, "episode", 0)));
            for (Object cue : Json.list(clip.get("cuePoints"))) x.append(category("ad_cue_point", cue));
            x.append("</media:group>\n</item>\n");
        }
        return Res.text("application/rss+xml", x.append("</channel>\n</rss>\n").toString());
    }

    /**
     * GET /mediagen?uri=<clip MGID>&device&lang&...: the clip's HLS rendition, captions and
     * beacons; auth_failed_tve when the item needs a TV provider and no media token came along.
     */
    private Res mediagen(Req r) {
        String clipId = Catalog.idOfMgid(r.q("uri"));
        Map<String, Object> clip = catalog.clip(clipId);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<package version=\"1.0\">\n<video>\n");
        if (clip == null) {
            x.append("<item code=\"not_found\">No clip for ").append(esc(r.q("uri"))).append("</item>\n");
        } else if (Json.bool(catalog.clipOwner(clipId), "authRequired") && r.cookie("tvemediatoken").isEmpty()) {
            x.append("<item code=\"auth_failed_tve\">Sign in with your TV provider to watch this.</item>\n");
        } else {
            long duration = Json.num(clip, "duration", 0);
            String beacon = "{base}/beacons/mediagen?clip=" + clipId + "&amp;ord={ord}&amp;ref={ref}&amp;event=";
            x.append("<item>\n")
                    .append("<rendition cdn=\"akamai\" duration=\"").append(duration)
                    .append("\" type=\"application/x-mpegURL\" rdcount=\"1\" rdminkbps=\"800\" rdmaxkbps=\"800\" rdminwidth=\"640\" rdmaxwidth=\"640\">")
                    .append("<src>{base}/media/").append(clipId).append("/master.m3u8</src></rendition>\n")
                    .append("<transcript>\n<typographic format=\"ttml\" src=\"{base}/captions/").append(clipId).append(".ttml\"/>\n")
                    .append("<typographic format=\"vtt\" src=\"{base}/captions/").append(clipId).append(".vtt\"/>\n</transcript>\n")
                    .append("<beacons>\n")
                    .append("<beacon elapsed=\"0\" startTime=\"0\" type=\"start\" method=\"GET\" url=\"").append(beacon).append("start\">")
                    .append("<prop name=\"clip\" value=\"").append(clipId).append("\"/></beacon>\n")
                    .append("<beacon elapsed=\"").append(duration / 2).append("\" startTime=\"").append(duration / 2)
                    .append("\" type=\"midpoint\" method=\"GET\" url=\"").append(beacon).append("midpoint\"/>\n")
                    .append("</beacons>\n</item>\n");
        }
        return Res.text("application/xml", x.append("</video>\n</package>\n").toString());
    }

    /** GET /captions/<clip id>.vtt or .ttml: the clip's captions. */
    private Res captions(Req r) {
        String file = r.path.substring(r.path.lastIndexOf('/') + 1);
        int dot = file.lastIndexOf('.');
        Map<String, Object> clip = dot < 0 ? null : catalog.clip(file.substring(0, dot));
        if (clip == null) return Res.notFound("captions " + file);
        List<Object> cues = Json.list(clip.get("captions"));
        StringBuilder x = new StringBuilder();
        if (file.endsWith(".vtt")) {
            x.append("WEBVTT\n");
            int n = 1;
            for (Object o : cues) {
                List<Object> cue = Json.list(o);
                x.append('\n').append(n++).append('\n').append(clock(cue.get(0))).append(" --> ").append(clock(cue.get(1)))
                        .append('\n').append(cue.get(2)).append('\n');
            }
            return Res.text("text/vtt", x.toString());
        }
        x.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<tt xmlns=\"http://www.w3.org/ns/ttml\" xmlns:tts=\"http://www.w3.org/ns/ttml#styling\" xml:lang=\"en\">\n")
                .append("<head>\n<styling><style xml:id=\"s1\" tts:color=\"white\" tts:backgroundColor=\"black\" tts:fontSize=\"100%\"/></styling>\n")
                .append("<layout><region xml:id=\"bottom\" tts:origin=\"10% 80%\" tts:extent=\"80% 15%\" tts:textAlign=\"center\"/></layout>\n")
                .append("</head>\n<body>\n<div>\n");
        for (Object o : cues) {
            List<Object> cue = Json.list(o);
            x.append("<p begin=\"").append(clock(cue.get(0))).append("\" end=\"").append(clock(cue.get(1)))
                    .append("\" region=\"bottom\" style=\"s1\">").append(esc(String.valueOf(cue.get(2)))).append("</p>\n");
        }
        return Res.text("application/ttml+xml", x.append("</div>\n</body>\n</tt>\n").toString());
    }

    /** GET /media/<clip id>/master.m3u8, index.m3u8 and segment<n>.ts: an HLS stream as long as the clip. */
    private Res media(Req r) {
        String[] parts = r.path.split("/");
        Map<String, Object> clip = parts.length == 4 ? catalog.clip(parts[2]) : null;
        if (clip == null) return Res.notFound(r.path);
        long duration = Json.num(clip, "duration", 0);
        long segments = (duration + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
        String file = parts[3];
        if (file.equals("master.m3u8")) {
            return Res.text("application/vnd.apple.mpegurl",
                    "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,FRAME-RATE=30.000\nindex.m3u8\n");
        }
        if (file.equals("index.m3u8")) {
            StringBuilder x = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (long i = 0; i < segments; i++) {
                x.append("#EXTINF:").append(Math.min(SEGMENT_SECONDS, duration - i * SEGMENT_SECONDS)).append(".0,\nsegment").append(i).append(".ts\n");
            }
            return Res.text("application/vnd.apple.mpegurl", x.append("#EXT-X-ENDLIST\n").toString());
        }
        // Every segment number below the count gets the same single 188-byte packet, whatever
        // length its EXTINF line declares. A real HLS segment carries media of that length. For a
        // 25-second clip, segment0.ts to segment2.ts are identical, and segment3.ts is not found.
        if (file.matches("segment\\d+\\.ts") && Long.parseLong(file.replaceAll("\\D", "")) < segments) {
            byte[] ts = new byte[188];
            java.util.Arrays.fill(ts, (byte) 0xFF);
            ts[0] = 0x47;
            ts[1] = 0x1F;
            ts[3] = 0x10;
            return Res.bytes("video/mp2t", ts);
        }
        return Res.notFound(r.path);
    }

    private static String clock(Object seconds) {
        double s = ((Number) seconds).doubleValue();
        long ms = Math.round(s * 1000);
        return String.format("%02d:%02d:%02d.%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    private static String el(String name, Object text) {
        return "<" + name + ">" + esc(String.valueOf(text == null ? "" : text)) + "</" + name + ">\n";
    }

    private static String category(String scheme, Object value) {
        return "<media:category scheme=\"urn:mtvn:" + scheme + "\">" + esc(String.valueOf(value)) + "</media:category>\n";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
