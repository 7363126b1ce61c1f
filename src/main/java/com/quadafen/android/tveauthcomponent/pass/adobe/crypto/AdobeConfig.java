package com.quadafen.android.tveauthcomponent.pass.adobe.crypto;

/**
 * Final fixes only the array reference; any caller can still change its elements.
 */
public class AdobeConfig {
    // PKCS#12 keystore bytes (placeholder; supply the real keystore)
    public static final byte[] P12 = {};
}
