/*
 * Turns a TV-provider subscriber into an optional logo Uri. The two logo getters first check the
 * subscriber and its provider, then take either the cobranding or the default logo string. They
 * pass it through one shared URL check before parsing. Any failed check gives Optional.absent()
 * rather than null.
 */
package com.obvitro.blue.tve;

import android.net.Uri;
import android.webkit.URLUtil;

import com.google.common.base.Optional;
import com.obvitro.olmec.extra.TextUtils;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

public final class TVEAuthUtil {

    public static Optional<Uri> getProviderLogoUrlFromSubscriber(TVESubscriber subscriber) {
        if (!isProviderValid(subscriber)) {
            return Optional.absent();
        } else {
            return getProviderLogoUrl(subscriber.getProvider().getCobrandingLogoUrl());
        }
    }

    public static Optional<Uri> getProviderDefaultLogoUrlFromSubscriber(TVESubscriber subscriber) {
        if (!isProviderValid(subscriber)) {
            return Optional.absent();
        } else {
            return getProviderLogoUrl(subscriber.getProvider().getDefaultLogoUrl());
        }
    }

    /* A provider whose display name is "SFPS" is not treated as valid. */
    public static boolean isProviderValid(TVESubscriber subscriber) {
        return subscriber != null
                && subscriber.getProvider() != null
                && !TextUtils.equals("SFPS", subscriber.getProvider().getDisplayName());
    }

    private static Optional<Uri> getProviderLogoUrl(String url) {
        if (!isLogoUrlValid(url)) {
            return Optional.absent();
        } else {
            return Optional.of(Uri.parse(url));
        }
    }

    private static boolean isLogoUrlValid(String url) {
        // Rejects null or empty input, the literal "unknown", and anything URLUtil.isValidUrl
        // refuses. For example, "unknown" is non-empty but still gives absent in
        // getProviderLogoUrl.
        return !TextUtils.isEmpty(url) && !TextUtils.equals("unknown", url) && URLUtil.isValidUrl(url);
    }

}
