/*
 * Holds app-wide feature switches and settings, built from JSON by fromJSONObject;
 * AdobeContextDataVO reads playerName into the "v.vidAppName" context field.
 */
package com.quadafen.android.bento.vo;

import com.google.gson.Gson;

import org.json.JSONObject;

public class AppConfig {
    //player settings
    public String  playerName = "";

    //logging settings
    public boolean loggingEnabled = false;
    public String logLevel = "";

    //lifecycle
    public int lifecycleTimeout = 0;
    
    //adobe analytics settings
    public boolean audienceManagerEnabled = false;
    public boolean isCoppaCompliant = false;
    public boolean omnitureEnabled = false;
    public boolean comscoreStreamSenseEnabled = false;
    public boolean omnitureTimeSpentTrackingEnabled = false;
    
    //comscore settings
    public boolean comScoreEnabled = false;
    public String comScorePublisherSecret = "";
    public String comScorePrimaryID = "";
    
    //tve configs
    public boolean tveEnabled = false;

    //ads settings
    public boolean disableDisplayAds = false;
    public boolean useExtBrowserForAdvertiserSites = false;
    public boolean useDefaultAdLabel = false;
    public boolean useLegacyAdCall = false;

    //plugin version
    public String version = "";
    public long timestamp = 0;
    public long TTL = 0;

    //megabacon
    public boolean megabaconEnabled = false;
    public String megabaconTopic = "";

    // SSL support
    public boolean sslEnabled = false;

    //mediagen beacon
    public boolean mediagenBeaconEnabled = false;
    /**
     * Round-trips the org.json object through its string form so Gson can map keys onto same-named
     * fields; keys missing from the JSON keep the initializers above, because Gson builds the
     * object through the no-argument constructor. jsonObject must not be null.
     */
    public static AppConfig fromJSONObject(JSONObject jsonObject){
        return new Gson().fromJson(jsonObject.toString(), AppConfig.class);
    }
}
