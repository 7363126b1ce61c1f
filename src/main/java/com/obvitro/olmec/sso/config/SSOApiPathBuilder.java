/*
 * Assembles full SSO endpoint URLs from the configuration held by the SSOManager singleton. Each
 * call reads the config afresh and joins the base URL, version, API key and the endpoint fragment
 * chosen by the enum. A config replaced through setApiConfig therefore takes effect on the next
 * call.
 */
package com.obvitro.olmec.sso.config;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.sso.SSOManager;

public class SSOApiPathBuilder {

    /**
     * Composes an API path, given a path identifier.
     *
     * @param path {@link com.obvitro.olmec.sso.config.SSOApiPath}
     * @return path-string
     */
    public static String buildApiPath(SSOApiPath path) {

        Preconditions.checkNotNull(path, "path must not be null");

        // Throws NullPointerException through getApiConfig if SSOManager has no config yet, so
        // configuration must come before the first call.
        SSOApiConfig apiConfig = SSOManager.getInstance().getApiConfig();

        StringBuilder builder = new StringBuilder();
        builder.append(apiConfig.getSSOBaseUrl());
        builder.append(apiConfig.getSSOApiVersion());
        builder.append("/");
        builder.append(apiConfig.getSSOApiKey());
        builder.append("/");

        switch (path) {
            case CREATE_USER:
                builder.append(apiConfig.getSSOUserCreatePath());
                break;
            case AUTHENTICATE_USER:
                builder.append(apiConfig.getSSOUserAuthenticationPath());
                break;
            case GET_USER_INFO:
                builder.append(apiConfig.getSSOUserInfoPath());
                break;
            case RESET_PASSWORD:
                builder.append(apiConfig.getSSOResetPasswordPath());
                break;
            case CHANGE_PASSWORD:
                builder.append(apiConfig.getSSOChangePasswordPath());
                break;
            case CREATE_SUBSCRIPTION:
                builder.append(apiConfig.getSubscriptionCreationPath());
                break;
            case CREATE_ANON_SUBSCRIPTION:
                builder.append(apiConfig.getAnonSubscriptionCreationPath());
                break;
            case VALIDATE_SUBSCRIPTION:
                builder.append(apiConfig.getSubscriptionValidationPath());
                break;
            case VALIDATE_ANON_SUBSCRIPTION:
                builder.append(apiConfig.getAnonSubscriptionValidationPath());
                break;
            case SERVER_TIME:
                builder.append(apiConfig.getServerTimePath());
                break;
            case INVALIDATE_VIDEO_TOKEN:
                builder.append(apiConfig.invalidateVideoToken());
                break;
            // Unreachable for the current constants, since each one has a case; a constant added
            // to SSOApiPath without a case lands here at runtime.
            default:
                throw new RuntimeException("invalid usage of SSOApiPath");

        } // end switch

        return builder.toString();

    }

}
