/*
 * Holds the user's music and effects switches plus fixed audio settings used to build players and
 * pools. Every stream type is AudioManager.STREAM_MUSIC. Limits such as 3 button streams, 10
 * effect streams and 3 queued music items, along with the volumes, are constants returned by
 * getters rather than stored state. Listeners are kept in a hash set, so adding the same listener
 * twice keeps one entry.
 */
package com.obvitro.olmec.media.sound;

import android.media.AudioManager;

import com.google.common.collect.Sets;

import java.util.Set;

public class NickSoundConfig {

    private boolean musicEnabled = false;

    private boolean sfxEnabled = false;

    public NickSoundConfig(boolean musicEnabled, boolean sfxEnabled) {
        this.musicEnabled = musicEnabled;
        this.sfxEnabled = sfxEnabled;
    }

    /**
     * Backed by a mutable HashSet from Guava, so registration order is not kept.
     */
    private Set<OnUserSoundConfigSettingChange> onUserSoundConfigSettingChangeListeners = Sets.newHashSet();

    public void addUserSoundConfigSettingChangeListener(OnUserSoundConfigSettingChange listener) {
        this.onUserSoundConfigSettingChangeListeners.add(listener);
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    public boolean isSfxEnabled() {
        return sfxEnabled;
    }

    public int getVoiceOverChannel() {
        return AudioManager.STREAM_MUSIC;
    }

    public int getButtonSimultaneousAllowed() {
        return 3;
    }

    public int getButtonQualityRate() {
        return 0;
    }

    public int getButtonChannel() {
        return AudioManager.STREAM_MUSIC;
    }

    public int getMusicQueueAllowed() {
        return 3;
    }

    public int getMusicChannel() {
        return AudioManager.STREAM_MUSIC;
    }

    public float getMusicDefaultLeftVolume() {
        return 1;
    }

    public float getMusicDefaultRightVolume() {
        return 1;
    }

    /**
     * Ducking lowers both music channels from the default 1 to 0.1, a tenth of full volume.
     */
    public float getMusicDuckLeftVolume() {
        return 0.1f;
    }

    public float getMusicDuckRightVolume() {
        return 0.1f;
    }

    public int getSfxSimultaneousAllowed() {
        return 10;
    }

    public int getSfxQualityRate() {
        return 0;
    }

    public int getSfxChannel() {
        return AudioManager.STREAM_MUSIC;
    }

    public float getSfxDefaultRateSpeed() {
        return 1;
    }

    public interface OnUserSoundConfigSettingChange {
    }
}
