/*
 * Plain concrete video reporter: all behavior comes from BaseVideoReporterImpl, built with the
 * play tracker and related-tray parser passed through unchanged.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

class VideoReporterImpl extends BaseVideoReporterImpl {

    VideoReporterImpl(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            ContentPlayedTracker contentPlayedTracker,
            RelatedTrayParser relatedTrayParser) {
        super(reportingDataMapper, reportDelegate, contentPlayedTracker, relatedTrayParser);
    }

}
