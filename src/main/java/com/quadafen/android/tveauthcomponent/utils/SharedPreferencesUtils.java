/*
 * Reads and writes app-private preference values through two files. TVE_PREFERENCES holds this
 * component's flags, the last provider, the auth status and auth times; the second file is only
 * read, for vmn_vuid. Every setter uses apply(), so a change is visible to later reads at once and
 * written to disk in the background. The class also acts as the LoginStatusRepository through
 * wasEverLoggedIn.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quadafen.android.tveauthcomponent.pass.hba.LoginStatusRepository;

public class SharedPreferencesUtils implements LoginStatusRepository {

    private static final String LOG_TAG = SharedPreferencesUtils.class.getSimpleName();

    private SharedPreferences mPrefs;
    private SharedPreferences mBentoPrefs;

    public SharedPreferencesUtils(Context context) {
        // Fails at construction on a null context instead of at the first preference access.
        if (context == null) {
            throw new NullPointerException("context == null");
        }

        mPrefs = context.getSharedPreferences("TVE_PREFERENCES", Context.MODE_PRIVATE);
        mBentoPrefs = context.getSharedPreferences("com.quadafen.android.bento", Context.MODE_PRIVATE);

        Log.d(LOG_TAG, "TVESharedPreferencesHelper instance created");
    }

    /**
     * The boxed parameters here and in writeInt and writeLong are unboxed, so passing null throws
     * NullPointerException. The same holds for a null defValue in readBoolean.
     */
    public void writeBoolean(String key, Boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public void writeInt(String key, Integer value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void writeLong(String key, Long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public Boolean readBoolean(String key, Boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public Long readLong(String key) {
        // An absent key reads as 0.
        return mPrefs.getLong(key, 0);
    }

    public void setLastMVPDLoggedInWith(String mvpdId) {
        mPrefs.edit().putString("com.quadafen.android.tveauthcomponent.KEY_LAST_MVPD_LOGGED_IN_WITH", mvpdId).apply();
    }

    public String getLastMVPDLoggedInWith() {
        // Returns null until a provider id has been stored.
        return mPrefs.getString("com.quadafen.android.tveauthcomponent.KEY_LAST_MVPD_LOGGED_IN_WITH", null);
    }

    public String getBentoVUID() {
        // Returns an empty string when the key is absent.
        return mBentoPrefs.getString("vmn_vuid", "");
    }

    @Override
    public boolean wasEverLoggedIn() {
        // Defaults to false; setWasEverLoggedIn stores true under the same key.
        return mPrefs.getBoolean("com.quadafen.android.tveauthcomponent.HBA_LOGGED_IN", false);
    }

    public void setWasEverLoggedIn() {
        writeBoolean("com.quadafen.android.tveauthcomponent.HBA_LOGGED_IN", true);
    }

    public boolean isInitialElvisCheckNeeded() {
        // Defaults to true, so with empty preferences the initial check is needed until false is
        // stored.
        return mPrefs.getBoolean("com.quadafen.android.tveauthcomponent.KEY_IS_INITIAL_ELVIS_CHECK_NEEDED", true);
    }

    public void setInitialElvisCheckNeeded(boolean isNeeded) {
        mPrefs.edit().putBoolean("com.quadafen.android.tveauthcomponent.KEY_IS_INITIAL_ELVIS_CHECK_NEEDED", isNeeded).apply();
    }

    public boolean getPreviousAuthStatus() {
        return mPrefs.getBoolean("com.quadafen.android.tveauthcomponent.KEY_PREVIOUS_AUTH_STATUS", false);
    }

    public void setPreviousAuthStatus(boolean previousAuthStatus) {
        mPrefs.edit().putBoolean("com.quadafen.android.tveauthcomponent.KEY_PREVIOUS_AUTH_STATUS", previousAuthStatus).apply();
    }

    public void setAuthSuccessTime(long authSuccessTime) {
        mPrefs.edit().putLong("com.quadafen.android.tveauthcomponent.KEY_AUTH_SUCCESS_TIME", authSuccessTime).apply();
    }

    public long getAuthSuccessTime(long defValue) {
        // The caller decides what an absent time means. clearAuthSuccessTime removes the key, so
        // this default is returned again after it.
        return mPrefs.getLong("com.quadafen.android.tveauthcomponent.KEY_AUTH_SUCCESS_TIME", defValue);
    }

    public void clearAuthSuccessTime() {
        mPrefs.edit().remove("com.quadafen.android.tveauthcomponent.KEY_AUTH_SUCCESS_TIME").apply();
    }

    public void resetElvisScreens() {
        // These three keys are short names, unlike the prefixed keys above. Each write is its own
        // apply().
        writeBoolean("IS_ELVIS_WARNING_SHOWED", false);
        writeBoolean("IS_TERMINATED_SCREEN_SHOWED", false);
        writeBoolean("IS_ENDED_SCREEN_SHOWED", false);
    }

}
