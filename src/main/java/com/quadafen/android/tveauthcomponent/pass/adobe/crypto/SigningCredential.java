/*
 * Loads the private key that signing needs from a PKCS#12 stream, with one password for both the
 * store and the key. The first entry in the keystore that holds a key is used. Any failure is
 * logged and leaves the key null, so the failure only shows up when SignatureGenerator asks for
 * the key.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.crypto;

import android.util.Log;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;

/**
 * The requestor's private key, read from a PKCS#12 keystore. A keystore that cannot be read leaves
 * no key, and signing with it fails.
 */
public class SigningCredential implements IKeyInfo {

    private static final String LOG_TAG = SigningCredential.class.getSimpleName();

    private PrivateKey privateKey;

    public SigningCredential(InputStream pkcs12, String password) {
        try {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(pkcs12, password.toCharArray());
            // The loop stops at the first entry that holds a key. Entries that hold only a
            // certificate are skipped, and a store with no key entry leaves privateKey null.
            for (Enumeration<String> aliases = keyStore.aliases(); aliases.hasMoreElements() && privateKey == null; ) {
                String alias = aliases.nextElement();
                if (keyStore.isKeyEntry(alias)) {
                    privateKey = (PrivateKey) keyStore.getKey(alias, password.toCharArray());
                }
            }
        } catch (Exception e) {
            // Errors are logged, not thrown, so a stream that can't be read or a wrong password
            // still builds the object, only without a key.
            Log.e(LOG_TAG, "Couldn't read the signing keystore.", e);
        }
    }

    @Override
    public PrivateKey getPrivateKey() {
        return privateKey;
    }
}
