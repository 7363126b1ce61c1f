package com.quadafen.android.tveauthcomponent.utils;

import java.util.Collections;
import java.util.List;

public class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * The list itself, or an empty list for null.
     */
    public static <T> List<T> safe(List<T> list) {
        return list != null ? list : Collections.<T>emptyList();
    }
}
