/*
 * Looks up a voice-over by id; absent means none is available.
 */
package com.obvitro.olmec.media.sound.voiceover.provider;

import com.google.common.base.Optional;
import com.obvitro.olmec.media.sound.voiceover.VoiceOver;

public interface VoiceOverProvider {

    Optional<VoiceOver> getVoiceOver(String voiceOverId);
}
