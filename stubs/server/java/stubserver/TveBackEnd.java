/*
 * Stands in for the TV-provider sign-in back end of the TVE component: its config, feature list,
 * provider whitelist, texts and social providers, provider info and web pages, the AccessEnabler
 * config, the provider list that the Adobe Pass stand-in shows, the free-preview and ELVIS
 * sessions of a device, the international OAuth broker (login page, tokens, permission check,
 * user metadata) and the clientless (TV) registration-code flow. A sign-in service is not
 * rebuilt: any provider is accepted, tokens are random, and state lives in memory per device id.
 * Data: data/tve.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class TveBackEnd {
    /**
     * The 24-hour TTL here, and the 30-times-longer refresh TTL in tokens(), are only reported in
     * answers: no map is ever swept by time, so an issued token stays valid until it is removed,
     * unlike a real token service, which refuses a token once its TTL has passed.
     */
    private static final long TOKEN_TTL_MS = 24 * 3600 * 1000L;

    private final Map<String, Object> tve;
    private final List<Map<String, Object>> providers = new ArrayList<>();
    /** deviceId -> free-preview session start (ms); a stopped session keeps -1. */
    private final Map<String, Long> previews = new ConcurrentHashMap<>();
    /** deviceId + provider id -> time of the ELVIS sign-in (ms). */
    private final Map<String, Long> elvis = new ConcurrentHashMap<>();
    /** OAuth code, access or refresh token -> provider id. */
    private final Map<String, String> oauth = new ConcurrentHashMap<>();
    /** Clientless: registration code -> device id, and device id -> provider once activated. */
    private final Map<String, String> regCodes = new ConcurrentHashMap<>();
    private final Map<String, String> activated = new ConcurrentHashMap<>();

    TveBackEnd(StubServer server) {
        tve = server.data("tve.json");
        for (Object o : Json.list(tve.get("providers"))) {
            Map<String, Object> p = Json.obj(o);
            providers.add(p);
            server.imageColors.put("mvpd-" + p.get("id"), Json.str(p, "color", "#808080"));
        }
        server.route("/tve/", this::handle);
    }

    private Res handle(Req r) {
        String[] path = r.path.substring("/tve/".length()).split("/");
        String device = r.q("deviceId");
        switch (path[0]) {
            case "config": return Res.json(tve.get("config"));
            case "features": return Res.json(tve.get("features"));
            case "whitelist": return whitelist();
            case "texts": {
                Map<String, Object> texts = Json.obj(tve.get("texts"));
                Object t = texts.get(r.q("lang"));
                return Res.json(t != null ? t : texts.get("en"));
            }
            case "social-providers": return Res.json(tve.get("socialProviders"));
            case "provider": {
                Map<String, Object> p = provider(r.q("mvpd"));
                return Res.json(p == null ? Json.of("error", true) : Json.of("error", false, "mvpd", mvpd(p)));
            }
            case "accessenabler-config":
                return Res.json(Json.of("accessEnablerToken", "stub-software-statement-" + r.q("requestor")));
            case "adobe":
                return adobeProviders();
            case "freepreview": return freePreview(path.length > 1 ? path[1] : "", device);
            case "elvis": return elvis(path.length > 1 ? path[1] : "", device, r.q("provider"), r.q("short"));
            case "site": {
                Map<String, Object> p = provider(path.length > 1 ? path[1] : "");
                return p == null ? Res.notFound(r.path) : Res.text("text/html", "<!DOCTYPE html>\n<html><body><h1>"
                        + PlayerServices.esc((String) p.get("displayName")) + "</h1></body></html>\n");
            }
            case "intl": return intl(path.length > 1 ? path[1] : "", r);
            case "clientless": return clientless(path.length > 1 ? path[1] : "", r);
            default: return Res.notFound(r.path);
        }
    }

    private Map<String, Object> provider(String id) {
        for (Map<String, Object> p : providers) if (((String) p.get("id")).equalsIgnoreCase(id)) return p;
        return null;
    }

    /** A provider as the whitelist and provider info give it: names, logos on this server, ELVIS fields. */
    private Map<String, Object> mvpd(Map<String, Object> p) {
        String logo = "{base}/images/mvpd-" + p.get("id") + ".png";
        Map<String, Object> m = Json.of("id", p.get("id"), "displayName", p.get("displayName"),
                "altName", Json.str(p, "altName", (String) p.get("displayName")),
                "defaultLogoUrl", logo, "cobrandingLogoUrl", logo, "logoutLogoUrl", logo, "pickerLogoUrl", logo,
                "cobrandingUrl", "{base}/tve/site/" + p.get("id"),
                "authStandard", Json.str(p, "authStandard", "AdobeIntl"),
                "customAuthZErrorMessageEnabled", Json.bool(p, "customAuthZErrorMessageEnabled"),
                "respectMirroringEnabledFlag", false,
                "specialProvider", Json.bool(p, "special"));
        m.putAll(Json.obj(p.get("elvis")));
        return m;
    }

    /** GET whitelist: every provider, the "top" ones and the "secondary" ones. */
    private Res whitelist() {
        List<Object> all = new ArrayList<>(), top = new ArrayList<>(), secondary = new ArrayList<>();
        for (Map<String, Object> p : providers) {
            all.add(mvpd(p));
            ("top".equals(p.get("rank")) ? top : secondary).add(mvpd(p));
        }
        return Res.json(Json.of("status", "success", "allProviders", all, "topProviders", top, "secondaryProviders", secondary));
    }

    /** GET adobe/providers?requestor=: the providers the Adobe Pass stand-in offers in its picker. */
    private Res adobeProviders() {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : providers) {
            out.add(Json.of("id", p.get("id"), "displayName", p.get("displayName"),
                    "logoUrl", "{base}/images/mvpd-" + p.get("id") + ".png", "spUrl", "{base}/tve/site/" + p.get("id"),
                    "authPerAggregator", false, "passiveAuthN", false, "tempPass", false));
        }
        return Res.json(out);
    }

    /** POST freepreview/<check|setup|stop|clear>?deviceId=: the device's free-preview session. */
    private Res freePreview(String action, String device) {
        if (device.isEmpty()) return Res.json(Json.of("status", "error", "error", "bad request: no deviceId"));
        long length = Json.num(Json.obj(tve.get("features")), "freePreviewDuration", 0);
        Long start = previews.get(device);
        switch (action.toUpperCase(Locale.ROOT)) {
            case "CHECK": {
                if (start == null) return Res.json(Json.of("status", "error", "error", "no session for device"));
                long left = start < 0 ? 0 : length - (System.currentTimeMillis() - start) / 1000;
                return Res.json(Json.of("status", "success", "expired", left <= 0, "duration", left <= 0 ? length : left,
                        "token", left <= 0 ? null : "fp-" + device, "reportingProviderName", "FreePreview"));
            }
            case "SETUP":
                if (start != null) return Res.json(Json.of("status", "error", "error", "session exists"));
                previews.put(device, System.currentTimeMillis());
                return Res.json(Json.of("status", "success", "token", "fp-" + device, "duration", length));
            case "STOP":
                previews.put(device, -1L);
                return Res.json(Json.of("status", "success"));
            case "CLEAR":
                previews.remove(device);
                return Res.json(Json.of("status", "success"));
            default:
                return Res.json(Json.of("status", "error", "error", "bad request: " + action));
        }
    }

    /** POST elvis/<check|setup|logout|clear>?deviceId&provider&short: sign-ins to the special providers. */
    private Res elvis(String action, String device, String providerId, String shortForm) {
        switch (action.toUpperCase(Locale.ROOT)) {
            case "CHECK": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> p : providers) {
                    if (!Json.bool(p, "special")) continue;
                    Map<String, Object> fields = Json.obj(p.get("elvis"));
                    Long since = elvis.get(device + "/" + p.get("id"));
                    long duration = Json.num(fields, "duration", 0) - (since == null ? 0 : System.currentTimeMillis() - since);
                    list.add(Json.of("providerId", p.get("id"), "isActive", Json.bool(fields, "isActive"),
                            "isLoggedIn", since != null, "duration", duration,
                            "token", since == null ? null : "elvis-" + device + "-" + p.get("id"),
                            "tokenTTL", TOKEN_TTL_MS, "isHba", Json.bool(p, "hba")));
                }
                return Res.json(Json.of("status", "success", "providers", list));
            }
            case "SETUP": {
                Map<String, Object> p = provider(providerId);
                if (p == null || !Json.bool(p, "special")) return Res.json(Json.of("status", "error"));
                elvis.put(device + "/" + p.get("id"), System.currentTimeMillis());
                return Res.json(Json.of("status", "success", "token", "elvis-" + device + "-" + p.get("id"),
                        "duration", Json.num(Json.obj(p.get("elvis")), "duration", 0), "tokenTTL", TOKEN_TTL_MS,
                        "short", "true".equals(shortForm)));
            }
            case "LOGOUT":
            case "CLEAR":
                elvis.keySet().removeIf(k -> k.startsWith(device + "/"));
                return Res.json(Json.of("status", "success"));
            default:
                return Res.json(Json.of("status", "error"));
        }
    }

    /**
     * The international OAuth broker: GET login?mvpd&redirect_uri (the provider's sign-in page, which
     * sends the browser back with a code), POST sso-token?mvpd (or ssoprovider), token?code&mvpd,
     * refresh?refreshToken&mvpd, check?accessToken&mvpd&resource, and metadata (JSON body).
     */
    private Res intl(String action, Req r) {
        switch (action) {
            case "login": {
                String code = "code-" + UUID.randomUUID();
                oauth.put(code, r.q("mvpd"));
                String redirect = r.q("redirect_uri").isEmpty() ? "vmn://tve.com" : r.q("redirect_uri");
                return Res.status(302).header("Location", redirect + "?code=" + code);
            }
            case "sso-token":
                return tokens(r.q("mvpd").isEmpty() ? r.q("ssoprovider") : r.q("mvpd"));
            case "token":
                return tokens(oauth.remove(r.q("code")));
            case "refresh":
                return tokens(oauth.get(r.q("refreshToken")));
            case "check": {
                String mvpd = oauth.get(r.q("accessToken"));
                // Any access token this stub issued passes the check for any resource and gets
                // authZStatus "1". A real authorization check would also weigh the requested
                // resource against the subscriber's entitlements.
                if (mvpd == null) return Res.json(401, Json.of("responseStatusCode", 401, "errorCode", "not_authenticated"));
                return Res.json(Json.of("status", "success", "authZStatus", "1", "mediaToken", "media-" + UUID.randomUUID(), "mvpdId", mvpd));
            }
            case "metadata": {
                Map<String, Object> body = Json.obj(Json.parse(r.bodyText().isEmpty() ? "{}" : r.bodyText()));
                return Res.json(Json.of("userId", "user-" + Math.abs(String.valueOf(body.get("authToken")).hashCode()),
                        "mvpdCode", body.get("mvpdCode")));
            }
            default:
                return Res.notFound(r.path);
        }
    }

    private Res tokens(String mvpd) {
        if (mvpd == null || provider(mvpd) == null) {
            return Res.json(400, Json.of("responseStatusCode", 400, "errorCode", "invalid_grant"));
        }
        String access = "access-" + UUID.randomUUID(), refresh = "refresh-" + UUID.randomUUID();
        oauth.put(access, mvpd);
        oauth.put(refresh, mvpd);
        return Res.json(Json.of("status", "success", "mvpdId", mvpd, "accessToken", access, "accessTokenTTL", TOKEN_TTL_MS,
                "refreshToken", refresh, "refreshTokenTTL", 30 * TOKEN_TTL_MS));
    }

    /**
     * The clientless (TV) flow: POST regcode?deviceId, GET activate?code&mvpd (the second-screen
     * activation), GET authn, authorize?resource, authz?resource, media?resource,
     * preauthorize?resource=a,b (all by deviceId), DELETE logout.
     */
    private Res clientless(String action, Req r) {
        String device = r.q("deviceId");
        String mvpd = activated.get(device);
        switch (action) {
            case "regcode": {
                String code = Long.toString(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 0xFFFFFF + 0x100000, 36).toUpperCase(Locale.ROOT);
                regCodes.put(code, device);
                // The expires time is only reported. A code stays in regCodes until activate
                // removes it, whereas a real registration code stops working once that time
                // passes.
                return Res.json(Json.of("code", code, "deviceId", device, "expires", System.currentTimeMillis() + 1800000L));
            }
            case "activate": {
                String dev = regCodes.remove(r.q("code").toUpperCase(Locale.ROOT));
                if (dev == null || provider(r.q("mvpd")) == null) return Res.json(404, Json.of("details", "Unknown code or provider"));
                activated.put(dev, (String) provider(r.q("mvpd")).get("id"));
                return Res.text("text/html", "<html><body><p>Your TV is signed in.</p></body></html>");
            }
            case "authn":
                return mvpd == null ? Res.json(404, Json.of("details", "Not authenticated")) : Res.json(Json.of("userId", "user-" + device, "mvpd", mvpd));
            case "authorize":
            case "authz":
                return mvpd == null ? Res.json(403, Json.of("details", "Not authorized for " + r.q("resource")))
                        : Res.json(Json.of("resource", r.q("resource"), "mvpd", mvpd, "expires", System.currentTimeMillis() + TOKEN_TTL_MS));
            case "media":
                return mvpd == null ? Res.json(403, Json.of("details", "Not authorized"))
                        : Res.json(Json.of("userId", "user-" + device, "mvpd", mvpd, "resource", r.q("resource"),
                        "serializedToken", java.util.Base64.getEncoder().encodeToString(("media-" + UUID.randomUUID()).getBytes())));
            case "preauthorize": {
                List<Object> list = new ArrayList<>();
                for (String res : r.q("resource").split(",")) if (!res.isEmpty()) list.add(Json.of("id", res, "authorized", mvpd != null));
                return Res.json(Json.of("resources", list));
            }
            case "logout":
                activated.remove(device);
                return Res.status(204);
            default:
                return Res.notFound(r.path);
        }
    }
}
