/*
 * Adapts AccessEnabler major release 3 and later, where the redirect URL is supplied when the
 * instance is created and setRequestor takes no requestor name.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;

import java.util.ArrayList;
import java.util.Collections;

public class AccessEnabler3VersionWrapper extends AbstractAccessEnablerWrapper {

    /**
     * The same redirect URL the factory passed to AccessEnabler.Factory.getInstance, returned
     * as-is by getRedirectUrl.
     */
    private final String redirectUrl;

    public AccessEnabler3VersionWrapper(AccessEnabler accessEnabler, String redirectUrl) {
        super(accessEnabler);
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void setRequestor(String requestorId, String requestorName, String baseUrl) {
        // Unlike the older wrapper, baseUrl is passed through without a path suffix, and
        // requestorName is dropped.
        ArrayList<String> redirectUrls = new ArrayList<>(Collections.singletonList(baseUrl));
        accessEnabler.setRequestor(requestorId, redirectUrls);
    }

    @Override
    public String getRedirectUrl() {
        return redirectUrl;
    }
}
