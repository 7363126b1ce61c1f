/* Stand-in for the Adobe Primetime media heartbeat SDK (com.adobe.primetime.va), which no registry
 * serves: only the members the project calls (what MediaHeartbeat sends is told at its top). */
package com.adobe.primetime.va.plugins.videoplayer;

public class AdInfo {
    public String id;
    public String name;
    public Double length;
    public Long position;
}
