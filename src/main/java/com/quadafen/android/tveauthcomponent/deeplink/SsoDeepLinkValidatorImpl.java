/*
 * Implements SsoDeepLinkValidator, which declares nothing, so this class has no members.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

public class SsoDeepLinkValidatorImpl implements SsoDeepLinkValidator {
}
