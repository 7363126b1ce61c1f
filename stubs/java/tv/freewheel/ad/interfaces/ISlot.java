/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad.interfaces;

import java.util.ArrayList;

public interface ISlot {
    String getCustomId();

    ArrayList<IAdInstance> getAdInstances();

    int getTimePositionClass();

    double getTimePosition();

    double getTotalDuration();

    double getPlayheadTime();

    void play();

    void pause();

    void resume();

    void stop();
}
