/*
 * Abstract body of createSubscription; its base type also fits createAnonSubscription.
 */
package com.obvitro.olmec.sso.model;

public abstract class SSOCreateSubscriptionRequest extends SSOBaseCreateSubscriptionRequest {
}
