/*
 * Reports a low-storage alert raised during video playback. The page is named after the video the
 * model says is current, and the storage figure the caller passes in is attached.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.Reporter;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;

import java.util.HashMap;

class VideoLowStorageNotificationsReporterImpl extends Reporter
        implements LowStorageNotificationsReporter {

    private final VideoActivityModel videoActivityModel;

    VideoLowStorageNotificationsReporterImpl(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            VideoActivityModel videoActivityModel) {
        super(reportingDataMapper, reportDelegate);
        this.videoActivityModel = videoActivityModel;
    }

    @Override
    public void onShowNotification(long availableStorage) {
        // Read at report time, so the page name reflects whatever video the shared model holds
        // when the alert shows.
        final NickContent videoNickContent = videoActivityModel.getCurrentVideoNickContent();
        final HashMap<String, Object> contextData = getMap();
        // Episodes are labelled Full Episode and every other content type Clip. Series key show
        // with title Pilot as an episode gives show : Videos : Full Episode : Pilot.
        contextData.put("pageName", String.format("%s : Videos : %s : %s",
                videoNickContent.seriesUrlKey(),
                (videoNickContent.type() == NickContentType.EPISODE)
                        ? "Full Episode" : "Clip",
                videoNickContent.shortTitle()));
        contextData.put("v.pageCat", "alert");
        contextData.put("v.error", "Low Device Storage Alert");
        contextData.put("v.channel", "Videos");
        contextData.put("v.activity", "alert");
        contextData.put("v.availableStorage", availableStorage);
        report(contextData);
    }

}
