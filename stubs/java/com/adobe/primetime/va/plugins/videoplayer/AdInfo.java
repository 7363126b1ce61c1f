/* Stand-in for the Adobe Primetime media heartbeat SDK (com.adobe.primetime.va), which no registry
 * serves: only the members the project calls. It keeps the session state and sends nothing. */
package com.adobe.primetime.va.plugins.videoplayer;

public class AdInfo {
    public String id;
    public String name;
    public Double length;
    public Long position;
}
