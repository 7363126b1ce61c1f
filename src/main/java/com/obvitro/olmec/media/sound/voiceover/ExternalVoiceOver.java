/*
 * Wraps one audio file on disk as a voice-over source. setupPlayer asks the factory for a
 * MediaPlayer built from that file and turns any exception into an absent result, logged at debug
 * level. Equality and hash code rest only on the file, so two instances for the same path compare
 * equal.
 */
package com.obvitro.olmec.media.sound.voiceover;

import android.content.res.Resources;
import android.media.MediaPlayer;

import com.google.common.base.Optional;
import com.obvitro.olmec.media.sound.NickMediaPlayerFactory;

import java.io.File;

import timber.log.Timber;

public class ExternalVoiceOver implements VoiceOver {

    private final File voiceOverFile;

    public ExternalVoiceOver(File voiceOverFile) {
        this.voiceOverFile = voiceOverFile;
    }

    @Override
    public Optional<MediaPlayer> setupPlayer(NickMediaPlayerFactory nickMediaPlayerFactory, Resources resources) {
        // Catching Exception covers any failure the factory raises, so callers only ever see
        // present or absent.
        try {
            return Optional.of(nickMediaPlayerFactory.createMediaPlayerWithExternalSource(voiceOverFile));
        } catch (Exception e) {
            Timber.d("Exception while creating MediaPlayer: " + e.getMessage());
            return Optional.absent();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExternalVoiceOver that = (ExternalVoiceOver) o;

        return voiceOverFile != null ? voiceOverFile.equals(that.voiceOverFile) : that.voiceOverFile == null;

    }

    @Override
    public int hashCode() {
        return voiceOverFile != null ? voiceOverFile.hashCode() : 0;
    }
}
