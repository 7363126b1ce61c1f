/*
 * Abstract body type of createAnonSubscription, so only concrete subclasses can be sent.
 */
package com.obvitro.olmec.sso.model;

public abstract class SSOBaseCreateSubscriptionRequest extends SSOBaseJsonModel {
}
