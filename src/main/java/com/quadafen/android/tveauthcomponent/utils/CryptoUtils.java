/*
 * Encrypts and decrypts strings with AES in CBC mode, using a key derived from the device's
 * Android ID, so the key depends on the device that runs it. The constructor hashes the ID with
 * md5 into a hex string whose bytes become the key. encrypt and decrypt log failures and return
 * null instead of throwing. Static helpers convert between bytes and Base64 text, passing null
 * through as null.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Allows encryption/decryption with crypted token
 */
public class CryptoUtils {
    private static final String LOG_TAG = CryptoUtils.class.getSimpleName();

    public static class Factory {
        private final Context context;

        public Factory(Context context) {
          this.context = context;
        }

        public CryptoUtils create() throws Exception {
            return new CryptoUtils(context);
        }
    }

    /**
     * Key built once in the constructor and shared by every encrypt and decrypt call on this
     * instance.
     */
    private SecretKeySpec sks;
    /**
     * Created lazily on the first md5 call and reused afterwards; md5 resets it before each use so
     * no earlier input carries into the next digest.
     */
    private static MessageDigest md5Digest;
    private static byte[] ivBytes = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public CryptoUtils(Context context) throws Exception {
        context = CommonUtils.extractAppContext(context);

        String deviceId = getDeviceId(context);
        deviceId = md5(deviceId);

        if (deviceId == null) {
            throw new Exception("Failed to create md5 digest.");
        }

        // md5 returns 32 lowercase hex characters, which encode as 32 UTF-8 bytes, so the AES key
        // is 256 bits long.
        byte [] deviceKey = deviceId.getBytes("UTF-8");
        sks = new SecretKeySpec(deviceKey, "AES");
    }

    public byte [] encrypt(String token) {
        try {
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, sks, ivSpec);
            // A fresh Cipher is obtained and initialised on every call; any failure, such as a
            // missing cipher or charset, is logged and yields null.
            return cipher.doFinal(token.getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e(LOG_TAG, "Couldn't encrypt token.", e);
            return null;
        }
    }

    public String decrypt(byte[] token) {
        // Only an empty array is rejected with an exception; input with the wrong key or corrupt
        // input fails in doFinal and returns null.
        if (token.length == 0) {
            throw new IllegalArgumentException("Token can not be empty.");
        }

        try {
            IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, sks, ivSpec);
            return new String(cipher.doFinal(token), "UTF-8");
        } catch (Exception e) {
            Log.e(LOG_TAG, "Couldn't decrypt token.", e);
            return null;
        }
    }

    static String md5(String text) {
        if (md5Digest == null) {
            try {
                md5Digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                Log.e(LOG_TAG, "Failed to create MD5 digest", e);
                return null;
            }
        }
        md5Digest.reset();
        md5Digest.update(text.getBytes());
        byte[] messageDigest = md5Digest.digest();
        // Two hex digits per byte, hence the doubled capacity; for byte 0xAB the masks give 10 and
        // 11, which are appended as "a" and "b".
        StringBuilder hexString = new StringBuilder(messageDigest.length << 1);
        for (byte b : messageDigest) {
            hexString.append(Character.forDigit((b & 0xF0) >> 4, 16));
            hexString.append(Character.forDigit(b & 0xF, 16));
        }
        return hexString.toString();
    }

    public static String base64Encode(byte [] encoded) {
        if (encoded == null) {
            return null;
        }

        try {
            return new String(Base64.encode(encoded, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return null;
        }
    }

    public static String base64DecodeToString(String encoded) {
        if (encoded == null) {
            return null;
        }

        try {
            byte[] decoded = Base64.decode(encoded.getBytes(), Base64.DEFAULT);
            return new String(decoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
