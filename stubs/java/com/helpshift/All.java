/* Stand-in for the Helpshift in-app support SDK (com.helpshift) at the API the project calls, which
 * the served versions lack: the provider of all Helpshift features that Core.init takes. */
package com.helpshift;

public class All {
    private static final All instance = new All();

    public static All getInstance() {
        return instance;
    }
}
