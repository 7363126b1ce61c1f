/*
 * A PlatformCallback fixed to Boolean, adding no members.
 */
package com.quadafen.android.platformservices.core.callbacks;

public interface NetworkPollingCallback extends PlatformCallback<Boolean> {
}
