/*
 * Stands in for the download hosts: placeholder images (/images/<name>.png, one solid colour per
 * show, item, provider or animation, drawn at the requested size), the flump animation list on the
 * content API and each animation's library.json, atlas PNG and sound, the voice-over packs (a zip
 * of mp3 files per language) and the HTML game pages. Media is silent or plain: the app's player
 * and sound stand-ins decode nothing. Data: data/downloads.json and data/flumps/<id>/library.json.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class Downloads {
    private final StubServer server;
    private final Map<String, Object> downloads;

    Downloads(StubServer server) {
        this.server = server;
        this.downloads = server.data("downloads.json");
        for (Object o : Json.list(downloads.get("flumps"))) {
            Map<String, Object> f = Json.obj(o);
            server.imageColors.put("flump-" + f.get("id"), Json.str(f, "color", "#808080"));
        }
        server.route("/api/" + Json.str(downloads, "flumpListPath", "v2/flumps"), this::flumpList);
        server.route("/flumps/", this::flumpFile);
        server.route("/images/", this::image);
        server.route("/voiceovers/", this::voiceOvers);
        server.route("/games/", this::gamePage);
    }

    /**
     * GET /api/<flumpListPath>?urlKey=<flumpListUrlKey>: the animations, as zones[0].promos
     * (flump list property path "zones/promos"); each preview image asset keeps its path under "path".
     */
    private Res flumpList(Req r) {
        if (!r.q("urlKey").equals(Json.str(downloads, "flumpListUrlKey", ""))) return Res.notFound("flump list " + r.q("urlKey"));
        List<Object> promos = new ArrayList<>();
        for (Object o : Json.list(downloads.get("flumps"))) {
            Map<String, Object> f = Json.obj(o);
            promos.add(Json.of("id", f.get("id"), "title", f.get("title"), "predicateList", List.of("flump-large"),
                    "gspLocation", f.get("id"),
                    "images", List.of(Json.of("id", f.get("id") + "-preview", "assets", List.of(
                            Json.of("path", "/images/flump-" + f.get("id") + ".png", "aspectRatio", "1:1", "width", 256, "height", 256))))));
        }
        return Res.json(Json.of("zones", List.of(Json.of("promos", promos))));
    }

    /** GET /flumps/<id>/flump-large/library.json, /<atlas file>.png and /sound.mp3. */
    private Res flumpFile(Req r) throws IOException {
        String[] p = r.path.split("/");
        if (p.length != 5 || !p[3].equals("flump-large") || !server.dataExists("flumps/" + p[2] + "/library.json")) {
            return Res.notFound(r.path);
        }
        String libraryText = server.dataText("flumps/" + p[2] + "/library.json");
        if (p[4].equals("library.json")) return Res.text("application/json", libraryText);
        if (p[4].equals("sound.mp3")) return Res.bytes("audio/mpeg", silentMp3());
        return atlas(Json.obj(Json.parse(libraryText)), p[4], server.imageColors.get("flump-" + p[2]));
    }

    /** An atlas as big as its textures' rectangles, each rectangle filled, in shades of the animation's colour. */
    private Res atlas(Map<String, Object> library, String file, String color) throws IOException {
        List<int[]> rects = new ArrayList<>();
        int w = 0, h = 0;
        for (Object g : Json.list(library.get("textureGroups"))) {
            for (Object a : Json.list(Json.obj(g).get("atlases"))) {
                if (!file.equals(Json.obj(a).get("file"))) continue;
                for (Object t : Json.list(Json.obj(a).get("textures"))) {
                    List<Object> rect = Json.list(Json.obj(t).get("rect"));
                    int[] r = new int[4];
                    for (int i = 0; i < 4; i++) r[i] = ((Number) rect.get(i)).intValue();
                    rects.add(r);
                    w = Math.max(w, r[0] + r[2]);
                    h = Math.max(h, r[1] + r[3]);
                }
            }
        }
        if (rects.isEmpty()) return Res.notFound("atlas " + file);
        int rgb = parseColor(color);
        return Res.bytes("image/png", png(w, h, (x, y) -> {
            for (int i = 0; i < rects.size(); i++) {
                int[] r = rects.get(i);
                if (x >= r[0] && y >= r[1] && x < r[0] + r[2] && y < r[1] + r[3]) return 0xFF000000 | shade(rgb, i);
            }
            return 0;
        }));
    }

    /**
     * GET /images/<name>.png?width&height: a solid placeholder in the colour of the show, item,
     * provider ("mvpd-<id>") or animation ("flump-<id>"); a show's "-selected" icon is lighter, its
     * "-bg" tile paler and its "-header" darker, so states and parts tell apart.
     */
    private Res image(Req r) throws IOException {
        String name = r.path.substring("/images/".length()).replaceAll("\\.png$", "");
        String variant = "";
        String color = server.imageColors.get(name);
        for (String v : new String[]{"-icon", "-selected", "-bg", "-header"}) {
            if (color == null && name.endsWith(v)) {
                variant = v;
                color = server.imageColors.get(name.substring(0, name.length() - v.length()));
            }
        }
        if (color == null) return Res.notFound("image " + name);
        int rgb = parseColor(color);
        int argb = 0xFF000000 | (variant.equals("-selected") ? mix(rgb, 0xFFFFFF, 40) : variant.equals("-bg") ? mix(rgb, 0xFFFFFF, 75)
                : variant.equals("-header") ? mix(rgb, 0, 30) : rgb);
        int w = clamp(ContentApi.parseInt(r.q("width"), 0)), h = clamp(ContentApi.parseInt(r.q("height"), 0));
        if (w == 0) w = h == 0 ? 64 : h;
        if (h == 0) h = w;
        return Res.bytes("image/png", png(w, h, (x, y) -> argb));
    }

    /** GET /voiceovers/<lang>.zip: the voice-over pack of a language, one mp3 per voice-over. */
    private Res voiceOvers(Req r) throws IOException {
        Map<String, Object> vo = Json.obj(downloads.get("voiceOvers"));
        String lang = r.path.substring("/voiceovers/".length()).replaceAll("\\.zip$", "");
        // A language tag with a region (en-US) gets the pack of its language when there is no pack of its own.
        if (!Json.list(vo.get("languages")).contains(lang)) lang = lang.replaceAll("-.*", "");
        if (!Json.list(vo.get("languages")).contains(lang)) return Res.notFound("voice-over pack " + lang);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Object file : Json.list(vo.get("files"))) {
                zip.putNextEntry(new ZipEntry((String) file));
                zip.write(silentMp3());
                zip.closeEntry();
            }
        }
        return Res.bytes("application/zip", out.toByteArray());
    }

    /** GET /games/<id or urlKey>/index.html: the game's page; its script reports its milestones to the app's bridge. */
    private Res gamePage(Req r) {
        String[] p = r.path.split("/");
        Map<String, Object> game = p.length > 2 ? server.catalog.content(p[2]) : null;
        if (game == null || !"game".equals(Catalog.type(game))) return Res.notFound("game " + r.path);
        String title = PlayerServices.esc((String) game.get("title"));
        return Res.text("text/html", "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n"
                + "<body style=\"margin:0;background:" + game.get("color") + "\"><h1>" + title + "</h1>\n<script>\n"
                + "function report(e){if(window.webViewBridge)webViewBridge.nativeCall(JSON.stringify({eventName:e}));}\n"
                + "report('onLoadingStart');report('onLoadingEnd');report('onTitleScreenStart');\n"
                + "</script></body></html>\n");
    }

    /** Ten silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, mono): about a quarter second. */
    static byte[] silentMp3() {
        byte[] out = new byte[417 * 10];
        for (int f = 0; f < 10; f++) {
            out[f * 417] = (byte) 0xFF;
            out[f * 417 + 1] = (byte) 0xFB;
            out[f * 417 + 2] = (byte) 0x90;
            out[f * 417 + 3] = (byte) 0xC0;
        }
        return out;
    }

    interface Pixels {
        int argb(int x, int y);
    }

    /** A w x h RGBA PNG. */
    static byte[] png(int w, int h, Pixels pixels) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 4 * w];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int c = pixels.argb(x, y);
                    row[1 + 4 * x] = (byte) (c >> 16);
                    row[2 + 4 * x] = (byte) (c >> 8);
                    row[3 + 4 * x] = (byte) c;
                    row[4 + 4 * x] = (byte) (c >>> 24);
                }
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[]{8, 6, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        d.writeInt(data.length);
        byte[] t = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static int parseColor(String hex) {
        return Integer.parseInt(hex.replace("#", ""), 16) & 0xFFFFFF;
    }

    /** rgb moved percent of the way towards target. */
    private static int mix(int rgb, int target, int percent) {
        int out = 0;
        for (int shift = 0; shift <= 16; shift += 8) {
            int a = rgb >> shift & 0xFF, b = target >> shift & 0xFF;
            out |= (a + (b - a) * percent / 100) << shift;
        }
        return out;
    }

    private static int shade(int rgb, int index) {
        return index % 2 == 0 ? mix(rgb, 0xFFFFFF, index * 10 % 60) : mix(rgb, 0, index * 10 % 60);
    }

    private static int clamp(int size) {
        return Math.max(0, Math.min(size, 1024));
    }
}
