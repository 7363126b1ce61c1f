/*
 * Builds every URL of the TVE back end from one base URL, which is read once from resources and
 * has the connection protocol applied. url() adds the common brand, country, environment, device,
 * app version and language parameters. deviceUrl() adds a device id, and clientlessUrl() adds the
 * clientless path and the requestor on top of that. Each getter adds its own path and parameters
 * and returns a string. A separate method signs clientless requests with HMAC-SHA1, using the
 * secret from the app's resources.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;

import com.quadafen.android.tveauthcomponent.component.ElvisAction;
import com.quadafen.android.tveauthcomponent.component.FreePreviewManager;
import com.quadafen.android.tveauthcomponent.component.SharedEnvironment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo.ClientlessDeviceInfoCreatorImpl;
import com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo.IClientlessDeviceInfoCreator;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the addresses of the TVE back end: its base URL is the tve_backend_url setting, with the
 * scheme of the configured connection protocol. Every address names the brand, country,
 * environment, device type, app version and language; device-bound ones carry the device id.
 */
public class UrlBuilder {

    /**
     * CONFIG maps to the "config" path, and any other value maps to "features".
     */
    public enum List {CONFIG, FEATURES}

    /**
     * This is the same redirect that OauthWebViewClient watches for, so the token exchange names
     * the redirect that ended the login page.
     */
    private static final String OAUTH_REDIRECT = "vmn://tve.com";

    private final TVEConfiguration configuration;
    private final DeviceType deviceType;
    private final String appVersion;
    private final String baseUrl;
    private final String clientlessPublicKey;
    private final String clientlessSecret;
    private final DeviceIdGenerator deviceIdGenerator;
    private final StateParamGenerator stateParamGenerator;
    private final IClientlessDeviceInfoCreator deviceInfoCreator;

    private UrlBuilder(Application application, TVEConfiguration configuration, DeviceType deviceType,
                       String appVersion) {
        this.configuration = configuration;
        this.deviceType = deviceType;
        this.appVersion = appVersion;
        // The protocol is applied once, when the object is built, so a protocol change made later
        // in the configuration does not reach this builder.
        this.baseUrl = configuration.getConnectionProtocol().applyToUrl(application.getString(R.string.tve_backend_url));
        this.clientlessPublicKey = application.getString(R.string.tve_clientless_public_key);
        this.clientlessSecret = application.getString(R.string.tve_clientless_secret);
        this.deviceIdGenerator = new DeviceIdGeneratorImpl(application);
        this.stateParamGenerator = StateParamGeneratorImpl.newGenerator();
        this.deviceInfoCreator = ClientlessDeviceInfoCreatorImpl.newClientlessDeviceInfoCreator(application);
    }

    /**
     * The prefs argument is accepted but not passed to the constructor.
     */
    public static UrlBuilder newUrlBuilder(Application application, TVEConfiguration configuration,
                                           DeviceType deviceType, SharedPreferencesUtils prefs, String appVersion) {
        return new UrlBuilder(application, configuration, deviceType, appVersion);
    }

    public String getTVEListUrl(List list) {
        // For example, CONFIG gives the base URL plus "/config" and the six common query
        // parameters.
        return url(list == List.CONFIG ? "config" : "features").toString();
    }

    public String getWhitelistUrl() {
        return url("whitelist").toString();
    }

    public String getTVETextsUrl() {
        return url("texts").toString();
    }

    public String getSocialProvidersUrl() {
        return url("social-providers").toString();
    }

    public String getFreePreviewUrl(FreePreviewManager.Action action, SharedEnvironment environment) {
        // The action name is lowercased with Locale.US, so the path segment does not depend on the
        // device's language.
        Uri.Builder url = deviceUrl("freepreview/" + action.name().toLowerCase(Locale.US));
        // The network provider id is added only when the environment has one.
        if (environment.getNetworkProviderId() != null) {
            url.appendQueryParameter("networkProviderId", environment.getNetworkProviderId());
        }
        return url.toString();
    }

    public String getElvisUrl(ElvisAction action, String providerId, boolean shortForm) {
        // The short parameter is always sent, as "true" or "false". The provider parameter is left
        // out when the id is null.
        Uri.Builder url = deviceUrl("elvis/" + action.name().toLowerCase(Locale.US))
                .appendQueryParameter("short", String.valueOf(shortForm));
        if (providerId != null) {
            url.appendQueryParameter("provider", providerId);
        }
        return url.toString();
    }

    public String getAccessEnablerConfig(String requesterId) {
        return url("accessenabler-config").appendQueryParameter("requestor", requesterId).toString();
    }

    public String getProviderInfoUrl(String mvpdId) {
        return url("provider").appendQueryParameter("mvpd", mvpdId).toString();
    }

    /**
     * The SSO deep link goes whole as the assertion; the parameters of its link go along as they
     * are, so the broker sees which provider signed the user in.
     */
    public String getIntSsoAccessTokenUrl(String deepLinkJson) {
        // The raw JSON goes in as the assertion parameter, and Uri.Builder encodes it.
        Uri.Builder url = deviceUrl("intl/sso-token").appendQueryParameter("assertion", deepLinkJson);
        try {
            String link = new JSONObject(deepLinkJson).optString("uri", null);
            if (link != null) {
                Uri uri = Uri.parse(link);
                for (String name : uri.getQueryParameterNames()) {
                    url.appendQueryParameter(name, uri.getQueryParameter(name));
                }
            }
        } catch (JSONException ignored) {
            // the assertion alone is sent
        }
        return url.toString();
    }

    public String getIntAccessTokenUrl(String code, MvpdExt mvpd) {
        // The mvpd must not be null, because its id is read here.
        return deviceUrl("intl/token").appendQueryParameter("code", code)
                .appendQueryParameter("mvpd", mvpd.getId())
                .appendQueryParameter("redirect_uri", OAUTH_REDIRECT).toString();
    }

    public String getIntRefreshTokenUrl(String refreshToken, MvpdExt mvpd) {
        return deviceUrl("intl/refresh").appendQueryParameter("refreshToken", refreshToken)
                .appendQueryParameter("mvpd", mvpd.getId()).toString();
    }

    public String getIntCheckPermissionsUrl(String accessToken, MvpdExt mvpd, String resourceId) {
        return deviceUrl("intl/check").appendQueryParameter("accessToken", accessToken)
                .appendQueryParameter("mvpd", mvpd.getId())
                .appendQueryParameter("resource", resourceId).toString();
    }

    public String getIntMetadataUrl() {
        return deviceUrl("intl/metadata").toString();
    }

    public JSONObject createJsonForMetadata(String mvpdCode, String gatewayId, String authToken) {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null argument leaves that
            // field out of the JSON.
            json.put("mvpdCode", mvpdCode);
            json.put("gatewayId", gatewayId);
            json.put("authToken", authToken);
        } catch (JSONException e) {
            // A put that fails becomes an unchecked exception, so callers don't have to handle
            // JSONException.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public String getIntLoginUrl(MvpdExt mvpd, String redirectUrl) {
        // A new state value is generated on each call, so two login URLs for the same provider
        // differ.
        return deviceUrl("intl/login").appendQueryParameter("mvpd", mvpd.getId())
                .appendQueryParameter("redirect_uri", redirectUrl)
                .appendQueryParameter("state", stateParamGenerator.generateStateString()).toString();
    }

    public String getClientlessRegistrationUrl(String requestorId) {
        // The device info is already URL-encoded.
        return clientlessUrl("regcode", requestorId).toString() + "&deviceInfo=" + deviceInfoCreator.getEncodedDeviceInfo();
    }

    public String getClientlessCheckAuthZUrl(String requestorId, String resource) {
        return clientlessUrl("authorize", requestorId).appendQueryParameter("resource", resource).toString();
    }

    public String getClientlessRetrieveAuthNTokenUrl(String requestorId) {
        return clientlessUrl("authn", requestorId).toString();
    }

    public String getClientlessRetrieveAuthZTokenUrl(String requestorId, String resource) {
        return clientlessUrl("authz", requestorId).appendQueryParameter("resource", resource).toString();
    }

    public String getClientlessObtainMediaTokenUrl(String requestorId, String resource) {
        return clientlessUrl("media", requestorId).appendQueryParameter("resource", resource).toString();
    }

    public String getClientlessLogoutUrl(String requestorId) {
        return clientlessUrl("logout", requestorId).toString();
    }

    public String getClientlessPreauthorizedResourcesUrl(String requestorId, String resource) {
        return clientlessUrl("preauthorize", requestorId).appendQueryParameter("resource", resource).toString();
    }

    public String getClientlessActivationSiteUrl() {
        // Unlike the other URLs, the activation site gets none of the common parameters and no
        // device id.
        return Uri.parse(baseUrl).buildUpon().appendEncodedPath("clientless/activate").toString();
    }

    /**
     * The Authorization value of a clientless request: who asks, for which method and path, when,
     * and its HMAC-SHA1 signature with the app's clientless secret.
     */
    public String createClientlessAuthorizationValue(String requestorId, String method, String path) {
        // The random nonce and the current time make the signed text different on each call, even
        // for the same method and path.
        String value = method + " requestor_id=" + requestorId + ", nonce=" + UUID.randomUUID()
                + ", signature_method=HMAC-SHA1, request_time=" + System.currentTimeMillis()
                + ", request_uri=" + path;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // Any failure, such as a missing algorithm, becomes an IllegalStateException, so
            // callers see an unchecked error.
            mac.init(new SecretKeySpec(clientlessSecret.getBytes("UTF-8"), "HmacSHA1"));
            String signature = Base64.encodeToString(mac.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
            // The public key and the signature are appended after signing, so they are not part of
            // the signed text.
            return value + ", public_key=" + clientlessPublicKey + ", signature=" + signature;
        } catch (Exception e) {
            throw new IllegalStateException("Couldn't sign the clientless request.", e);
        }
    }

    private Uri.Builder url(String path) {
        // appendEncodedPath adds the path as it is given, so a path like "intl/token" gives two
        // segments with its slash intact.
        return Uri.parse(baseUrl).buildUpon().appendEncodedPath(path)
                .appendQueryParameter("brand", configuration.getBrand())
                .appendQueryParameter("country", configuration.getCountryCode())
                .appendQueryParameter("env", configuration.getEnvironment().getName())
                .appendQueryParameter("device", deviceType.getQueryParamValue())
                .appendQueryParameter("appVersion", appVersion)
                .appendQueryParameter("lang", CommonUtils.getLanguage());
    }

    private Uri.Builder deviceUrl(String path) {
        // The device id is asked from the generator on every call, not kept in this object.
        return url(path).appendQueryParameter("deviceId", deviceIdGenerator.generateDeviceId());
    }

    private Uri.Builder clientlessUrl(String path, String requestorId) {
        // For example, "authn" gives base/clientless/authn with the common parameters, then
        // deviceId, then requestor.
        return deviceUrl("clientless/" + path).appendQueryParameter("requestor", requestorId);
    }
}
