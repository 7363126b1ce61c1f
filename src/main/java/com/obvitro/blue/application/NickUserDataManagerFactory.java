/*
 * Static helpers that build a NickSharedPrefManager from a Context and wrap it in
 * NickSharedPrefsUserDataManager. Each call creates a new object, and nothing is cached.
 */
package com.obvitro.blue.application;

import android.content.Context;

import com.obvitro.olmec.common.support.NickSharedPrefManager;

public class NickUserDataManagerFactory {

    public static NickSharedPrefManager createNickSharedPrefManager(Context context) {
        return new NickSharedPrefManager(context);
    }

    public static NickUserDataManager createNickUserDataManager(NickSharedPrefManager nickSharedPrefManager) {
        return new NickSharedPrefsUserDataManager(nickSharedPrefManager);
    }

}
