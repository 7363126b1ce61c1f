/*
 * User record nested in the authenticate and user-info responses: an auth token plus four boolean
 * flags, each set through a setter and none exposed by a getter.
 */
package com.obvitro.olmec.sso.model;

public class SSOUser extends SSOBaseJsonModel {
    private String authToken;
    /**
     * All four flags are primitives, so each reads false until its setter runs.
     */
    private boolean successful;
    private boolean banned;
    private boolean first;
    private boolean hasAged;

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public void setHasAged(boolean hasAged) {
        this.hasAged = hasAged;
    }
}
