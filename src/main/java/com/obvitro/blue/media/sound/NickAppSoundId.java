/*
 * Enum of the app's sound ids, each bound to one NickSound that is created when the constant is
 * created. Effects and button clicks carry a raw resource and a playback channel, while voice
 * overs carry only a string id. Callers reach the sound through sound(), which returns that same
 * instance on every call.
 */
package com.obvitro.blue.media.sound;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundId;

public enum NickAppSoundId implements NickSoundId {

  // SFX section
  SFX_ALPHABUTTON_SCALE_DOWN(R.raw.sfx_alphabutton_scale_down, NickSound.SoundChannel.SFX),
  SFX_ALPHABUTTON_SCALE_UP(R.raw.sfx_alphabutton_scale_up, NickSound.SoundChannel.SFX),
  SFX_ALPHABUTTON_TRIGGER(R.raw.sfx_alphabutton_trigger, NickSound.SoundChannel.SFX),
  SFX_SCROLL_FLIP(R.raw.sfx_flip, NickSound.SoundChannel.SFX),

  // Click sounds
  BUTTON_PRESS_DOWN(R.raw.button_press_down, NickSound.SoundChannel.BUTTON),
  BUTTON_PRESS_UP(R.raw.button_press_up, NickSound.SoundChannel.BUTTON),

  // Voice overs section
  VOICE_OVER_GROWNUPS("VOICE_OVER_GROWNUPS"),
  VOICE_OVER_MORE_FREE_EPISODES("VOICE_OVER_MORE_FREE_EPISODES"),
  VOICE_OVER_GAMES("VOICE_OVER_GAMES"),
  VOICE_OVER_NO_INTERNET_ERROR("VOICE_OVER_NO_INTERNET_ERROR"),
  VOICE_OVER_FEED_ERROR("VOICE_OVER_FEED_ERROR"),
  VOICE_OVER_CRITICAL_FEED_ERROR("VOICE_OVER_CRITICAL_FEED_ERROR"),
  VOICE_OVER_GAME_LOADING_ERROR("VOICE_OVER_GAME_LOADING_ERROR"),
  VOICE_OVER_CRITICAL_GAME_ERROR("VOICE_OVER_CRITICAL_GAME_ERROR"),
  VOICE_OVER_VIDEO_ERROR("VOICE_OVER_VIDEO_ERROR"),
  VOICE_OVER_GEOBLOCKED_VIDEO_ERROR("VOICE_OVER_GEOBLOCKED_VIDEO_ERROR"),
  VOICE_OVER_TVE_AUTH_ERROR("VOICE_OVER_TVE_AUTH_ERROR"),
  VOICE_OVER_GET_GROWNUP("VOICE_OVER_GET_GROWNUP"),
  VOICE_OVER_JUST_FOR_GROWNUPS("VOICE_OVER_JUST_FOR_GROWNUPS"),
  /**
   * The constant name differs from its voice over id; the string, not the name, matches a key in
   * NickExternalVoiceOverId.getVoiceOverMap.
   */
  APP_NOT_AVAILABLE_IN_A_COUNTRY_ERROR("VOICE_OVER_APP_NOT_AVAILABLE_IN_COUNTRY");

  // sound which will be played by this id
  private final NickSound sound;

  NickAppSoundId(int resId, NickSound.SoundChannel soundChannel) {
    this.sound = new NickSound(resId, soundChannel);
  }

  /**
   * Used by the voice over constants; each string passed here appears as a key in
   * NickExternalVoiceOverId.getVoiceOverMap.
   */
  NickAppSoundId(String voiceOverId) {
    this.sound = NickSound.createVoiceOver(voiceOverId);
  }

  @Override
  public NickSound sound() {
    return sound;
  }
}
