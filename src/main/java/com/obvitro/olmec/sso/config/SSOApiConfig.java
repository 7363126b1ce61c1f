/*
 * Supplies the SSO base URL, API version, API key and per-endpoint path fragments that
 * SSOApiPathBuilder joins into full request URLs.
 */
package com.obvitro.olmec.sso.config;

public interface SSOApiConfig {

    /**
     * Start of every built path; the API version is appended right after it with no separator.
     */
    String getSSOBaseUrl();

    String getSSOApiVersion();

    String getSSOApiKey();

    String getSSOUserCreatePath();

    String getSSOUserAuthenticationPath();

    String getSSOUserInfoPath();

    String getSSOResetPasswordPath();

    String getSSOChangePasswordPath();

    String getSubscriptionCreationPath();

    String getAnonSubscriptionCreationPath();

    String getSubscriptionValidationPath();

    String getAnonSubscriptionValidationPath();

    String getServerTimePath();

    String invalidateVideoToken();

}
