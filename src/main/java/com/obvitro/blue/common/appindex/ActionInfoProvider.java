/*
 * Holds the type, title and deep-link URI that describe one app-indexing action. A factory derives
 * them from a piece of content and string resources.
 */
package com.obvitro.blue.common.appindex;

import android.content.res.Resources;
import android.net.Uri;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickContent;

public class ActionInfoProvider {
    private final String actionType;
    private final String actionTitle;
    private final Uri objectAppUri;

    ActionInfoProvider(String actionType, String actionTitle, Uri objectAppUri) {
        this.actionType = actionType;
        this.actionTitle = actionTitle;
        this.objectAppUri = objectAppUri;
    }

    String getActionType() {
        return actionType;
    }

    String getActionTitle() {
        return actionTitle;
    }

    Uri getObjectAppUri() {
        return objectAppUri;
    }

    public static ActionInfoProvider fromNickContent(Resources resources,
                                                     NickContent nickContent,
                                                     String actionType,
                                                     int pathResId) {
        // With null content the title stays empty and the link ends at the path prefix alone.
        String title = "";
        String urlKey = "";

        if (nickContent != null) {
            title = nickContent.title();
            urlKey = nickContent.urlKey();
        }

        // The path resource and the url key are joined with no separator, so the prefix must carry
        // any trailing slash: a prefix "video/" and key "abc" give the path video/abc.
        // appendEncodedPath does not escape them.
        Uri uri = new Uri.Builder()
                .scheme(resources.getString(R.string.deeplink_universal_scheme))
                .authority(resources.getString(R.string.deeplink_host))
                .appendEncodedPath(resources.getString(pathResId) + urlKey)
                .build();

        return new ActionInfoProvider(actionType, title, uri);
    }
}
