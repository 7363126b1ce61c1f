package com.obvitro.olmec.media.flump.managing;

import com.google.gson.JsonObject;
import com.obvitro.olmec.media.flump.models.FlumpLibrary;
import com.obvitro.olmec.media.flump.models.FlumpLoadException;

/**
 * A class that can load Flump animations from JSON objects
 */
public interface FlumpLoader {
    
    /**
     * Parses one library object, and any parsing failure surfaces as FlumpLoadException.
     */
    FlumpLibrary loadLibrary(JsonObject json) throws FlumpLoadException;

}
