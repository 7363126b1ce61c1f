/*
 * Declares no methods and serves only as a type.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

public interface SsoDeepLinkValidator {
}
