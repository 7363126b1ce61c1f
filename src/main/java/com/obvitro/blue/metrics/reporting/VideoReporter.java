/*
 * Video page-view reporting, including related-tray views with position and total, plus hooks to
 * save and restore reporter state across a Bundle.
 */
package com.obvitro.blue.metrics.reporting;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.obvitro.olmec.rest.models.NickContent;

public interface VideoReporter {

    void onPageView(NickContent nickContent, Optional<String> pageChannel);

    void onRelatedTrayPageView(NickContent nickContent, Optional<String> pageChannel,
            int position, int total);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

}
