/*
 * Supplies the user-facing message strings the component shows for errors and for an HBA sign-in.
 */
package com.quadafen.android.tveauthcomponent.component;

public interface LocalizationProvider {

    String getWrongMessage();

    String getNoAuthZMessage();

    String getNotAuthenticatedMessage();

    String getCommonMessage();

    String getProviderNotSupportedMessage();

    String getNoConnectionMessage();

    String getHbaSignInMessage();
}
