/*
 * Result of both validation calls; its only constructor is private.
 */
package com.obvitro.olmec.sso.model;

public class SSOSubscriptionValidationResponse extends SSOBaseJsonModel {
    private SSOSubscriptionValidationResponse() {
    }
}
