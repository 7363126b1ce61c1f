/* Stand-in for the Adobe Primetime media heartbeat SDK (com.adobe.primetime.va), which no registry
 * serves: only the members the project calls (what MediaHeartbeat sends is told at its top). */
package com.adobe.primetime.va.plugins.videoplayer;

public class AdBreakInfo {
    public String name;
    public String playerName;
    public Long position;
    public Double startTime;
}
