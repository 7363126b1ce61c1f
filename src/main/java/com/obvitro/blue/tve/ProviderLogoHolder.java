/*
 * Callbacks through which ProviderLogoHelper shows a logo from a URI or hides it.
 */
package com.obvitro.blue.tve;

import android.net.Uri;

public interface ProviderLogoHolder {

    void showProviderLogo(Uri logoUrl);

    void hideProviderLogo();

}
