/*
 * Body of validateSubscription, narrowing SSOBaseSubscriptionValidationRequest without adding
 * fields.
 */
package com.obvitro.olmec.sso.model;

public class SSOSubscriptionValidationRequest extends SSOBaseSubscriptionValidationRequest {
}
