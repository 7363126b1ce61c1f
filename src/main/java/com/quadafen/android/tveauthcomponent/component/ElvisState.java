package com.quadafen.android.tveauthcomponent.component;

/**
 *  This class represents various states of ELVIS:
 *
 *  NOT_READY   - we don't know any info about ELVIS state yet.
 *  READY       - user not logged in ELVIS.
 *  WORKING     - user is logged in ELVIS and have some time before expiration.
 *  EXPIRED     - ELVIS duration is over.
 *  TERMINATED  - ELVIS is no longer active for the special provider.
 */
public enum ElvisState {
    /**
     * ElvisManager keeps a single value of this enum, shared by all its instances.
     */
    NOT_READY,
    READY,
    WORKING,
    EXPIRED,
    TERMINATED;
}
