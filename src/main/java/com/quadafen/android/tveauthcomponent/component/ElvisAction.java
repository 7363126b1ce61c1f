/*
 * Lists four Elvis operations: CHECK, SETUP, LOGOUT and CLEAR.
 */
package com.quadafen.android.tveauthcomponent.component;

public enum ElvisAction {
    CHECK, SETUP, LOGOUT, CLEAR
}
