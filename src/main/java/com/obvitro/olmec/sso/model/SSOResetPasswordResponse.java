package com.obvitro.olmec.sso.model;

/**
 * Token of a password reset with the id and username of its user.
 */
public class SSOResetPasswordResponse extends SSOBaseJsonModel {
    private String token;
    private String id;
    private String username;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
