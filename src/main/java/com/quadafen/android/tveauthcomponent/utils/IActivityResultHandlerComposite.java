/*
 * Activity result handler that also accepts further handlers through add.
 */
package com.quadafen.android.tveauthcomponent.utils;

public interface IActivityResultHandlerComposite extends IActivityResultHandler {

    void add(IActivityResultHandler handler);
}
