package com.obvitro.olmec.http;

/**
 * Carries no data; subscribers must query the connection state themselves.
 */
public class ConnectivityChangeEvent {
    // messenger class, no message to pass
}
