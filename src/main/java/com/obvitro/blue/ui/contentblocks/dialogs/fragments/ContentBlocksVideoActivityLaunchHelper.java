package com.obvitro.blue.ui.contentblocks.dialogs.fragments;

import android.content.Context;

import com.obvitro.blue.metrics.personalization.PznData;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.olmec.rest.models.NickContent;

import java.util.List;

/**
 * Wraps another launcher and picks the launch variant from modelType and hubUrlKey, falling back
 * to a plain launch.
 */
public class ContentBlocksVideoActivityLaunchHelper extends VideoActivity.Launcher {

    private final int modelType;
    private final String hubUrlKey;
    private final VideoActivity.Launcher videoActivityLauncher;

    public ContentBlocksVideoActivityLaunchHelper(int modelType, String hubUrlKey,
                                                  VideoActivity.Launcher videoActivityLauncher) {

        this.modelType = modelType;
        this.hubUrlKey = hubUrlKey;
        this.videoActivityLauncher = videoActivityLauncher;
    }

    /**
     * Launch a VideoActivity appropriate for the content being launched and the hub it was
     *  launched from.
     * @param context - the context used to launch the content
     * @param content - the NickContent being launched
     * @param pznData - the PznData associated with the launch attempt
     */
    @Override
    public void startActivity(Context context, NickContent content, PznData pznData) {

        List<String> categoryTags = content.categoryTags();
        List<String> relatedSeries = content.relatedSeries();
        // With no category tags and no related series, none of the variants below could apply.
        if (categoryTags.isEmpty() && relatedSeries.isEmpty()) {
            // There are no related categories or series, just call normal video activity launch
            videoActivityLauncher.startActivity(context, content, pznData);
            return;
        }
        // modelType 0 takes the first category tag. 1 needs hubUrlKey among the related series. 2
        // needs it among the category tags. For example, with modelType 2 and hubUrlKey "a", tags
        // ["b","a"] launch with "a".
        if (modelType == 0 && !categoryTags.isEmpty()) {
            String categoryTag = categoryTags.get(0);
            videoActivityLauncher.startActivity(context, content, categoryTag, pznData);

        } else if (1 == modelType && relatedSeries.contains(hubUrlKey)) {
            videoActivityLauncher.startActivity(context, withSeriesUrlKey(content, hubUrlKey), pznData);

        } else if (2 == modelType && categoryTags.contains(hubUrlKey)) {
            videoActivityLauncher.startActivity(context, content, hubUrlKey, pznData);

        } else {
            // Not supported launch params, just call normal video activity launch
            videoActivityLauncher.startActivity(context, content, pznData);
        }
    }

    private NickContent withSeriesUrlKey(NickContent content, String seriesUrlKey) {
        // A null key leaves the content unchanged. Otherwise a rebuilt copy carrying the series
        // key is returned.
        if (seriesUrlKey == null) {
            return content;
        }
        return content.toBuilder()
                .seriesUrlKey(seriesUrlKey)
                .build();
    }

}
