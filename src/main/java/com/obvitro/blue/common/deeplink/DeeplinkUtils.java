/*
 * Builds a custom-scheme deep link for a content item, repeating its lowercased type and its id in
 * the path and the query, plus a fixed xrs value.
 */
package com.obvitro.blue.common.deeplink;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickContent;

import java.util.Locale;

public final class DeeplinkUtils {

    public static String nickContentToDeeplinkUri(Resources resources, NickContent content) {
        // Locale.ROOT keeps the lowercasing independent of the device locale. For example, type
        // VIDEO with id 42 gives "<scheme>://video/42?type=video&itemId=42&xrs=GoogleSearch".
        return resources.getString(R.string.deeplink_custom_scheme) + "://"
                + content.type().name().toLowerCase(Locale.ROOT) + "/" + content.id()
                + "?type=" + content.type().name().toLowerCase(Locale.ROOT) + "&itemId=" + content.id()
                + "&xrs=GoogleSearch";
    }
    
}
