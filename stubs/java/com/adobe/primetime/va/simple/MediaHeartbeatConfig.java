/* Stand-in for the Adobe Primetime media heartbeat SDK (com.adobe.primetime.va), which no registry
 * serves: only the members the project calls (what MediaHeartbeat sends is told at its top). */
package com.adobe.primetime.va.simple;

public class MediaHeartbeatConfig {
    public String trackingServer;
    public String ovp;
    public String appVersion;
    public String playerName;
    public String channel;
    public Boolean ssl;
    public Boolean debugLogging;
}
