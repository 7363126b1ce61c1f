/*
 * Declares the single entry point that arranges setup of the TV-provider auth manager.
 */
package com.obvitro.blue.tve;

public interface TVEInitializer {

    void setupTVEAuthManager();

}
