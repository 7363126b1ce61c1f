/*
 * Lifecycle states of a free-preview session; the countdown timer sets EXPIRED when it finishes.
 */
package com.quadafen.android.tveauthcomponent.component;

public enum FPState {
    NOT_READY,
    READY,
    WORKING,
    EXPIRED
}
