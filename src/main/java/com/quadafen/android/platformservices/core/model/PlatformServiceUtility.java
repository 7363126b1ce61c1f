/*
 * Empty type under which PlatformServiceManager stores its connectivity service.
 */
package com.quadafen.android.platformservices.core.model;

public interface PlatformServiceUtility {

}
