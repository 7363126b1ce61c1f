/*
 * Checks that TokenDAO stores the tokens from an international token response encrypted, keyed by
 * country and with per-token lifetimes. Two DAOs share one application and one CryptoUtils but use
 * different country codes. One response is written through the US DAO, then read back, compared
 * against the GB DAO and removed.
 */
package com.quadafen.android.tveauthcomponent.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.google.gson.Gson;
import com.quadafen.android.tveauthcomponent.model.db.model.Token;
import com.quadafen.android.tveauthcomponent.model.gson.international.IntTokenResponse;
import com.quadafen.android.tveauthcomponent.utils.CryptoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenDAOTest {

    @Test
    public void keepsEncryptedTokensPerCountryWithTheirLifetimes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets ANDROID_ID to a known value before the CryptoUtils instance is created from the
        // same application.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a7c9b3d2e4f");
        CryptoUtils crypto = new CryptoUtils(app);
        TokenDAO us = TokenDAO.newInstance(app, crypto, "US");
        TokenDAO gb = TokenDAO.newInstance(app, crypto, "GB");

        // The access token contains a quote to check that it survives storage and decryption
        // unchanged; its TTL is 3600 while the refresh TTL is 0.
        assertTrue(us.updateTokens(new Gson().fromJson("{\"mvpdId\":\"PlainTV\",\"accessToken\":\"a'1\","
                + "\"accessTokenTTL\":3600,\"refreshToken\":\"r1\",\"refreshTokenTTL\":0}", IntTokenResponse.class)));

        // Index 0 holds the access token and index 1 the refresh token.
        Token access = us.select(0);
        assertEquals("a'1", crypto.decrypt(access.getValue()));
        assertEquals("PlainTV", access.getProviderId());
        assertFalse(access.isTtlExpired());
        // A TTL of 0 makes the refresh token count as already expired.
        assertTrue(us.select(1).isTtlExpired());
        assertEquals(2, us.getOAuthEntriesCount());
        // Tokens written for US are invisible to the GB DAO.
        assertNull(gb.select(0));

        us.removeTokens();
        assertEquals(0, us.getOAuthEntriesCount());
    }
}
