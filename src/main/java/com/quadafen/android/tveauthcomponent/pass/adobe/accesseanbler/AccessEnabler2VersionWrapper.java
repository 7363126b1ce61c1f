/*
 * Adapts AccessEnabler releases below major 3, whose setRequestor takes a requestor name plus a
 * list of redirect URLs.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;

import java.util.ArrayList;
import java.util.Collections;

public class AccessEnabler2VersionWrapper extends AbstractAccessEnablerWrapper {

    public AccessEnabler2VersionWrapper(AccessEnabler accessEnabler) {
        super(accessEnabler);
    }

    @Override
    public void setRequestor(String requestorId, String requestorName, String baseUrl) {
        // The single redirect URL is built by appending a fixed path, so a base of "B" becomes
        // "B/adobe-services".
        String redirectUrl = baseUrl + "/adobe-services";
        ArrayList<String> redirectUrls = new ArrayList<>(Collections.singletonList(redirectUrl));
        accessEnabler.setRequestor(requestorId, requestorName, redirectUrls);
    }

    @Override
    public String getRedirectUrl() {
        // A fixed value for this release, independent of the baseUrl given to setRequestor.
        return "android.app";
    }
}
