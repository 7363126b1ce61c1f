/*
 * Turns four video state changes into events through one shared helper, which fills a builder from
 * the delegate, sets the event name for that change, and submits it. The four public methods
 * differ only in the PznEventName they pass.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickContent;

import java.util.concurrent.TimeUnit;

/**
 * Extends PznUseCase, so events go through the delegate's builder and submit; the constructor is
 * protected, so instances are created from this package or from a subclass.
 */
public class VideoStatePznUseCaseImpl extends PznUseCase implements VideoStatePznUseCase {

  protected VideoStatePznUseCaseImpl(PznDelegate pznDelegate) {
    super(pznDelegate);
  }

  @Override
  public void onVideoPlay(NickContent content, PznData pznData, long durationSeconds) {
    createAndSubmitEventBuilder(content, pznData, durationSeconds, PznEventName.VIDEO_PLAY);
  }

  @Override
  public void onVideoFinish(NickContent content, PznData pznData, long durationSeconds) {
    createAndSubmitEventBuilder(content, pznData, durationSeconds, PznEventName.VIDEO_FINISH);
  }

  @Override
  public void onVideoPause(NickContent content, PznData pznData, long durationSeconds) {
    createAndSubmitEventBuilder(content, pznData, durationSeconds, PznEventName.VIDEO_PAUSE);
  }

  @Override
  public void onVideoClose(NickContent content, PznData pznData, long durationSeconds) {
    createAndSubmitEventBuilder(content, pznData, durationSeconds, PznEventName.VIDEO_CLOSE);
  }

  /**
   * The elapsed milliseconds are stored in whole seconds as durationWatchedSeconds. content and
   * pznData are dereferenced without checks, so a null throws before submit. The fields match the
   * page-view event except for the time field.
   */
  private void createAndSubmitEventBuilder(NickContent content, PznData pznData,
                                           long durationSeconds, PznEventName eventName) {
    PznEventBuilder eventBuilder = createEventBuilder();
    // The time conversion truncates rather than rounds: 1999 ms gives 1 and 999 ms gives 0, and a
    // negative value of -1500 gives -1.
    eventBuilder
        .mgid(content.id())
        .contentType(content.type().name())
        .isAuthRequired(content.authRequired())
        .categoryTags(content.categoryTags())
        .seriesUrlKey(content.seriesUrlKey())
        .event(eventName)
        .durationWatchedSeconds(TimeUnit.MILLISECONDS.toSeconds(durationSeconds))
        .previousPageName(pznData.previousPage())
        .currentPageName(pznData.currentPage())
        .isFeatured(pznData.isFeatured())
        ;

    submit(eventBuilder);
  }
}
