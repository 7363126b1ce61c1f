/*
 * Holds the requestor's private key through IKeyInfo and uses it for two RSA jobs: signing the
 * requestor id and decrypting Base64 ciphertext. Each call gets a fresh Signature or Cipher and
 * fetches the key again. Every failure reaches the caller as an AccessEnablerException.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.crypto;

import android.util.Base64;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;

import java.nio.charset.Charset;
import java.security.PrivateKey;
import java.security.Signature;

import javax.crypto.Cipher;

/**
 * Signs the requestor id and decrypts metadata that was encrypted for the requestor, both with the
 * requestor's private key (RSA).
 */
public class SignatureGenerator {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final IKeyInfo keyInfo;

    public SignatureGenerator(IKeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    /**
     * @return the SHA256withRSA signature of the requestor id, Base64-encoded
     */
    public String generateSignature(String requestorId) throws AccessEnablerException {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey());
            signature.update(requestorId.getBytes(UTF_8));
            // NO_WRAP keeps the Base64 signature on one line, with no line breaks inside it.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (AccessEnablerException e) {
            throw e;
        } catch (Exception e) {
            throw new AccessEnablerException("Couldn't sign the requestor id.", e);
        }
    }

    /**
     * @param ciphertext Base64-encoded RSA ciphertext
     */
    public String decryptCiphertext(String ciphertext) throws AccessEnablerException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            // The decrypted bytes are read as UTF-8 text. Bad Base64 or a key that doesn't match
            // fails inside the try block and is wrapped.
            return new String(cipher.doFinal(Base64.decode(ciphertext, Base64.DEFAULT)), UTF_8);
        } catch (AccessEnablerException e) {
            throw e;
        } catch (Exception e) {
            throw new AccessEnablerException("Couldn't decrypt the metadata.", e);
        }
    }

    private PrivateKey privateKey() throws AccessEnablerException {
        PrivateKey key = keyInfo.getPrivateKey();
        // A null key fails here, with a clear message, instead of failing later inside initSign or
        // init.
        if (key == null) {
            throw new AccessEnablerException("No signing key.");
        }
        return key;
    }
}
