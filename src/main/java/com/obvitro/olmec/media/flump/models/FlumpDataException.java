/*
 * Checked exception carrying only a message about bad Flump data.
 */
package com.obvitro.olmec.media.flump.models;

public class FlumpDataException extends Exception {

    public FlumpDataException(String detailMessage) {
        super(detailMessage);
    }
}
