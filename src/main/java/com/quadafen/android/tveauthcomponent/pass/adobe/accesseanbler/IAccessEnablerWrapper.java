/*
 * A common surface over the AccessEnabler releases, so the rest of the component issues
 * authentication and authorization calls the same way whichever release is loaded.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler;

import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.MetadataKey;

import java.util.ArrayList;

public interface IAccessEnablerWrapper {

    void useHttps(boolean bEnable);

    /**
     * Each implementation maps these three values onto its release's own setRequestor signature,
     * so some may be altered or ignored.
     */
    void setRequestor(String serviceId, String description, String baseRedirectUrl);

    void setSelectedProvider(String selectedProviderId);

    void getSelectedProvider();

    void getAuthentication();

    void getAuthorization(String resourceId);

    void checkAuthorization(String resourceId);

    void checkPreauthorizedResources(ArrayList<String> resourceIds);

    void logout();

    void setDelegate(IAccessEnablerDelegate accessEnablerDelegate);

    void checkAuthentication();

    void getAuthenticationToken();

    void getMetadata(MetadataKey metadataKey);

    /**
     * The redirect URL to expect: a fixed value or the one given at construction, depending on the
     * implementation.
     */
    public String getRedirectUrl();
}
