/*
 * Callbacks for screen lifecycle and video player changes; each takes the content being shown and
 * its page data, and the implementation decides what time to attach.
 */
package com.obvitro.blue.metrics.personalization;

import com.obvitro.olmec.rest.models.NickContent;

public interface VideoPlaybackPznUseCase {

  void onLifecycleResume(NickContent content, PznData pznData);

  void onLifecyclePause(NickContent content, PznData pznData);

  void onVideoPlay(NickContent content, PznData pznData);

  void onVideoClose(NickContent content, PznData pznData);
  
  void onVideoFinish(NickContent content, PznData pznData);

  void onVideoPause(NickContent content, PznData pznData);
}
