package com.quadafen.identityauth.rest;

import android.net.Uri;

/**
 * Builds the service URLs from a base address plus the brand and app identifiers fixed at
 * construction.
 */
public class RestURLManager {

    private final String brandId;
    private final String appId;
    private final String DOMAIN_VIP;

    /**
     * @param domainName base address of the service, "v1/" is appended to it
     * @param brandId    brand identifier sent with each request
     * @param appId      application identifier sent with each request
     */
    public RestURLManager(String domainName, String brandId, String appId) {
        this.brandId = brandId;
        this.appId = appId;
        // domainName is joined with no separator, so it must end in "/" for "v1/" to become its
        // own path segment.
        DOMAIN_VIP = domainName + "v1/";
    }

    /**
     * {domain}v1/login?brandId={brandId}&appId={appId}
     */
    String getLoginApeURL() {
        return DOMAIN_VIP + "login" + "?" + "brandId=" + brandId + "&" + "appId=" + appId;
    }

    /**
     * {domain}v1/login/signup?brandId={brandId}&appId={appId}
     */
    String getSignUpApeURL() {
        return DOMAIN_VIP + "login" + "/signup" + "?" + "brandId=" + brandId + "&" + "appId=" + appId;
    }

    /**
     * {domain}v1/auth/{apeToken}?brandId={brandId}&appId={appId}
     */
    String getAuthWithVIPURL(String apeToken) {
        return DOMAIN_VIP + "auth/" + apeToken + "?" + "brandId=" + brandId + "&" + "appId=" + appId;
    }

    /**
     * {domain}v1/brand/{brandId}/app/{appId}
     */
    String getVIPappConfigURL() {
        return DOMAIN_VIP + "brand/" + brandId + "/app/" + appId;
    }

    /**
     * {domain}v1/login/password?brandId={brandId}&appId={appId}&email={email}
     */
    String getSendResetPasswordEmailURL(String email) {
        // The address goes into a query value, so it is percent-encoded first; for example "a+b@x"
        // becomes "a%2Bb%40x".
        email = Uri.encode(email);
        return DOMAIN_VIP + "login" + "/password" + "?" + "brandId=" + brandId + "&" + "appId=" + appId + "&" + "email=" + email;
    }

}
