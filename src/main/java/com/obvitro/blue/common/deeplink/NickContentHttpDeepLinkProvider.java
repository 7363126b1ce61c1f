/*
 * Turns content into an HTTP-style deep link. Videos and episodes fill a template that create
 * assembles once from resources. Any other type returns its urlKey unchanged.
 */
package com.obvitro.blue.common.deeplink;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickContent;

public class NickContentHttpDeepLinkProvider {

    private final String videoDeeplinkTemplate;

    NickContentHttpDeepLinkProvider(String videoDeeplinkTemplate) {
        this.videoDeeplinkTemplate = videoDeeplinkTemplate;
    }

    public String getDeepLink(NickContent content) {
        switch (content.type()) {
            case VIDEO:
            case EPISODE:
                // The first %s takes the series key and the second takes the item key. For
                // example, series "s" and item "k" give "<scheme>://<host>/s/<prefix>k".
                return String.format(videoDeeplinkTemplate, content.seriesUrlKey(), content.urlKey());
            default:
                return content.urlKey();

        }
    }

    public static NickContentHttpDeepLinkProvider create(Resources resources) {
        // The two %s placeholders are left unfilled here, and getDeepLink fills them in order.
        String videoDeeplinkTemplate = resources.getString(R.string.deeplink_universal_scheme)
                + "://" + resources.getString(R.string.deeplink_host)
                + "/%s/" + resources.getString(R.string.deeplink_content_prefix_videos)
                + "%s";


        return new NickContentHttpDeepLinkProvider(videoDeeplinkTemplate);
    }
    
}
