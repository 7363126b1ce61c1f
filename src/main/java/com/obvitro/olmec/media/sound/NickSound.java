/*
 * Describes one playable sound: a raw resource id, a string-resource title, a SoundChannel
 * category and, for voice-overs, a text id. Instances are Serializable and compare equal by resId
 * and voiceOverId, so two voice-overs that share resId 0 differ only by their id. Volume and
 * priority are fixed at 1 and 0.
 */
package com.obvitro.olmec.media.sound;

import com.obvitro.olmec.media.R;

import java.io.Serializable;

public class NickSound implements Serializable {

    /**
     * Voice-overs carry no raw resource, so resId is 0 and the id string alone identifies them.
     */
    public static NickSound createVoiceOver(String id) {
        return new NickSound(0, SoundChannel.VOICE_OVER, id);
    }

    public NickSound(int resId, SoundChannel channel) {
        this(resId, R.string.empty, channel);
    }

    private NickSound(int resId, SoundChannel channel, String voiceOverId) {
        this(resId, R.string.empty, channel);
        this.voiceOverId = voiceOverId;
    }

    public NickSound(int resId, int title, SoundChannel channel) {
        this.resId = resId;
        this.title = title;
        this.channel = channel;
    }

    private String voiceOverId = null;

    public String getVoiceOverId() {
        return voiceOverId;
    }

    private int resId;

    public int getResId() {
        return resId;
    }

    private SoundChannel channel;

    public SoundChannel getChannel() {
        return channel;
    }

    private int title;

    private int looping;

    public int getLooping() {
        return looping;
    }

    public float getVolume() {
        return 1;
    }

    public int getPriority() {
        return 0;
    }

    public enum SoundChannel {
        SFX, BUTTON, MUSIC, VOICE_OVER
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NickSound nickSound = (NickSound) o;

        if (resId != nickSound.resId) return false;
        return voiceOverId != null ? voiceOverId.equals(nickSound.voiceOverId) : nickSound.voiceOverId == null;
    }

    @Override
    public int hashCode() {
        // Hashing on resId alone stays consistent with equals, since equal sounds always share a
        // resId; every voice-over lands in the same bucket with hash 0.
        return resId;
    }

    @Override
    public String toString() {
        return "NickSound{" +
                "resId=" + resId +
                ", channel=" + channel +
                ", looping=" + looping +
                '}';
    }
}
