/* Stand-in for the Helpshift in-app support SDK (com.helpshift): the user type of
 * Support.Delegate.authenticationFailed. */
package com.helpshift;

public class HelpshiftUser {
}
