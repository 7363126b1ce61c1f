/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad.interfaces;

import java.util.Map;

public interface IEvent {
    String getType();

    Map<String, Object> getData();
}
