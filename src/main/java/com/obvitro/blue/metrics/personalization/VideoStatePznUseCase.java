package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickContent;

public interface VideoStatePznUseCase {

  /**
   * The long argument is the elapsed time the caller measured since the page was resumed.
   */
  void onVideoPlay(NickContent content, PznData pznData, long timespentOnPageMillis);

  void onVideoFinish(NickContent content, PznData pznData, long timespentOnPageMillis);

  void onVideoPause(NickContent content, PznData pznData, long timespentOnPageMillis);

  void onVideoClose(NickContent content, PznData pznData, long timespentOnPageMillis);
}
