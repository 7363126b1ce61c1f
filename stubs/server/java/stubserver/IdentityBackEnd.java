/*
 * Stands in for the identity (VIP) service that the TVE component's identity sign-in calls
 * (com.quadafen.identityauth.rest): the app's identity config with its registration fields
 * (GET brand/<brand>/app/<app>), e-mail sign-in (POST login) and registration (POST login/signup),
 * both answering a sign-in token, the forgotten-password request (POST login/password?email=), and
 * the exchange of a provider's token for a session token (POST auth/<ape|tve|facebook|twitter>).
 * A sign-in service is not rebuilt: registered users, their tokens and profiles live in memory;
 * e-mail and password are checked against the app's field validators; a Facebook or Twitter token
 * names its social user, whose profile must hold the provider's required fields before a session
 * token is given. Errors come as the service's error body (userMessage, developerMessage,
 * fieldErrors, errorCode). Data: data/identity.json.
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

final class IdentityBackEnd {
    private final Map<String, Object> identity;
    /** e-mail (lower case) -> password, and e-mail -> profile (brandProfileId and the data the user gave). */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> profiles = new ConcurrentHashMap<>();
    /** Sign-in token of login and login/signup -> e-mail; it is exchanged once through auth/ape. */
    private final Map<String, String> signInTokens = new ConcurrentHashMap<>();

    IdentityBackEnd(StubServer server) {
        identity = server.data("identity.json");
        server.route("/identity/v1/", this::handle);
    }

    private Res handle(Req r) {
        String[] path = r.path.substring("/identity/v1/".length()).split("/");
        if (path[0].equals("brand") && path.length == 4 && path[2].equals("app")) {
            Map<String, Object> app = app(path[1], path[3]);
            return app == null ? error(404, "AppNotFound", "no app " + path[3] + " of brand " + path[1], null) : Res.json(app.get("config"));
        }
        Map<String, Object> app = app(r.q("brandId"), r.q("appId"));
        if (app == null) return error(404, "AppNotFound", "no app " + r.q("appId") + " of brand " + r.q("brandId"), null);
        Map<String, Object> body = Json.obj(r.bodyText().isEmpty() ? null : Json.parse(r.bodyText()));
        String first = path[0] + (path.length > 1 ? "/" + path[1] : "");
        switch (first) {
            case "login": return login(body);
            case "login/signup": return signUp(app, body);
            case "login/password": return resetPassword(r.q("email"));
            default:
                if (path[0].equals("auth") && path.length == 2) return exchange(app, path[1], body);
                return Res.notFound(r.path);
        }
    }

    private Map<String, Object> app(String brand, String appId) {
        for (Object o : Json.list(identity.get("apps"))) {
            Map<String, Object> app = Json.obj(o);
            if (brand.equals(app.get("brand")) && appId.equals(app.get("app"))) return app;
        }
        return null;
    }

    /** POST login {email, password}: a sign-in token for a registered user with that password. */
    private Res login(Map<String, Object> body) {
        String email = Json.str(body, "email", "").trim().toLowerCase(Locale.ROOT);
        String password = passwords.get(email);
        if (password == null || !password.equals(Json.str(body, "password", ""))) {
            return error(401, "AuthenticationFailed", "wrong e-mail or password", null);
        }
        return Res.json(Json.of("token", signInToken(email)));
    }

    /** POST login/signup {email, password}: keeps the user (fields checked by the app's validators) and signs in. */
    private Res signUp(Map<String, Object> app, Map<String, Object> body) {
        List<Object> fieldErrors = new ArrayList<>();
        for (Object o : fields(app, "email")) {
            Map<String, Object> field = Json.obj(o);
            String name = Json.str(field, "name", "");
            if (!name.equals("email") && !name.equals("password")) continue;
            Map<String, Object> fieldError = check(field, Json.str(body, name, ""));
            if (fieldError != null) fieldErrors.add(fieldError);
        }
        if (!fieldErrors.isEmpty()) return error(400, "ValidationFailed", "registration fields not valid", fieldErrors);
        String address = Json.str(body, "email", "").trim().toLowerCase(Locale.ROOT);
        if (passwords.putIfAbsent(address, Json.str(body, "password", "")) != null) {
            return error(409, "DuplicateAccount", "e-mail already registered", null);
        }
        profiles.put(address, Json.of("brandProfileId", "profile-" + UUID.randomUUID()));
        return Res.json(Json.of("token", signInToken(address)));
    }

    private String signInToken(String email) {
        String token = "ape-" + UUID.randomUUID();
        signInTokens.put(token, email);
        return token;
    }

    /** POST login/password?email=: a registered address is told that a reset link is on its way. */
    private Res resetPassword(String email) {
        if (!passwords.containsKey(email.trim().toLowerCase(Locale.ROOT))) {
            return error(404, "ProfileNotFound", "no account for " + email, null);
        }
        return Res.json(Json.of("message", message("resetSent")));
    }

    /**
     * POST auth/<provider> {userProvidedData, providerToken{token, secret, profileId}, relatedIds}:
     * a session token for the profile the provider's token stands for. ape: a sign-in token of login
     * or login/signup (the user's data is added to the profile); tve: a TV provider's user id, whose
     * profile is made on first use; facebook, twitter: the social user's token, whose profile is made
     * on first use and filled from userProvidedData.
     */
    private Res exchange(Map<String, Object> app, String provider, Map<String, Object> body) {
        String token = Json.str(Json.obj(body.get("providerToken")), "token", "");
        Map<String, Object> profile;
        switch (provider) {
            case "ape": {
                String email = signInTokens.remove(token);
                if (email == null) return error(401, "TokenInvalid", "unknown or used sign-in token", null);
                profile = profiles.get(email);
                Map<String, Object> data = Json.obj(body.get("userProvidedData"));
                data.remove("password");
                profile.putAll(data);
                break;
            }
            case "tve":
                if (token.isEmpty()) return error(400, "ValidationFailed", "no TV provider user id", null);
                profile = profiles.computeIfAbsent("tve:" + token, k -> Json.of("brandProfileId", "profile-" + UUID.randomUUID()));
                break;
            case "facebook":
            case "twitter": {
                profile = profiles.computeIfAbsent(provider + ":" + token, k -> Json.of("brandProfileId", "profile-" + UUID.randomUUID()));
                List<Object> fieldErrors = complete(profile, fields(app, provider), Json.obj(body.get("userProvidedData")));
                if (!fieldErrors.isEmpty()) return error(400, "ValidationFailed", "the profile lacks required fields", fieldErrors);
                break;
            }
            default:
                return error(404, "AuthProviderNotFound", "no provider " + provider, null);
        }
        return Res.json(Json.of("token", "vip-" + UUID.randomUUID(), "tokenTTL", Json.num(identity, "tokenTTL", 3600),
                "brandProfileId", profile.get("brandProfileId")));
    }

    /**
     * Fills the profile's required fields (other than password, which a social user has none of)
     * with the user's valid data; answers the errors of the fields that are still missing or invalid.
     */
    private static List<Object> complete(Map<String, Object> profile, List<Object> fields, Map<String, Object> data) {
        List<Object> fieldErrors = new ArrayList<>();
        for (Object o : fields) {
            Map<String, Object> field = Json.obj(o);
            String name = Json.str(field, "name", "");
            if (!Json.bool(field, "required") || name.equals("password")) continue;
            String value = Json.str(data, name, Json.str(profile, name, ""));
            Map<String, Object> fieldError = check(field, value);
            if (fieldError == null) profile.put(name, data.getOrDefault(name, profile.get(name)));
            else fieldErrors.add(fieldError);
        }
        return fieldErrors;
    }

    /** The app config's fields for a provider (email, facebook, twitter, ...). */
    private static List<Object> fields(Map<String, Object> app, String provider) {
        Map<String, Object> settings = Json.obj(Json.obj(app.get("config")).get("settings"));
        return Json.list(Json.obj(settings.get(provider)).get("fields"));
    }

    /** The field's error when the value is missing or fails the field's validator, else null. */
    private static Map<String, Object> check(Map<String, Object> field, String value) {
        String name = Json.str(field, "name", "");
        Map<String, Object> texts = Json.obj(field.get("translations"));
        if (value.isEmpty()) return fieldError(name, Json.str(texts, "missingFieldError", name), "Missing");
        if (!value.matches(Json.str(field, "validator", ".*"))) {
            return fieldError(name, Json.str(texts, "validationError", name), "Validation");
        }
        return null;
    }

    private static Map<String, Object> fieldError(String field, String message, String type) {
        return Json.of("field", field, "visibility", "User",
                "errors", List.of(Json.of("errorMessage", message, "errorType", type)));
    }

    private Res error(int status, String code, String developerMessage, List<Object> fieldErrors) {
        return Res.json(status, Json.of("errorCode", code, "userMessage", message(code),
                "developerMessage", developerMessage, "fieldErrors", fieldErrors));
    }

    private String message(String key) {
        return Json.str(Json.obj(identity.get("messages")), key, key);
    }
}
