/*
 * Checked exception that wraps the exception behind a failed store.
 */
package com.obvitro.olmec.media.flump.models;

public class FlumpStoreException extends Exception {
    public FlumpStoreException(Exception e) {
        super(e);
    }
}
