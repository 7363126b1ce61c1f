/*
 * Stands in for the app's content API (the olmec REST client, NickApi): geo lookup, app config,
 * show selection, property items (featured content of a show, a category, the lobby, the games
 * and episodes hubs), content collections by show, category, type, pattern and page, search by
 * term, video and game by id or urlKey, settings and legal articles, the privacy-update notice
 * and the call-to-action texts, and the web pages that items and shows link to. Data: data/api.json (geo, configs, articles) and data/catalog.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Handler;
import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

/**
 * Serves the content API under /api/ and the pages at /watch/ and /shows/. The constructor fills a
 * table from request path to handler, and handle() picks one by exact path or else by prefix.
 * Every handler answers from the shared Catalog, from api.json, or from both, and returns JSON or
 * 404 through Res.
 */
final class ContentApi {
    /** Aspect ratios every image is offered in, as width:height with a width of 640. */
    private static final String[] RATIOS = {"16:9", "4:3", "1:1", "89:27", "58:27"};

    private final StubServer server;
    private final Catalog catalog;
    private final Map<String, Object> api;
    private final Map<String, Object> geo;
    /**
     * Articles from api.json, keyed by their id. Used by article(), articleList() and notice().
     */
    private final Map<String, Map<String, Object>> articles = new LinkedHashMap<>();
    /** Path under /api/ -> handler, built from the paths the served configs name. */
    private final Map<String, Handler> paths = new HashMap<>();
    /**
     * Keys of paths that end in '/' and are matched as prefixes. handle() tries them in the order
     * they were added, and only when the exact lookup fails.
     */
    private final List<String> prefixPaths = new ArrayList<>();

    /**
     * server.catalog must already be set, because it is read here. The routes are registered last,
     * after both tables are full.
     */
    ContentApi(StubServer server) {
        this.server = server;
        this.catalog = server.catalog;
        api = server.data("api.json");
        geo = Json.obj(api.get("geo"));
        for (Object o : Json.list(api.get("articles"))) articles.put((String) Json.obj(o).get("id"), Json.obj(o));
        paths.put("intl-geo-info", this::geo);
        // The app-config path comes from api.json and defaults to v2/app-config. Whatever it is,
        // it must match the path that the served configs point the app at.
        paths.put(Json.str(api, "configPath", "v2/app-config"), this::config);
        paths.put("v2/article", r -> article(r.q("id")));
        paths.put("v2/editorial-content-collection/settings", r -> articleList("settingsArticles"));
        paths.put("v2/editorial-content-collection/privacy", r -> articleList("privacyArticles"));
        paths.put("v2/notice/date", r -> notice(true));
        paths.put("v2/notice/message", r -> notice(false));
        paths.put("v2/cta-texts", r -> Res.json(api.get("ctaTexts")));
        prefixPaths.add("v2/legal/");
        // The id is the last path segment, so v2/legal/terms looks up the article "terms".
        paths.put("v2/legal/", r -> article(r.path.substring(r.path.lastIndexOf('/') + 1)));
        // Every app config adds its own paths. A config with no value for a key registers that
        // handler under "-". Later puts for "-" overwrite earlier ones, and configs that share a
        // path leave the last handler in place.
        for (Object o : Json.obj(api.get("configs")).values()) {
            Map<String, Object> p = Json.obj(o);
            paths.put(Json.str(p, "videoUrlPath", "-"), r -> byId(r, "video"));
            paths.put(Json.str(p, "gameUrlPath", "-"), r -> byId(r, "game"));
            paths.put(Json.str(p, "contentCollectionUrlPath", "-"), this::collection);
            paths.put(Json.str(p, "contentCollectionSearchUrlPath", "-"), this::search);
            paths.put(Json.str(p, "propertySelectionUrlPath", "-"), this::selection);
            paths.put(Json.str(p, "propertyCarouselSeasonsUrlPath", "-"), this::selection);
            paths.put(Json.str(p, "gamesPropertyItemsUrlPath", "-"), r -> hub("games"));
            paths.put(Json.str(p, "episodesPropertyItemsUrlPath", "-"), r -> hub("episodes"));
            paths.put(Json.str(p, "lobbyFeaturedAreaUrlPath", "-"), this::lobby);
            // The trailing '/' makes this a prefix entry. The lambda captures this config's string
            // and takes what follows its first occurrence in the path. For example, with items
            // "v2/items/", the request /api/v2/items/spongebob gives "spongebob".
            String items = Json.str(p, "propertyItemsUrlPath", "-") + "/";
            prefixPaths.add(items);
            paths.put(items, r -> propertyItems(r.path.substring(r.path.indexOf(items) + items.length())));
        }
        server.route("/api/", this::handle);
        // Catalog.content tries the segment as an id first, then as a urlKey. An unknown key
        // reaches page() as null.
        server.route("/watch/", r -> page(catalog.content(r.path.substring("/watch/".length()))));
        server.route("/shows/", r -> page(catalog.property(r.path.substring("/shows/".length()))));
    }

    /** GET /watch/<urlKey> and /shows/<urlKey>: the web page that an item's or a show's link names. */
    private static Res page(Map<String, Object> e) {
        // An unknown item or show answers 404 instead of an empty page.
        if (e == null) return Res.notFound("page");
        // The title is cast to String and passed through PlayerServices.esc before it is put into
        // the HTML.
        String title = PlayerServices.esc((String) e.get("title"));
        return Res.text("text/html", "<!DOCTYPE html>\n<html><head><title>" + title + "</title></head><body><h1>" + title
                + "</h1><p>" + PlayerServices.esc(Json.str(e, "description", "")) + "</p></body></html>\n");
    }

    private Res handle(Req r) throws Exception {
        String rest = r.path.substring("/api/".length());
        // Exact match first. For example, "v2/legal/privacy" is not a key, so the prefix loop
        // below finds "v2/legal/".
        Handler h = paths.get(rest);
        // Once h is set, the condition fails for the rest of the loop, so the first matching
        // prefix wins.
        for (String p : prefixPaths) if (h == null && rest.startsWith(p)) h = paths.get(p);
        return h == null ? Res.notFound(r.path) : h.handle(r);
    }

    /** GET intl-geo-info?urlKey=language-mapping&language=<bcp47>: where the caller is, and its language. */
    private Res geo(Req r) {
        List<Object> languages = Json.list(geo.get("languages"));
        // Keeps only the lowercase primary subtag, so "en-US" and "pt_BR" become "en" and "pt".
        String lang = r.q("language").toLowerCase(Locale.ROOT).split("[-_]")[0];
        // An empty or unlisted language falls back to the first language in api.json, or to "en"
        // if that list is empty.
        if (!languages.contains(lang)) lang = languages.isEmpty() ? "en" : (String) languages.get(0);
        return Res.json(Json.of("countryCode", country(), "zipCode", geo.get("zipCode"), "languageCode", lang));
    }

    private String country() {
        // The system property stubserver.country overrides the country code in api.json. With
        // neither set, the code is "US".
        return System.getProperty("stubserver.country", Json.str(geo, "countryCode", "US"));
    }

    /** GET <configPath>?urlKey=<key>: {"parameters": {...}} of that app config. */
    private Res config(Req r) {
        // The urlKey chooses one entry of "configs". An unknown key answers 404 and names the key.
        Object params = Json.obj(api.get("configs")).get(r.q("urlKey"));
        return params == null ? Res.notFound("config " + r.q("urlKey")) : Res.json(Json.of("parameters", params));
    }

    /** GET <videoUrlPath|gameUrlPath>?id=<id> (or ?urlKey=): one content node. */
    private Res byId(Req r, String type) {
        // The id parameter wins whenever it is present, even if it is empty. Only otherwise is
        // urlKey used.
        Map<String, Object> c = catalog.content(r.query.containsKey("id") ? r.q("id") : r.q("urlKey"));
        // A game lookup accepts only games, while a video lookup also accepts episodes. Any other
        // type answers 404, the same as an unknown key.
        if (c == null || !Catalog.type(c).equals(type) && !(type.equals("video") && Catalog.type(c).equals("episode"))) {
            return Res.notFound(type + " " + r.rawQuery);
        }
        return Res.json(contentNode(c));
    }

    /**
     * GET <contentCollectionUrlPath>?series&categoryTags&types&pattern&excludeIds&start&rows&orderBy:
     * the matching items, ordered, interleaved by the type pattern, one page of them.
     */
    private Res collection(Req r) {
        // The result comes back newest first, because Catalog sorts its content by date
        // descending.
        List<Map<String, Object>> items = select(r.q("series"), r.q("categoryTags"), r.q("types"), r.q("excludeIds"));
        // Any orderBy that ends in "Asc" reverses the list to oldest first. Every other value
        // keeps newest first.
        if (r.q("orderBy").endsWith("Asc")) java.util.Collections.reverse(items);
        items = interleave(items, r.q("pattern"));
        // A missing or non-numeric start becomes 0, and rows defaults to 30. Negatives are clamped
        // to 0.
        int start = Math.max(0, parseInt(r.q("start"), 0));
        int rows = Math.max(0, parseInt(r.q("rows"), 30));
        List<Object> results = new ArrayList<>();
        // Worked example: with 45 items, start 30 and rows 30 copy items 30 to 44. moreItems is
        // false because 60 is not below 45. totalCount counts the whole filtered list, not the
        // page.
        for (int i = start; i < Math.min(items.size(), start + rows); i++) results.add(contentNode(items.get(i)));
        return Res.json(Json.of(
                "meta", Json.of("start", start, "rows", rows, "totalCount", items.size(),
                        "moreItems", start + rows < items.size(), "status", "OK"),
                "results", results));
    }

    /** Catalog items (newest first) of a show, a category and the listed types, less the excluded ids. */
    private List<Map<String, Object>> select(String series, String categories, String types, String excludeIds) {
        // An empty parameter gives an empty list, and an empty list disables that filter.
        List<String> typeList = split(types), categoryList = split(categories), excluded = split(excludeIds);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : catalog.content) {
            if (!series.isEmpty() && !series.equals(c.get("series"))) continue;
            // An item passes if it shares at least one tag with the requested categories.
            if (!categoryList.isEmpty() && Json.list(c.get("categoryTags")).stream().noneMatch(categoryList::contains)) continue;
            // A type can be given as the plain type ("episode") or as the auth-specific key
            // ("episode-auth").
            if (!typeList.isEmpty() && !typeList.contains(Catalog.typeKey(c)) && !typeList.contains(Catalog.type(c))) continue;
            if (excluded.contains(c.get("id"))) continue;
            out.add(c);
        }
        return out;
    }

    /** Orders items by a repeating type pattern ("episode-noauth,video,game"), skipping types that ran out. */
    private static List<Map<String, Object>> interleave(List<Map<String, Object>> items, String pattern) {
        // Each pass takes the first remaining item for each slot in turn, so order within one type
        // is kept. For example, "video,game" with [v1, v2, g1] gives [v1, g1, v2]. A pass that
        // takes nothing ends the loop, so items whose type no slot names are left out of the
        // result.
        List<String> slots = split(pattern);
        if (slots.isEmpty()) return items;
        List<Map<String, Object>> left = new ArrayList<>(items), out = new ArrayList<>();
        boolean progress = true;
        while (!left.isEmpty() && progress) {
            progress = false;
            for (String slot : slots) {
                for (Map<String, Object> c : left) {
                    if (slot.equals(Catalog.typeKey(c)) || slot.equals(Catalog.type(c))) {
                        out.add(c);
                        // Breaking right after the removal stops this for-each before it advances
                        // over the list it just changed, which would throw
                        // ConcurrentModificationException.
                        left.remove(c);
                        progress = true;
                        break;
                    }
                }
            }
        }
        return out;
    }

    /**
     * GET <contentCollectionSearchUrlPath>?q&types&page&pageSize: items whose title, description or
     * show matches the term, in the search API's own item form (ids of episodes and videos as MGIDs).
     */
    private Res search(Req r) {
        // An empty term matches every item, since every string contains "".
        String term = r.q("q").toLowerCase(Locale.ROOT);
        List<String> types = new ArrayList<>();
        // The search type "playlist" is matched against catalog items of type "episode".
        for (String t : split(r.q("types"))) types.add(t.equals("playlist") ? "episode" : t);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> c : catalog.content) {
            String text = (c.get("title") + " " + c.get("description") + " " + catalog.seriesTitle(c)).toLowerCase(Locale.ROOT);
            if (text.contains(term) && (types.isEmpty() || types.contains(Catalog.type(c)))) hits.add(c);
        }
        // Pages are 1-based and both values are at least 1. For example, page 2 with pageSize 30
        // covers hits 30 to 59.
        int page = Math.max(1, parseInt(r.q("page"), 1));
        int size = Math.max(1, parseInt(r.q("pageSize"), 30));
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
            Map<String, Object> c = hits.get(i);
            String type = Catalog.type(c);
            // Games keep their bare id. Episodes and videos get an MGID such as
            // mgid:arc:episode:<mgidDomain>:<id>, from which Catalog.idOfMgid recovers the id.
            items.add(Json.of(
                    "id", type.equals("game") ? c.get("id") : catalog.mgid(type, (String) c.get("id")),
                    "entityType", type,
                    "urlKey", c.get("urlKey"),
                    "seriesUrlKey", Json.str(c, "series", ""),
                    "parentEntity", Json.of("title", catalog.seriesTitle(c)),
                    "title", c.get("title"),
                    "description", Json.str(c, "description", ""),
                    "duration", Json.of("timecode", Catalog.timecode(Catalog.duration(c))),
                    "contentRating", Json.str(c, "rating", ""),
                    "images", assets((String) c.get("id")),
                    "authRequired", Json.bool(c, "authRequired"),
                    "season", season(c),
                    "episodeNumber", Json.num(c, "episode", 0),
                    "url", "{base}/watch/" + c.get("urlKey"),
                    "language", "en"));
        }
        return Res.json(Json.of(
                "data", Json.of("items", items),
                "status", Json.of("text", "OK"),
                "metadata", Json.of("pagination", Json.of("page", page, "pageSize", size, "totalItems", hits.size()))));
    }

    /** GET <propertySelectionUrlPath>?urlKey=: the shows and categories, or 403 where the app is not offered. */
    private Res selection(Req r) {
        // An empty supportedCountries list allows every caller. Otherwise the locale parameter, or
        // country() when that is empty, must be on the list.
        List<Object> supported = Json.list(geo.get("supportedCountries"));
        if (!supported.isEmpty() && !supported.contains(r.q("locale").isEmpty() ? country() : r.q("locale"))) {
            return Res.json(403, Json.of("error", "country not supported"));
        }
        List<Object> promos = new ArrayList<>();
        // Shows and categories appear in their order in catalog.json.
        for (Map<String, Object> p : catalog.properties) promos.add(propertyNode(p));
        return Res.json(Json.of("zones", List.of(Json.of("promos", promos))));
    }

    /** GET <propertyItemsUrlPath>/<urlKey>: the featured items of a show or category, with its theme. */
    private Res propertyItems(String urlKey) {
        Map<String, Object> p = catalog.property(urlKey);
        if (p == null) return Res.notFound("property " + urlKey);
        List<Map<String, Object>> items = new ArrayList<>();
        // Featured ids that are not in the catalog give null entries, which itemsNode skips. A
        // featured list made only of unknown ids is still not empty, so it answers with no promos
        // instead of using the fallback below.
        for (Object id : Json.list(p.get("featured"))) items.add(catalog.content((String) id));
        if (items.isEmpty()) {
            // Without a featured list, a category property selects items by tag and any other
            // property selects by series. All types are included, newest first.
            boolean category = "categoryTag".equals(p.get("type"));
            items = select(category ? "" : urlKey, category ? urlKey : "", "", "");
        }
        return Res.json(itemsNode(Json.str(p, "templateType", "Featured3"), items, theme(p)));
    }

    /** GET <games|episodes>PropertyItemsUrlPath: the featured items of a hub. */
    private Res hub(String name) {
        Map<String, Object> hub = Json.obj(Json.obj(catalog.root.get("hubs")).get(name));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object id : Json.list(hub.get("items"))) items.add(catalog.content((String) id));
        // A hub with no item list falls back to the catalog items of its listed types, which are
        // joined into the same comma list that select() takes.
        if (items.isEmpty()) items = select("", "", String.join(",", Json.list(hub.get("types")).toArray(new String[0])), "");
        return Res.json(itemsNode(Json.str(hub, "templateType", "Featured3"), items, Json.of()));
    }

    /** GET <lobbyFeaturedAreaUrlPath>?urlKey=<lobby urlKey>: the lobby's featured items. */
    private Res lobby(Req r) {
        Map<String, Object> hub = Json.obj(Json.obj(catalog.root.get("hubs")).get("lobby"));
        // An empty urlKey is accepted. Only a different, non-empty one answers 404.
        if (!r.q("urlKey").isEmpty() && !r.q("urlKey").equals(hub.get("urlKey"))) return Res.notFound("lobby " + r.q("urlKey"));
        return hub("lobby");
    }

    private Map<String, Object> itemsNode(String template, List<Map<String, Object>> items, Map<String, Object> theme) {
        List<Object> promos = new ArrayList<>();
        // Null entries from unknown ids are dropped here, so promos can be shorter than items.
        for (Map<String, Object> c : items) if (c != null) promos.add(contentNode(c));
        return Json.of("templateType", template, "zones", List.of(Json.of("promos", promos)), "theme", theme,
                "parameters", Json.of("orderBy", "MinDpStartDateDesc"));
    }

    /** GET v2/article?id= and v2/legal/<id>: an article's blocks. */
    private Res article(String id) {
        Map<String, Object> a = articles.get(id);
        if (a == null) return Res.notFound("article " + id);
        return Res.json(Json.of("id", id, "title", a.get("title"), "description", Json.str(a, "description", ""),
                "articleBlocks", a.get("blocks")));
    }

    /** GET v2/editorial-content-collection/<settings|privacy>: the collection's articles. */
    private Res articleList(String key) {
        List<Object> promos = new ArrayList<>();
        for (Object id : Json.list(api.get(key))) {
            Map<String, Object> a = articles.get(id);
            // Each promo gives only the id, urlKey and title. The full article is fetched through
            // article().
            promos.add(Json.of("id", id, "urlKey", a.get("urlKey"), "title", a.get("title")));
        }
        return Res.json(Json.of("zones", List.of(Json.of("promos", promos))));
    }

    /** GET v2/notice/date and v2/notice/message: the latest privacy-update notice. */
    private Res notice(boolean date) {
        // api.json's "notice" names the article id. The date request returns only that article's
        // date, under "description".
        Map<String, Object> a = articles.get(Json.str(api, "notice", ""));
        if (a == null) return Res.notFound("notice");
        return Res.json(date ? Json.of("description", a.get("date"))
                : Json.of("description", a.get("description"), "articleBlocks", a.get("blocks")));
    }

    /** A content item as the content API gives it. */
    Map<String, Object> contentNode(Map<String, Object> c) {
        String id = (String) c.get("id");
        String series = Json.str(c, "series", "");
        List<Object> images = new ArrayList<>();
        // Thumbnail and Featured both point at the same image name, so they differ only in their
        // type label.
        images.add(Json.of("type", "Thumbnail", "assets", assets(id)));
        images.add(Json.of("type", "Featured", "assets", assets(id)));
        Map<String, Object> n = Json.of(
                "id", id,
                "urlKey", c.get("urlKey"),
                "seriesUrlKey", series,
                "seriesTitle", catalog.seriesTitle(c),
                "shortTitle", Json.str(c, "shortTitle", (String) c.get("title")),
                "title", c.get("title"),
                "description", Json.str(c, "description", ""),
                "duration", Catalog.timecode(Catalog.duration(c)),
                "type", Catalog.type(c),
                "rating", Json.str(c, "rating", ""),
                "images", images,
                "authRequired", Json.bool(c, "authRequired"),
                "season", season(c),
                "episodeNumber", Json.num(c, "episode", 0),
                "relatedSeries", series.isEmpty() ? List.of() : List.of(series),
                "categoryTags", Json.list(c.get("categoryTags")),
                "predicateList", List.of(),
                "url", "{base}/watch/" + c.get("urlKey"),
                "language", "en",
                "parameters", Json.of("show", series));
        // gametype is copied only when the catalog item has one.
        if (c.containsKey("gametype")) n.put("gametype", c.get("gametype"));
        return n;
    }

    private Map<String, Object> season(Map<String, Object> c) {
        // A season of 0 or none gives an empty object. Otherwise, for example, series "spongebob"
        // season 3 gets the id "spongebob-s3".
        long n = Json.num(c, "season", 0);
        return n == 0 ? Json.of() : Json.of("seasonNumber", n, "id", c.get("series") + "-s" + n);
    }

    private Map<String, Object> propertyNode(Map<String, Object> p) {
        String key = (String) p.get("urlKey");
        List<Object> seasons = new ArrayList<>();
        // Each listed season number n becomes a season with urlKey "<show urlKey>-sn".
        for (Object n : Json.list(p.get("seasons"))) seasons.add(Json.of("seasonNumber", n, "urlKey", key + "-s" + n));
        return Json.of("id", p.get("id"), "urlKey", key, "title", p.get("title"),
                "url", "{base}/shows/" + key, "type", p.get("type"),
                "images", List.of(Json.of("type", "PropertyIcon", "assets", assets(key + "-icon")),
                        Json.of("type", "PropertyIconSelected", "assets", assets(key + "-selected"))),
                "theme", theme(p), "seasons", seasons);
    }

    private Map<String, Object> theme(Map<String, Object> p) {
        String key = (String) p.get("urlKey");
        // Drops the first character, the '#', so "#FF8800" becomes "FF8800" and the default
        // becomes "808080".
        String color = Json.str(p, "color", "#808080").substring(1);
        return Json.of("ThemeBackground", Json.of("assets", assets(key + "-bg")),
                "ThemeHeader", Json.of("assets", assets(key + "-header")),
                "NickTheme_Header-Art-phone", Json.of("assets", assets(key + "-header")),
                "NickTheme_Header-Art-tablet", Json.of("assets", assets(key + "-header")),
                "NickTheme_Background-color", color,
                "NickTheme_Filter-Hex-Default", "FFFFFF",
                "NickTheme_Filter-Hex-On", color);
    }

    /** One image in each offered aspect ratio, all drawn by /images/<name>.png. */
    static List<Object> assets(String name) {
        List<Object> out = new ArrayList<>();
        for (String ratio : RATIOS) {
            // Each height is 640 times height over width, multiplied before the integer division.
            // So 16:9 gives 360, 4:3 gives 480, 1:1 gives 640, 89:27 gives 194 and 58:27 gives
            // 297.
            String[] wh = ratio.split(":");
            out.add(Json.of("uri", "{base}/images/" + name + ".png", "aspectRatio", ratio, "width", 640,
                    "height", 640 * Integer.parseInt(wh[1]) / Integer.parseInt(wh[0])));
        }
        return out;
    }

    private static List<String> split(String csv) {
        // An empty string gives an empty list rather than [""], which select() and interleave()
        // rely on to mean "no filter". String.split drops trailing empty fields.
        return csv.isEmpty() ? List.of() : Arrays.asList(csv.split(","));
    }

    static int parseInt(String s, int def) {
        try {
            // An empty, null or non-numeric value throws NumberFormatException and gives def.
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
