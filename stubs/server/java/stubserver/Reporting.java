/*
 * Stands in for the reporting back ends: Bento's config service (app config and ADBMobileConfig
 * per app id), the VUID service, and the beacon collectors of the reporting libraries:
 * MegaBeacon (Bento's MegaBacon, the TVE component's MegaBeacon and the player's MegaBeacon
 * plugin all post to /data/collect/v1/), the mediagen beacons (/beacons/), Adobe Analytics hits
 * (/b/ss/), Adobe heartbeat (/hb/), the personalization (PAPI) events (/pzn/events) and any
 * /collect/<name>/. Collectors keep what they receive (StubServer.collected).
 * Data: data/reporting.json.
 */
package stubserver;

import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Req;
import stubserver.StubServer.Res;

final class Reporting {
    private final StubServer server;
    private final Map<String, Object> reporting;

    Reporting(StubServer server) {
        this.server = server;
        this.reporting = server.data("reporting.json");
        server.route("/bento/config.js", this::appConfig);
        server.route("/bento/ADBMobileConfig.js", this::adbConfig);
        server.route("/vuid/v1/auth/gen", this::vuid);
        server.route("/data/collect/v1/", r -> collect("megabeacon", r, Res.json(Json.of("status", "OK"))));
        server.route("/beacons/", r -> collect("mediagen-beacon", r, Res.status(204)));
        server.route("/b/ss/", r -> collect("adobe-analytics", r, Res.status(204)));
        server.route("/hb/", r -> collect("heartbeat", r, Res.status(204)));
        server.route("/pzn/events", this::personalization);
        server.route("/collect/", r -> collect(r.path.split("/").length > 2 ? r.path.split("/")[2] : "collect", r, Res.status(204)));
    }

    private Res collect(String collector, Req r, Res answer) {
        server.collect(collector, r);
        return answer;
    }

    /** GET /bento/config.js?os=android&id=<app id>&v=<major.minor>: the app's reporting config for that version. */
    private Res appConfig(Req r) {
        Object app = Json.obj(reporting.get("apps")).get(r.q("id"));
        if (app == null) return Res.notFound("app " + r.q("id"));
        Map<String, Object> config = Json.of();
        config.putAll(Json.obj(app));
        config.put("version", r.q("v"));
        return Res.json(config);
    }

    /** GET /bento/ADBMobileConfig.js?os=android&id=<app id>&v=: the Adobe library's config, its servers on this one. */
    private Res adbConfig(Req r) {
        if (!Json.obj(reporting.get("apps")).containsKey(r.q("id"))) return Res.notFound("app " + r.q("id"));
        return Res.json(reporting.get("adbMobileConfig"));
    }

    /** POST /vuid/v1/auth/gen?appId=: a brand profile id for the device id in the body, the same one each time. */
    private Res vuid(Req r) {
        server.collect("vuid", r);
        String idValue = Json.str(Json.obj(Json.obj(Json.parse(r.bodyText())).get("userProvidedData")), "idValue", "");
        if (idValue.isEmpty()) return Res.json(400, Json.of("error", "userProvidedData.idValue is required"));
        return Res.json(Json.of("brandProfileId", UUID.nameUUIDFromBytes((r.q("appId") + "/" + idValue).getBytes()).toString()));
    }

    /** POST /pzn/events {"events":[...]}: personalization events, acknowledged with their count. */
    private Res personalization(Req r) {
        server.collect("pzn", r);
        return Res.json(Json.of("accepted", Json.list(Json.obj(Json.parse(r.bodyText())).get("events")).size()));
    }
}
