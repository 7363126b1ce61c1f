/*
 * Prepares, plays, delays and releases sounds, sending voice-over sounds to the voice-over player
 * and all other sounds to the sound manager's queue. Delayed playback is posted to the given
 * Handler and goes through playSound when it fires.
 */
package com.obvitro.blue.ui.common.utils;

import android.os.Handler;

import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundId;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

public class SoundPlayer {

  private final Handler handler;
  private final NickSoundManager soundManager;
  private final VoiceOverPlayer voiceOverPlayer;

  public SoundPlayer(
      NickSoundManager soundManager,
      Handler handler,
      VoiceOverPlayer voiceOverPlayer) {
    this.soundManager = soundManager;
    this.handler = handler;
    this.voiceOverPlayer = voiceOverPlayer;
  }

  /**
   * Prepare a sound for future use.
   */
  public NickSound prepare(NickSoundId soundId) {
    NickSound sound = soundId.sound();
    soundManager.precacheSound(sound);
    return sound;
  }

  /**
   * Play the provided sound after the given delay.
   */
  public void playSoundWithDelay(NickSound sound, long delayInMilliseconds) {
    if (sound == null) {
      return;
    }

    // The null check happens before posting; the runnable then runs on the handler's thread once
    // the delay has passed.
    handler.postDelayed(() -> playSound(sound), delayInMilliseconds);
  }

  /**
   * Play the provided sound.
   */
  public void playSound(NickSound sound) {
    if (sound == null) {
      return;
    }

    if (VoiceOverPlayer.isVoiceOverSound(sound)) {
      voiceOverPlayer.playVoiceOver(sound);
    } else {
      soundManager.enqueueSound(sound);
    }
  }

  /**
   * Stop and release the provided sound.
   */
  public void release(NickSound sound) {
    if (sound == null) {
      return;
    }

    if (VoiceOverPlayer.isVoiceOverSound(sound)) {
      // stopVoiceOver takes no sound, so releasing any voice-over sound stops whatever voice-over
      // is playing.
      voiceOverPlayer.stopVoiceOver();
    } else {
      soundManager.dequeueSound(sound);
    }
  }
}
