/*
 * Contract for a config filled from a parsed key-value map that reports its initialization and
 * notifies registered listeners.
 */
package com.obvitro.olmec.common.config.interfaces;

import com.obvitro.olmec.common.application.OnApiConfigInitializationListener;

import java.util.Map;

public interface NickConfig {

    boolean isInitialized();
    void parseConfigKeys(Map<String, Object> configs);
    void addApiConfigInitializationListener(OnApiConfigInitializationListener listener);
}
