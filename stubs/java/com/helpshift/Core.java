/* Stand-in for the Helpshift in-app support SDK (com.helpshift): init and install. It talks to no
 * support desk; install checks only that the credentials are given. */
package com.helpshift;

import android.app.Application;
import android.text.TextUtils;

import com.helpshift.exceptions.InstallException;

public class Core {
    private static All provider;

    public static void init(All provider) {
        Core.provider = provider;
    }

    public static void install(Application application, String apiKey, String domain, String appId,
                               InstallConfig config) throws InstallException {
        if (provider == null) {
            throw new InstallException("Core.init was not called");
        }
        if (application == null || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(appId)) {
            throw new InstallException("Missing install credentials");
        }
    }
}
