// Stand-in for Adobe Pass AccessEnabler (not served; a sign-in service, so a plain stand-in that lets
// the project's code run). Its provider list comes from the server stand-in at the SP host it is
// given (GET {sp}/adobe/providers?requestor=). A listed provider signs in through its login page
// (the provider's spUrl, which sends the browser back to the redirect URL); the sign-in is kept in
// this app's preferences for a day or until logout, and an authorization check for a provider still
// on the list answers a new media token. An unlisted provider is refused. Callbacks reach the
// delegate on one worker thread, as the library's do.
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AccessEnabler {
    public static final String USER_NOT_AUTHENTICATED_ERROR = "User Not Authenticated Error";
    public static final String USER_NOT_AUTHORIZED_ERROR = "User not Authorized Error";
    public static final String PROVIDER_NOT_SELECTED_ERROR = "Provider not Selected Error";
    public static final String LOGOUT = "Logout";

    private static final String KEY_MVPD = "authn_mvpd";
    private static final String KEY_EXPIRES = "authn_expires";
    private static final String KEY_USER = "authn_user";
    private static final long AUTHN_TTL_MS = 24 * 3600 * 1000L;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AccessEnabler");
        thread.setDaemon(true);
        return thread;
    });
    private final SharedPreferences prefs;
    private final String spHost;
    private final String redirectUrl;
    private volatile IAccessEnablerDelegate delegate;
    private volatile boolean https = true;
    private volatile String requestorId;
    private volatile ArrayList<Mvpd> mvpds = new ArrayList<>();
    private volatile Mvpd pending;

    public static String getVersion() {
        // This stub returns a fixed string, while the library reports the version of its own
        // build.
        return "3.0";
    }

    public static class Factory {
        public static AccessEnabler getInstance(Context context) throws AccessEnablerException {
            return getInstance(context, "sp.auth.adobe.com", null, "android.app");
        }

        /**
         * This stub ignores softwareStatement. The library uses it to register the app with the
         * Adobe Pass server before its other calls can succeed.
         */
        public static AccessEnabler getInstance(Context context, String spHost, String softwareStatement,
                                                String redirectUrl) throws AccessEnablerException {
            if (context == null || spHost == null) {
                throw new AccessEnablerException("context and SP host are required");
            }
            return new AccessEnabler(context, spHost, redirectUrl);
        }
    }

    private AccessEnabler(Context context, String spHost, String redirectUrl) {
        this.prefs = context.getApplicationContext().getSharedPreferences("adobepass_standin", Context.MODE_PRIVATE);
        this.spHost = spHost;
        this.redirectUrl = redirectUrl;
    }

    public void setDelegate(IAccessEnablerDelegate delegate) {
        this.delegate = delegate;
    }

    public void useHttps(boolean enable) {
        https = enable;
    }

    public void setRequestor(String requestorId, String signedRequestorId, ArrayList<String> urls) {
        setRequestor(requestorId, urls);
    }

    public void setRequestor(final String requestorId, ArrayList<String> urls) {
        worker.execute(() -> {
            try {
                JSONArray list = new JSONArray(get(base() + "/adobe/providers?requestor=" + Uri.encode(requestorId)));
                ArrayList<Mvpd> loaded = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject m = list.getJSONObject(i);
                    loaded.add(new Mvpd(m.getString("id"), m.optString("displayName", null), m.optString("logoUrl", null),
                            m.optString("spUrl", null), m.optBoolean("authPerAggregator"), m.optBoolean("passiveAuthN"),
                            m.optBoolean("tempPass")));
                }
                this.requestorId = requestorId;
                this.mvpds = loaded;
                delegate.setRequestorComplete(1);
            } catch (Exception e) {
                delegate.setRequestorComplete(0);
            }
        });
    }

    public void checkAuthentication() {
        worker.execute(this::sendAuthenticationStatus);
    }

    public void getAuthentication() {
        worker.execute(() -> {
            pending = null;
            if (authenticatedMvpd() != null) {
                delegate.setAuthenticationStatus(1, null);
            } else {
                delegate.displayProviderDialog(new ArrayList<>(mvpds));
            }
        });
    }

    public void setSelectedProvider(final String mvpdId) {
        worker.execute(() -> {
            pending = mvpdId == null ? null : find(mvpdId);
            if (mvpdId == null) {
                return;
            }
            if (pending == null) {
                delegate.setAuthenticationStatus(0, PROVIDER_NOT_SELECTED_ERROR);
                return;
            }
            delegate.navigateToUrl(Uri.parse(pending.getSpUrl()).buildUpon()
                    .appendQueryParameter("requestor", requestorId)
                    .appendQueryParameter("redirect_url", redirectUrl).build().toString());
        });
    }

    public void getAuthenticationToken() {
        worker.execute(() -> {
            Mvpd selected = pending;
            if (selected != null && authenticatedMvpd() == null) {
                // Here sign-in counts as done as soon as a provider was selected, with no check
                // that its login page was completed. The library instead fetches the
                // authentication token from the Adobe Pass server after the provider's login.
                prefs.edit().putString(KEY_MVPD, selected.getId())
                        .putLong(KEY_EXPIRES, System.currentTimeMillis() + AUTHN_TTL_MS)
                        .putString(KEY_USER, UUID.randomUUID().toString())
                        .apply();
            }
            pending = null;
            sendAuthenticationStatus();
        });
    }

    public void getSelectedProvider() {
        worker.execute(() -> delegate.selectedProvider(authenticatedMvpd()));
    }

    public void checkAuthorization(String resourceId) {
        getAuthorization(resourceId);
    }

    public void getAuthorization(final String resourceId) {
        worker.execute(() -> {
            Mvpd mvpd = authenticatedMvpd();
            if (mvpd == null) {
                delegate.tokenRequestFailed(resourceId, USER_NOT_AUTHENTICATED_ERROR, null);
                return;
            }
            if (find(mvpd.getId()) == null) {
                delegate.tokenRequestFailed(resourceId, USER_NOT_AUTHORIZED_ERROR, mvpd.getId() + " no longer offers this service.");
            } else {
                // This stub makes the token as a local random UUID with no server call. The
                // library gets its short media token from the Adobe Pass authorization service.
                delegate.setToken(UUID.randomUUID().toString(), resourceId);
            }
        });
    }

    public void checkPreauthorizedResources(final ArrayList<String> resources) {
        worker.execute(() -> {
            ArrayList<String> authorized = new ArrayList<>();
            Mvpd mvpd = authenticatedMvpd();
            if (mvpd != null && find(mvpd.getId()) != null) {
                authorized.addAll(resources);
            }
            delegate.preauthorizedResources(authorized);
        });
    }

    public void logout() {
        worker.execute(() -> {
            prefs.edit().clear().apply();
            delegate.setAuthenticationStatus(0, LOGOUT);
        });
    }

    public void getMetadata(final MetadataKey key) {
        worker.execute(() -> {
            Object value = null;
            if (key.getKey() == 3 && "userID".equals(key.getArgument("user_metadata_name")) && authenticatedMvpd() != null) {
                value = prefs.getString(KEY_USER, null);
            }
            delegate.setMetadataStatus(key, new MetadataStatus(value, false));
        });
    }

    private void sendAuthenticationStatus() {
        if (authenticatedMvpd() != null) {
            delegate.setAuthenticationStatus(1, null);
        } else {
            delegate.setAuthenticationStatus(0, USER_NOT_AUTHENTICATED_ERROR);
        }
    }

    /** The provider signed in with, or null when none is or its sign-in has expired. */
    private Mvpd authenticatedMvpd() {
        String id = prefs.getString(KEY_MVPD, null);
        if (id == null || prefs.getLong(KEY_EXPIRES, 0) <= System.currentTimeMillis()) {
            return null;
        }
        Mvpd mvpd = find(id);
        return mvpd != null ? mvpd : new Mvpd(id, null, null, null, false, false, false);
    }

    private Mvpd find(String id) {
        for (Mvpd mvpd : mvpds) {
            if (mvpd.getId().equalsIgnoreCase(id)) {
                return mvpd;
            }
        }
        return null;
    }

    private String base() {
        return (https ? "https://" : "http://") + spHost;
    }

    /** The body of a GET. */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
