/*
 * Turns a sound into audible voice-over in three steps. The sound is checked with
 * isVoiceOverSound, its voice-over id is looked up through the provider, and the resulting
 * VoiceOver builds a MediaPlayer that is handed to the sound manager to start. Any step that
 * yields nothing ends the call silently. Stopping is delegated wholly to the sound manager.
 */
package com.obvitro.olmec.media.sound.voiceover;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Handler;

import com.google.common.base.Optional;
import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;
import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.provider.VoiceOverProvider;

public class VoiceOverPlayerImpl implements VoiceOverPlayer {

    private final VoiceOverProvider voiceOverProvider;
    private final NickSoundManager nickSoundManager;
    private final NickMediaPlayerFactory nickMediaPlayerFactory;
    private final Resources resources;
    private final Handler handler;

    public VoiceOverPlayerImpl(VoiceOverProvider voiceOverProvider,
                               NickMediaPlayerFactory nickMediaPlayerFactory,
                               NickSoundManager nickSoundManager,
                               Resources resources,
                               Handler handler) {
        this.voiceOverProvider = voiceOverProvider;
        this.nickSoundManager = nickSoundManager;
        this.nickMediaPlayerFactory = nickMediaPlayerFactory;
        this.resources = resources;
        this.handler = handler;
    }

    @Override
    public void playVoiceOver(final NickSound sound) {
        if (!VoiceOverPlayer.isVoiceOverSound(sound)) {
            return;
        }

        // The provider decides where voice-overs come from; an unknown id gives an absent result
        // and nothing plays.
        Optional<VoiceOver> maybeVoiceOver = voiceOverProvider.getVoiceOver(sound.getVoiceOverId());

        if (maybeVoiceOver.isPresent()) {
            playVoiceOver(sound, maybeVoiceOver.get());
        }
    }

    @Override
    public void stopVoiceOver() {
        nickSoundManager.stopVoiceOverPlayer();
    }

    /**
     * Package-private overload; when setupPlayer returns absent the sound manager is not called,
     * so no player is started.
     */
    void playVoiceOver(NickSound sound, VoiceOver voiceOver) {
        Optional<MediaPlayer> maybeMediaPlayer = voiceOver.setupPlayer(nickMediaPlayerFactory, resources);

        if (maybeMediaPlayer.isPresent()) {
            nickSoundManager.startVoiceOverPlayer(sound, maybeMediaPlayer.get());
        }
    }
}
