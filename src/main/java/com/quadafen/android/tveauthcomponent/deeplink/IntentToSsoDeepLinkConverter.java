/*
 * Converts an Android Intent into a string deep-link payload.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

import android.content.Intent;

public interface IntentToSsoDeepLinkConverter {
    String convertToDeepLink(Intent intent);
}
