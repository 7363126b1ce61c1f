/*
 * Turns a page view into one event: it copies content fields and page data into a builder from the
 * delegate, tags it as a page view with the time in milliseconds, and submits it.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickContent;

class VideoPageViewPznUseCaseImpl extends PznUseCase implements VideoPageViewPznUseCase {

  VideoPageViewPznUseCaseImpl(PznDelegate pznDelegate) {
    super(pznDelegate);
  }

  @Override
  public void onPageView(NickContent content, PznData pznData, long timespentOnPageMillis) {
    PznEventBuilder eventBuilder = createEventBuilder();
    // content and pznData are dereferenced without checks, so a null argument throws before
    // anything is submitted.
    eventBuilder
        .mgid(content.id())
        .contentType(content.type().name())
        .isAuthRequired(content.authRequired())
        .categoryTags(content.categoryTags())
        .seriesUrlKey(content.seriesUrlKey())
        .event(PZN_EVENT_NAME)
        .timespentOnPageMillis(timespentOnPageMillis)
        .previousPageName(pznData.previousPage())
        .currentPageName(pznData.currentPage())
        .isFeatured(pznData.isFeatured())
        ;

    submit(eventBuilder);
  }

  private static final PznEventName PZN_EVENT_NAME = PznEventName.PAGE_VIEW;
}
