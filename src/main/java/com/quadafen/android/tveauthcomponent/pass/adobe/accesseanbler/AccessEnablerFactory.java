/*
 * Chooses which wrapper to build by reading the AccessEnabler library's version string each time
 * getInstance is called. Release 3 or later gets an instance created with the requester id,
 * serialization key and redirect URL. Earlier releases get an instance created from the context
 * alone, and those three arguments go unused.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler;

import android.content.Context;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.AccessEnablerException;

public class AccessEnablerFactory implements IAccessEnablerFactory {


    public AccessEnablerFactory() {
    }


    @Override
    public IAccessEnablerWrapper getInstance(Context context,
                                             String requesterId,
                                             String serializationKey,
                                             String redirectUrl) throws AccessEnablerException {
        if (getAccessEnablerMajorVersion() >= 3) {
            AccessEnabler accessEnabler = AccessEnabler.Factory.getInstance(context,
                    requesterId,
                    serializationKey,
                    redirectUrl);
            return new AccessEnabler3VersionWrapper(accessEnabler, redirectUrl);
        } else {
            AccessEnabler accessEnabler = AccessEnabler.Factory.getInstance(context);
            return new AccessEnabler2VersionWrapper(accessEnabler);
        }
    }

    /**
     * Takes the text before the first dot, so "3.2.1" gives 3. If that part is not an integer,
     * parseInt throws NumberFormatException, which escapes from getInstance.
     */
    public int getAccessEnablerMajorVersion() {
        String version = AccessEnabler.getVersion();
        String majorStr = version.split("\\.")[0];
        return Integer.parseInt(majorStr);
    }

}
