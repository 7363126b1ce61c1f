/*
 * Reports the current network type as a label that is never null.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo;

import android.support.annotation.NonNull;

public interface NetworkTypeDetector {

    @NonNull
    String getNetworkType();
}
