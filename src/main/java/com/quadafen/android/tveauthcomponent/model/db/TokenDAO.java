/*
 * Keeps one country's OAuth tokens through DatabaseHelper. updateTokens encrypts the response's
 * tokens with CryptoUtils, stamps them with one creation time and writes them in a single replace
 * call. select returns the stored Token still encrypted, or null.
 */
package com.quadafen.android.tveauthcomponent.model.db;

import android.content.Context;
import android.util.Log;

import com.quadafen.android.tveauthcomponent.model.db.model.Token;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;

/**
 * The OAuth tokens of one country: 0 selects the access token, 1 the refresh token. Tokens are
 * stored encrypted; their TTLs come in s and are kept in ms.
 */
public class TokenDAO {

    private static final String LOG_TAG = TokenDAO.class.getSimpleName();

    private final DatabaseHelper helper;
    private final CryptoUtils cryptoUtils;
    private final String countryKey;

    /**
     * newInstance builds its own DatabaseHelper. This constructor takes one from package code.
     */
    TokenDAO(DatabaseHelper helper, CryptoUtils cryptoUtils, String countryKey) {
        this.helper = helper;
        this.cryptoUtils = cryptoUtils;
        this.countryKey = countryKey;
    }

    public static TokenDAO newInstance(Context context, CryptoUtils cryptoUtils, String countryKey) {
        return new TokenDAO(new DatabaseHelper(context), cryptoUtils, countryKey);
    }

    public Token select(int type) {
        return helper.select(countryKey, type);
    }

    /**
     * Stores the access token, and the refresh token when the response has one, together.
     *
     * @return false when a token could not be encrypted or stored
     */
    public boolean updateTokens(IntTokenResponse response) {
        // Both tokens share this creation time.
        long now = System.currentTimeMillis();
        byte[] access = cryptoUtils.encrypt(response.getAccessToken());
        // A failed encryption stops before any write.
        if (access == null) {
            return false;
        }
        // The TTL arrives in s: 3600 becomes 3600000 ms. The 1000L keeps the multiplication in
        // long.
        Token accessToken = new Token(access, now, response.getAccessTokenTTL() * 1000L, response.getMvpdId());
        try {
            if (response.getRefreshToken() == null) {
                // Without a new refresh token, any old one is removed so that it is not kept
                // beside the new access token.
                helper.delete(countryKey, DatabaseHelper.TYPE_REFRESH);
                return helper.replace(countryKey, new int[]{DatabaseHelper.TYPE_ACCESS}, new Token[]{accessToken});
            }
            byte[] refresh = cryptoUtils.encrypt(response.getRefreshToken());
            if (refresh == null) {
                // Nothing has been written at this point, not even the access token.
                return false;
            }
            Token refreshToken = new Token(refresh, now, response.getRefreshTokenTTL() * 1000L, response.getMvpdId());
            return helper.replace(countryKey, new int[]{DatabaseHelper.TYPE_ACCESS, DatabaseHelper.TYPE_REFRESH},
                    new Token[]{accessToken, refreshToken});
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Couldn't store tokens.", e);
            return false;
        }
    }

    public int getOAuthEntriesCount() {
        // With one row at most per type, the result is between 0 and 2.
        return helper.count(countryKey, DatabaseHelper.TYPE_ACCESS) + helper.count(countryKey, DatabaseHelper.TYPE_REFRESH);
    }

    public void removeTokens() {
        helper.delete(countryKey, DatabaseHelper.TYPE_ACCESS);
        helper.delete(countryKey, DatabaseHelper.TYPE_REFRESH);
    }
}
