/*
 * A single callback that reports a content page view along with the time spent on the page.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickContent;

public interface VideoPageViewPznUseCase {
  public void onPageView(NickContent content, PznData pznData, long timespentOnPageMillis);
}
