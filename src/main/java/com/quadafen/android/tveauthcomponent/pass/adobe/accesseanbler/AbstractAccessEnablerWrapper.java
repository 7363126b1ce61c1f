/*
 * Forwards each wrapper call unchanged to one held AccessEnabler instance. Subclasses only supply
 * setRequestor and getRedirectUrl, the two calls whose shape differs between AccessEnabler
 * releases. None of these methods returns a value, so any answer from the wrapped calls has to
 * arrive through the delegate passed to setDelegate. That delegate should therefore be registered
 * before the query calls are issued.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler;

import com.adobe.adobepass.accessenabler.api.AccessEnabler;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.MetadataKey;

import java.util.ArrayList;

public abstract class AbstractAccessEnablerWrapper implements IAccessEnablerWrapper {

    /**
     * Shared with the subclasses, which call the release-specific setRequestor overload on it
     * directly.
     */
    protected final AccessEnabler accessEnabler;

    /**
     * Package-private: a wrapper is only built through the subclasses' public constructors, which
     * the factory in this package calls once it has created the AccessEnabler instance.
     */
    AbstractAccessEnablerWrapper(AccessEnabler accessEnabler) {
        this.accessEnabler = accessEnabler;
    }

    @Override
    public void useHttps(boolean enableHttps) {
        accessEnabler.useHttps(enableHttps);
    }

    @Override
    public void setSelectedProvider(String selectedProviderId) {
        accessEnabler.setSelectedProvider(selectedProviderId);
    }

    @Override
    public void getSelectedProvider() {
        accessEnabler.getSelectedProvider();
    }

    @Override
    public void getAuthentication() {
        accessEnabler.getAuthentication();
    }

    @Override
    public void getAuthorization(String resourceId) {
        accessEnabler.getAuthorization(resourceId);
    }

    @Override
    public void checkAuthorization(String resourceId) {
        accessEnabler.checkAuthorization(resourceId);
    }

    @Override
    public void checkPreauthorizedResources(ArrayList<String> resourceIds) {
        accessEnabler.checkPreauthorizedResources(resourceIds);
    }

    @Override
    public void logout() {
        accessEnabler.logout();
    }

    @Override
    public void setDelegate(IAccessEnablerDelegate accessEnablerDelegate) {
        accessEnabler.setDelegate(accessEnablerDelegate);
    }

    @Override
    public void checkAuthentication() {
        accessEnabler.checkAuthentication();
    }

    @Override
    public void getAuthenticationToken() {
        accessEnabler.getAuthenticationToken();
    }

    @Override
    public void getMetadata(MetadataKey metadataKey) {
        accessEnabler.getMetadata(metadataKey);
    }
}
