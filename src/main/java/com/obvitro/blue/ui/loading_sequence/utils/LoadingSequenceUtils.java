/*
 * Builds an android.resource URI for each resource id in a LoadingSequence, using the app's
 * package name as the authority.
 */
package com.obvitro.blue.ui.loading_sequence.utils;

import android.content.Context;
import android.net.Uri;

public final class LoadingSequenceUtils {

    public static Uri[] getLoadingSequenceUri(LoadingSequence loadingSequence, Context context) {

        StringBuilder stringBuilder = new StringBuilder()
                .append("android.resource://")
                .append(context.getPackageName())
                .append("/");

        String path = stringBuilder.toString();
        int[] resourceForUri = loadingSequence.getSequences();
        Uri[] videoSequenceUri = new Uri[resourceForUri.length];

        for (int i=0; i < resourceForUri.length; i++) {
            Uri resourceUri = Uri.parse(path + resourceForUri[i]);
            videoSequenceUri[i] = resourceUri;
        }

        return videoSequenceUri;
    }
}
