/*
 * Result of both subscription-creation calls: status, store, success flag, user id and video
 * token, each written through a setter with no getter, so plain Java code outside the class cannot
 * read them back.
 */
package com.obvitro.olmec.sso.model;

public class SSOCreateSubscriptionResponse extends SSOBaseJsonModel {
    private String status;
    private String subscriptionStore;
    /**
     * This is a primitive, so it reads false whenever setSuccessful is never called.
     */
    private boolean successful;
    private String userId;
    private String videoToken;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionStore(String subscriptionStore) {
        this.subscriptionStore = subscriptionStore;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public void setVideoToken(String videoToken) {
        this.videoToken = videoToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
