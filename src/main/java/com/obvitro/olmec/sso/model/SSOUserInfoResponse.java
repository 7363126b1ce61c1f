/*
 * Result of getUserInfo, with the same status and SSOUser fields as the authentication result.
 */
package com.obvitro.olmec.sso.model;

public class SSOUserInfoResponse extends SSOBaseJsonModel {
    private String status;
    private SSOUser user;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(SSOUser user) {
        this.user = user;
    }
}
