/*
 * Told from NetworkReceiverCallback.finalize when that callback is collected.
 */
package com.quadafen.android.platformservices.core.callbacks;

public interface ReachabilityNotifier {
    void onGC();
}
