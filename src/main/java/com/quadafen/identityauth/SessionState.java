/*
 * Lists the eight states a session can report to its state listeners.
 */
package com.quadafen.identityauth;

/**
 * Where a Session stands.
 */
public enum SessionState {
    NOT_INITIALIZED,
    READY,
    AUTHENTICATING,
    AUTHENTICATED,
    SIGNED_OUT,
    USER_CREATING_ACCOUNT,
    USER_COMPLETING_ACCOUNT,
    USER_ID_REPORTING
}
