/*
 * Plays and stops voice-over sounds; the static check decides which sounds qualify.
 */
package com.obvitro.olmec.media.sound.voiceover;

import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.media.sound.NickSound;

public interface VoiceOverPlayer {

    static boolean isVoiceOverSound(NickSound sound) {
        // A null sound returns false before any getter is called on it.
        return sound != null && !TextUtils.isEmpty(sound.getVoiceOverId())
                && sound.getChannel() == NickSound.SoundChannel.VOICE_OVER;
    }

    void playVoiceOver(NickSound sound);

    void stopVoiceOver();
}
