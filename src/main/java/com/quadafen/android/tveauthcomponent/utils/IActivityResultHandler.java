package com.quadafen.android.tveauthcomponent.utils;

import android.content.Intent;

/**
 * Defines method for response result delivery to an activity which declares that components
 */
public interface IActivityResultHandler {
    boolean onActivityResult(int requestCode, int responseCode, Intent data);
}
