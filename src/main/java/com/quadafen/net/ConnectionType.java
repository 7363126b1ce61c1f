package com.quadafen.net;

/**
 * The kind of network the device is on. Everything but None counts as online.
 */
public enum ConnectionType {
    None,
    Wifi,
    Cellular,
    Unknown
}
