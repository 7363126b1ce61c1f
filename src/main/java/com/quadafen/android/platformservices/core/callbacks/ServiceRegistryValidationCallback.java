/*
 * Declares no methods and extends no other interface.
 */
package com.quadafen.android.platformservices.core.callbacks;

public interface ServiceRegistryValidationCallback {
}
