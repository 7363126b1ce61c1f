/*
 * Routes playback and lifecycle callbacks to two use cases and supplies the elapsed time from one
 * shared PznTimer. Resume sends a page view with zero time and then restarts the timer, while
 * pause and the four video events send the time since that restart. Resume must therefore come
 * before the others if their times are to be measured from the current visit.
 */
package com.obvitro.blue.metrics.personalization;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.models.NickContent;

class VideoPlaybackPznUseCaseImpl implements VideoPlaybackPznUseCase {

  private final PznTimer pznTimer;
  private final VideoPageViewPznUseCase videoPageViewPznUseCase;
  private final VideoStatePznUseCase videoStatePznUseCase;

  VideoPlaybackPznUseCaseImpl(PznTimer pznTimer,
                              VideoPageViewPznUseCase videoPageViewPznUseCase,
                              VideoStatePznUseCase videoStatePznUseCase) {
    this.pznTimer = pznTimer;
    this.videoPageViewPznUseCase = videoPageViewPznUseCase;
    this.videoStatePznUseCase = videoStatePznUseCase;
  }

  @Override
  public void onLifecycleResume(NickContent content, PznData pznData) {
    videoPageViewPznUseCase.onPageView(content, Preconditions.checkNotNull(pznData), 0);
    // The timer is set after the page view is sent, so the next delta counts from this resume; for
    // example, a pause 5000 ms later reports 5000.
    pznTimer.setTime();
  }

  @Override
  public void onLifecyclePause(NickContent content, PznData pznData) {
    videoPageViewPznUseCase.onPageView(content, Preconditions.checkNotNull(pznData), pznTimer.getTimeDelta());
  }

  @Override
  public void onVideoPlay(NickContent content, PznData pznData) {
    videoStatePznUseCase.onVideoPlay(content, Preconditions.checkNotNull(pznData), pznTimer.getTimeDelta());
  }

  @Override
  public void onVideoClose(NickContent content, PznData pznData) {
    videoStatePznUseCase.onVideoClose(content, Preconditions.checkNotNull(pznData), pznTimer.getTimeDelta());
  }

  @Override
  public void onVideoFinish(NickContent content, PznData pznData) {
    videoStatePznUseCase.onVideoFinish(content, Preconditions.checkNotNull(pznData), pznTimer.getTimeDelta());
  }

  @Override
  public void onVideoPause(NickContent content, PznData pznData) {
    videoStatePznUseCase.onVideoPause(content, Preconditions.checkNotNull(pznData), pznTimer.getTimeDelta());
  }

}
