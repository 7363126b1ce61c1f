/*
 * Wires the low-storage notification objects together, each wrapping the one before: the
 * preference store, then the once-per-day util, then the module.
 */
package com.obvitro.olmec.device.lowstorage;

import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.device.Device;

public final class LowStorageNotificationsModuleFactory {

    /**
     * Returns a new LowStorageNotificationsModule backed by the supplied NickSharedPrefManager instance
     */
    public static LowStorageNotificationsModule create(Device device, NickSharedPrefManager sharedPrefManager) {
        // The repo rejects a null sharedPrefManager at construction, so that mistake fails here
        // rather than on first use.
        final LowStorageNotificationsDataRepo dataRepo = new LowStorageNotificationsDataRepo(sharedPrefManager);
        final LowStorageNotificationsUtil util = new LowStorageNotificationsUtil(dataRepo);
        return new LowStorageNotificationsModuleImpl(device, util);
    }
}
