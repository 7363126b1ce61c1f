/*
 * NetworkConnectivityReceiver looks up one network callback per value, in declared order.
 */
package com.quadafen.android.platformservices.core.model;

public enum PlatformComponentCategory {
    VIDEO_PLAYER,
    REPORTING,
    AUTH,
    CASTING,
    GENERAL
}
