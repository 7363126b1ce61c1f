/* Stand-in for the Helpshift in-app support SDK (com.helpshift): the reason type of
 * Support.Delegate.authenticationFailed. */
package com.helpshift.delegate;

public class AuthenticationFailureReason {
}
