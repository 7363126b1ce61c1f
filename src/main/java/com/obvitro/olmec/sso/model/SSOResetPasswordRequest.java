/*
 * Field-less request body posted by SSOHttpClient.resetPassword.
 */
package com.obvitro.olmec.sso.model;

public class SSOResetPasswordRequest extends SSOBaseJsonModel {
}
