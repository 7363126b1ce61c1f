/*
 * Field-less result type returned by SSOHttpClient.userCreate.
 */
package com.obvitro.olmec.sso.model;

public class SSOCreateUserResponse extends SSOBaseJsonModel {
}
