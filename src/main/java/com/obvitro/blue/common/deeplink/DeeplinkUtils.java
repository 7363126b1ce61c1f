package com.obvitro.blue.common.deeplink;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickContent;

public final class DeeplinkUtils {

    public static String nickContentToDeeplinkUri(Resources resources, NickContent content) {
        return resources.getString(R.string.deeplink_custom_scheme) + "://"
                + content.type().name().toLowerCase() + "/" + content.id()
                + "?type=" + content.type().name().toLowerCase() + "&itemId=" + content.id()
                + "&xrs=GoogleSearch";
    }
    
}
