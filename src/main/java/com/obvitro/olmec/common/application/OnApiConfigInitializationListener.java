/*
 * Callback that BaseNickConfig fires when its first config parse completes.
 */
package com.obvitro.olmec.common.application;

public interface OnApiConfigInitializationListener {
    void onApiConfigInitialized();
}
