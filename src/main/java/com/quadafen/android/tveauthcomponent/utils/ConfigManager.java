/*
 * Holds the component's configuration, filled in two stages. Local values come from the
 * TVEConfiguration and device type at construction, and remote values are merged in when configure
 * downloads the config response through BackEnd. configure first rejects a D2C-only setup that has
 * no public key. After the download it reports success only if requester id and resource id are
 * both non-empty. Every failure reaches Callback.onConfigurationFailed as an INITIALIZATION_ERROR
 * TVEException, and the getters expose the merged state, combining the remote identity flag with
 * brand and country checks.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.component.LocalizationProvider;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.model.gson.TveConfigResponse;

/**
 * Component which gives basic configuration values
 */
public class ConfigManager {

    private static final String LOG_TAG = ConfigManager.class.getSimpleName();
    /**
     * Country codes treated as domestic, matched case-insensitively; the first entry also seeds
     * countryCode until the configuration overwrites it.
     */
    private static final String[] DOMESTIC_COUNTRY_CODES = {
            "US", "AS", "GU",
            "MP", "PR", "VI"
    };

    private final LocalizationProvider localizationProvider;
    private final BackEnd backEnd;

    private String requesterId;
    private String resourceId;
    private String device;
    private boolean isProduction;
    private boolean isSuccessScreenAvailable;
    private String brand;
    private String brandDisplayName;
    private String identityFBPermissions;
    private String identityBrand;
    private String identityApp;
    private String identityEnv;
    private boolean identityEnabledRemotely;
    /**
     * These defaults hold only until the constructor's updateFields(configuration) call assigns
     * environment, mode, protocol and countryCode from the configuration.
     */
    private TVEConfiguration.Environment environment = TVEConfiguration.Environment.STAGING;
    private TVEConfiguration.MODE mode = TVEConfiguration.MODE.TVE_ONLY;
    private Protocol connectionProtocol = Protocol.HTTPS;
    private String base64PublicKey;
    private String countryCode = DOMESTIC_COUNTRY_CODES[0];
    private boolean isDomestic = false;

    public ConfigManager(
            TVEConfiguration configuration,
            DeviceType type,
            LocalizationProvider localizationProvider,
            BackEnd backEnd
    ) {
        this.localizationProvider = localizationProvider;
        this.backEnd = backEnd;
        // Device is set first, then the configuration; both calls only assign local fields, so
        // nothing is downloaded until configure is called.
        updateFields(type);
        updateFields(configuration);
    }

    public void configure(Callback callback) {
        // Fails synchronously, before any network call, when the local setup is invalid.
        if (!isConfigurationValid()) {
            callback.onConfigurationFailed(
                    new TVEException.Builder(TVEException.Code.INITIALIZATION_ERROR, "Configuration response is invalid.")
                            .setLocalizedMessage(localizationProvider.getCommonMessage()).build());
            return;
        }

        BackEnd.TveResponseCallback callbackConfig = new BackEnd.TveResponseCallback<TveConfigResponse>() {
            @Override
            public void onSuccess(TveConfigResponse configResponse) {
                Log.d(LOG_TAG, "Configuration download completed.");
                // Merges the response before validating, so the ids checked below may come from
                // this response or be earlier values kept because the response left them null.
                ConfigManager.this.updateFields(configResponse);

                if (areResourcesValid()) {
                    callback.onConfigured();
                } else {
                    Log.e(
                            LOG_TAG,
                            String.format("Requester id (%s) or resource id (%s) is missing.",
                                    requesterId, resourceId)
                    );

                    TVEException e =
                            new TVEException.Builder(TVEException.Code.INITIALIZATION_ERROR, "Requester id or resource id is missing.")
                                    .setLocalizedMessage(localizationProvider.getCommonMessage()).build();
                    callback.onConfigurationFailed(e);
                }
            }

            @Override
            public void onError(VolleyError error) {
                Log.d(LOG_TAG, "Configuration download failed.", error);
                TVEException e =
                        new TVEException.Builder(TVEException.Code.INITIALIZATION_ERROR, "Failed to download TVE configuration data")
                                .setLocalizedMessage(localizationProvider.getCommonMessage())
                                .setCause(error)
                                .build();
                callback.onConfigurationFailed(e);
            }

            // Both ids must be non-null and non-empty; an empty string sent by the server is
            // stored by the merge but still fails here.
            boolean areResourcesValid() {
                if (TextUtils.isEmpty(requesterId) || TextUtils.isEmpty(resourceId)) {
                    Log.e(LOG_TAG, "One of the required params is undefined. Current config is: " + ConfigManager.this);
                    return false;
                }
                return true;
            }
        };

        backEnd.getConfigResponse(callbackConfig);
    }

    private boolean isConfigurationValid() {
        // Only D2C_ONLY mode needs the public key; every other mode passes even when it is null.
        if (mode == TVEConfiguration.MODE.D2C_ONLY && base64PublicKey == null) {
            return false;
        }

        return true;
    }

    private void updateFields(DeviceType type) {
        this.device = type.getQueryParamValue();
    }

    /**
     * Overwrites every locally configured field, null values included, and recomputes isProduction
     * and isDomestic from scratch, so a repeated call leaves no stale result.
     */
    void updateFields(TVEConfiguration configuration) {
        Log.d(LOG_TAG, "Reading config from configuration object");

        environment = configuration.getEnvironment();
        this.isProduction = environment == TVEConfiguration.Environment.PRODUCTION;
        connectionProtocol = configuration.getConnectionProtocol();
        brand = configuration.getBrand();
        mode = configuration.getMode();
        base64PublicKey = configuration.getBase64PublicKey();
        countryCode = configuration.getCountryCode();
        // Reset before the scan so a non-matching or null country code leaves the flag false; for
        // example "pr" matches "PR" and sets true, while "CA" matches nothing.
        isDomestic = false;
        for (String code : DOMESTIC_COUNTRY_CODES) {
            if (code.equalsIgnoreCase(countryCode)) {
                isDomestic = true;
                break;
            }
        }
    }

    /**
     * Each remote value replaces the current one only when it is non-null, so a partial response
     * keeps earlier values; a null response changes nothing and is only logged.
     */
    void updateFields(TveConfigResponse configResponse) {
        Log.d(LOG_TAG, "Reading config from Config Response obj: " + configResponse);
        if (configResponse != null) {
            requesterId = configResponse.getRequestorId() != null ? configResponse.getRequestorId() : requesterId;
            resourceId = configResponse.getResourceId() != null ? configResponse.getResourceId() : resourceId;
            brandDisplayName =
                    configResponse.getBrandDisplayName() != null ? configResponse.getBrandDisplayName() : brandDisplayName;
            isSuccessScreenAvailable =
                    configResponse.isSuccessScreenAvailable() != null ? configResponse.isSuccessScreenAvailable() : isSuccessScreenAvailable;
            identityEnabledRemotely =
                    configResponse.getIdentityIsActive() != null ? configResponse.getIdentityIsActive() : identityEnabledRemotely;
            identityBrand = configResponse.getIdentityBrand() != null ? configResponse.getIdentityBrand() : identityBrand;
            identityApp = configResponse.getIdentityApp() != null ? configResponse.getIdentityApp() : identityApp;
            identityFBPermissions = configResponse.getIdentityFBPermissions() != null
                    ? configResponse.getIdentityFBPermissions() : identityFBPermissions;
            identityEnv = configResponse.getIdentityEnv() != null ? configResponse.getIdentityEnv() : identityEnv;
        }

        Log.d(LOG_TAG, this.toString());
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getRequesterId() {
        return requesterId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean isProduction() {
        return isProduction;
    }

    public Protocol getConnectionProtocol() {
        return connectionProtocol;
    }

    public String getBrand() {
        return brand;
    }

    public TVEConfiguration.MODE getMode() {
        return mode;
    }

    public String getBase64PublicKey() {
        return base64PublicKey;
    }

    public boolean isSuccessScreenAvailable() {
        return isSuccessScreenAvailable;
    }

    public String getIdentityFBPermissions() {
        return identityFBPermissions;
    }

    public String getIdentityBrand() {
        return identityBrand;
    }

    public String getIdentityApp() {
        return identityApp;
    }

    public String getIdentityEnv() {
        return identityEnv;
    }

    /**
     * Needs the remote flag on, and Nick brands are excluded whatever the country.
     */
    public boolean isIdentityActive() {
        return identityEnabledRemotely && !isNick();
    }

    /**
     * true if collection enabled for current brand
     */
    public boolean isUserIdReportingToSocialMediaEnabled() {
        // Unlike isIdentityActive, this excludes Nick brands only in domestic countries. With the
        // remote flag on, brand "nick" with country "US" gives false, "nick" with "GB" gives true,
        // and any other brand gives true.
        return identityEnabledRemotely && (!isNick() || !isDomestic);
    }

    /**
     * This function specifies that the current brand is one of the Nick brands.
     *
     * @return true if current brand is "nick" or "nickjr" (case-insensitive),
     * false otherwise
     */
    public boolean isNick() {
        // A null brand gives false, because equalsIgnoreCase called on a literal accepts null.
        return "nick".equalsIgnoreCase(brand) || "nickjr".equalsIgnoreCase(brand);
    }

    public boolean isDomestic() {
        return isDomestic;
    }

    @Override
    public String toString() {
        // Written to the log after each remote merge and when ids are missing; the public key and
        // country code are left out.
        return " === CONFIGURATION === \n" +
                "requesterId: " + requesterId + '\n' +
                "resourceId: " + resourceId + '\n' +
                "isProduction: " + isProduction + '\n' +
                "device: " + device + '\n' +
                "brand: " + brand + '\n' +
                "tve mode: " + mode + '\n' +
                "brandDisplayName: " + brandDisplayName + '\n' +
                "isSuccessScreenAvailable: " + isSuccessScreenAvailable + '\n' +
                "identityIsActive: " + identityEnabledRemotely + '\n' +
                "identityFBPermissions: " + identityFBPermissions + '\n' +
                "identityBrand: " + identityBrand + '\n' +
                "identityApp: " + identityApp + '\n' +
                "identityEnv: " + identityEnv + '\n';
    }

    /**
     * configure calls onConfigurationFailed for an invalid local setup, a download error or
     * missing ids, and calls onConfigured otherwise.
     */
    public interface Callback {
        void onConfigured();
        void onConfigurationFailed(TVEException e);
    }
}
