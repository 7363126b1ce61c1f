/* Stand-in for the Helpshift in-app support SDK (com.helpshift): thrown by Core.install. */
package com.helpshift.exceptions;

public class InstallException extends Exception {
    public InstallException(String message) {
        super(message);
    }
}
