// Stand-in for Adobe Pass AccessEnabler's AccessEnablerException (not served).
package com.adobe.adobepass.accessenabler.api;

public class AccessEnablerException extends Exception {
    public AccessEnablerException(String message) {
        super(message);
    }

    public AccessEnablerException(String message, Throwable cause) {
        super(message, cause);
    }
}
