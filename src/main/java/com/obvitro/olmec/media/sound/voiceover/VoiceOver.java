/*
 * Contract for a voice-over source that can build a MediaPlayer; an absent result means no player
 * could be made.
 */
package com.obvitro.olmec.media.sound.voiceover;

import android.content.res.Resources;
import android.media.MediaPlayer;

import com.google.common.base.Optional;
import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;

public interface VoiceOver {

    Optional<MediaPlayer> setupPlayer(NickMediaPlayerFactory nickMediaPlayerFactory, Resources resources);
}
