// Stand-in for Google's in-app billing helper class IabException (not served).
package com.android.vending.billing;

public class IabException extends Exception {
    private final IabResult result;

    public IabException(IabResult result) {
        super(result.getMessage());
        this.result = result;
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabResult getResult() {
        return result;
    }
}
