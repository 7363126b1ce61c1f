/*
 * Lets callers obtain an AccessEnabler wrapper without knowing which library release is present;
 * creating the underlying instance may throw AccessEnablerException.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe.accesseanbler;

import android.content.Context;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;

public interface IAccessEnablerFactory {

    IAccessEnablerWrapper getInstance(Context context,
                                      String requesterId,
                                      String serializationKey,
                                      String redirectUrl) throws AccessEnablerException;

}
