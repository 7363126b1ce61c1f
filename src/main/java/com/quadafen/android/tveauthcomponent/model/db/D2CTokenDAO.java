/*
 * Reads, replaces and removes the single TYPE_D2C row of the country fixed at construction, going
 * through DatabaseHelper. select returns null when no row is stored, and update overwrites any
 * previous D2C token.
 */
package com.quadafen.android.tveauthcomponent.model.db;

import com.quadafen.android.tveauthcomponent.model.db.model.D2CToken;
import com.quadafen.android.tveauthcomponent.model.db.model.Token;

/**
 * The D2C token of one country.
 */
public class D2CTokenDAO {

    private final DatabaseHelper helper;
    private final String countryCode;

    public D2CTokenDAO(DatabaseHelper helper, String countryCode) {
        this.helper = helper;
        this.countryCode = countryCode;
    }

    public Token select() {
        return helper.select(countryCode, DatabaseHelper.TYPE_D2C);
    }

    public void update(D2CToken token) {
        helper.replace(countryCode, new int[]{DatabaseHelper.TYPE_D2C}, new Token[]{token});
    }

    public void remove() {
        helper.delete(countryCode, DatabaseHelper.TYPE_D2C);
    }
}
