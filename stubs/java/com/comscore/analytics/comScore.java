/* Stand-in for the comScore analytics SDK at its 5.x API (com.comscore), which no registry serves (the
 * served 6.x has another API): only the members the project calls. It measures and sends nothing. */
package com.comscore.analytics;

import android.content.Context;

public class comScore {
    private static Context appContext;
    private static boolean secure;
    private static String customerC2;
    private static String publisherSecret;
    private static boolean autoUpdate;
    private static boolean foreground;

    public static void setAppContext(Context context) { appContext = context; }

    public static void setSecure(boolean value) { secure = value; }

    public static void setCustomerC2(String c2) { customerC2 = c2; }

    public static void setPublisherSecret(String secret) { publisherSecret = secret; }

    public static void enableAutoUpdate() { autoUpdate = true; }

    public static void onEnterForeground() { foreground = true; }

    public static void onExitForeground() { foreground = false; }
}
