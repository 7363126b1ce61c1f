/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.extension;

import java.util.HashMap;
import java.util.Map;

public class ExtensionManager {
    static final Map<String, Class> extensions = new HashMap<>();

    public static synchronized void registerExtension(String name, Class extensionClass) {
        extensions.put(name, extensionClass);
    }

    public static synchronized boolean isRegistered(String name) {
        return extensions.containsKey(name);
    }
}
