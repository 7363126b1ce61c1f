/*
 * Field-less body of validateAnonSubscription and parent of SSOSubscriptionValidationRequest.
 */
package com.obvitro.olmec.sso.model;

public class SSOBaseSubscriptionValidationRequest extends SSOBaseJsonModel {
}
