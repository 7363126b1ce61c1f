/*
 * Return type of changePassword, adding nothing to SSOResetPasswordResponse.
 */
package com.obvitro.olmec.sso.model;

public class SSOChangePasswordResponse extends SSOResetPasswordResponse {
}
