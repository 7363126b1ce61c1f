/*
 * Result of authenticateUser holding a status string and an SSOUser; it has setters only.
 */
package com.obvitro.olmec.sso.model;

public class SSOAuthenticateUserResponse extends SSOBaseJsonModel {
    private String status;
    private SSOUser user;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUser(SSOUser user) {
        this.user = user;
    }
}
