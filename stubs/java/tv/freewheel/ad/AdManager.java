/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {
    private static AdManager instance;

    public int adManagerVersion = 0x06000000;
    private String server;

    public static synchronized AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    @Override
    public void setServer(String serverUrl) {
        this.server = serverUrl;
    }
}
