/*
 * Stand-in server data: the catalog behind the content API and the player services (shows,
 * categories, episodes, videos and games with their clips and captions), read from
 * data/catalog.json, with the lookups both servers answer from.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalog {
    final Map<String, Object> root;
    final String mgidDomain;
    final List<Map<String, Object>> properties = new ArrayList<>();
    final List<Map<String, Object>> content = new ArrayList<>();
    private final Map<String, Map<String, Object>> byKey = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> clips = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> clipOwner = new LinkedHashMap<>();

    Catalog(Map<String, Object> root) {
        this.root = root;
        mgidDomain = Json.str(root, "mgidDomain", "blue.localhost");
        for (Object o : Json.list(root.get("properties"))) {
            Map<String, Object> p = Json.obj(o);
            properties.add(p);
            byKey.put("property:" + p.get("urlKey"), p);
        }
        for (Object o : Json.list(root.get("content"))) {
            Map<String, Object> c = Json.obj(o);
            content.add(c);
            byKey.put("id:" + c.get("id"), c);
            byKey.put("urlKey:" + c.get("urlKey"), c);
            for (Object k : Json.list(c.get("clips"))) {
                Map<String, Object> clip = Json.obj(k);
                clips.put((String) clip.get("id"), clip);
                clipOwner.put((String) clip.get("id"), c);
            }
        }
        content.sort(Comparator.comparing((Map<String, Object> c) -> Json.str(c, "date", "")).reversed());
    }

    Map<String, Object> property(String urlKey) {
        return byKey.get("property:" + urlKey);
    }

    /** Content by id or urlKey, null when unknown. */
    Map<String, Object> content(String idOrUrlKey) {
        Map<String, Object> c = byKey.get("id:" + idOrUrlKey);
        return c != null ? c : byKey.get("urlKey:" + idOrUrlKey);
    }

    Map<String, Object> clip(String id) {
        return clips.get(id);
    }

    Map<String, Object> clipOwner(String clipId) {
        return clipOwner.get(clipId);
    }

    /** mgid:arc:<type>:<domain>:<id>, the form the player parses; the id is the last field. */
    String mgid(String type, String id) {
        return "mgid:arc:" + type + ":" + mgidDomain + ":" + id;
    }

    static String idOfMgid(String mgid) {
        return mgid.substring(mgid.lastIndexOf(':') + 1);
    }

    static String type(Map<String, Object> c) {
        return Json.str(c, "type", "");
    }

    /** The content's key for the collection "types" filter: episode-auth, episode-noauth, video or game. */
    static String typeKey(Map<String, Object> c) {
        String t = type(c);
        return t.equals("episode") ? (Json.bool(c, "authRequired") ? "episode-auth" : "episode-noauth") : t;
    }

    /** Seconds of playback: the sum of the clips. */
    static long duration(Map<String, Object> c) {
        long s = 0;
        for (Object k : Json.list(c.get("clips"))) s += Json.num(Json.obj(k), "duration", 0);
        return s;
    }

    static String timecode(long seconds) {
        return seconds <= 0 ? "" : String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    String seriesTitle(Map<String, Object> c) {
        Map<String, Object> p = property(Json.str(c, "series", ""));
        return p == null ? "" : Json.str(p, "title", "");
    }

    /** Adds the colour of each show and content item to the image colours, under its urlKey or id. */
    void addImageColors(Map<String, String> colors) {
        for (Map<String, Object> p : properties) colors.put((String) p.get("urlKey"), Json.str(p, "color", "#808080"));
        for (Map<String, Object> c : content) colors.put((String) c.get("id"), Json.str(c, "color", "#808080"));
    }
}
