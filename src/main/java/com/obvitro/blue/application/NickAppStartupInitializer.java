package com.obvitro.blue.application;

/**
 * NickApplication.onCreate calls initialize() last, after every other setup step.
 */
public interface NickAppStartupInitializer {

    /**
     * Handles any initialization necessary to start the app
     */
    void initialize();
}
