package com.obvitro.olmec.sso.model;

/**
 * Token of a password reset with the id and username of its user.
 */
public class SSOResetPasswordResponse extends SSOBaseJsonModel {
    private String token;
    private String id;
    private String username;

    public void setToken(String token) {
        this.token = token;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
