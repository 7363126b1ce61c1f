/*
 * Result of invalidateVideoToken carrying only a settable status string.
 */
package com.obvitro.olmec.sso.model;

public class SSOInvalidateVideoTokenResponse extends SSOBaseJsonModel {
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
