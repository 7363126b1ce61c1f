/*
 * Stores the home country code as a user preference under one fixed key, and reads it back with an
 * empty string as the default.
 */
package com.obvitro.blue.location

import com.obvitro.olmec.common.support.NickSharedPrefManager
import com.obvitro.olmec.rest.http.location.Home

class HomeStorage(private val nickSharedPrefManager: NickSharedPrefManager) : Home {
    override fun getHome(): String {
        // An empty string is the default passed for an unset key; the cast then assumes a String
        // comes back.
        return nickSharedPrefManager.getUserPreference(HOME_COUNTRY_PREF_KEY, String::class.java, "") as String
    }

    override fun clearHome() {
        nickSharedPrefManager.removeUserPreference(HOME_COUNTRY_PREF_KEY)
    }

    override fun setHome(homeCode: String) {
        nickSharedPrefManager.setUserPreference(HOME_COUNTRY_PREF_KEY, homeCode)
    }

    companion object {
        private val HOME_COUNTRY_PREF_KEY = "home.country"
    }
}
