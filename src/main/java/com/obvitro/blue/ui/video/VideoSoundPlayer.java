/*
 * Loads five voice-over and button sounds for the video screen and plays them on request, using
 * the prepare, playSound and release methods inherited from SoundPlayer. The order of calls
 * matters: setup() fills the sound fields, the play methods pass those fields to playSound, and
 * cleanup() hands each one to release. A play method called before setup() passes a null field.
 */
package com.obvitro.blue.ui.video;

import android.os.Handler;

import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

/**
 * Handles creating and playing the various sounds played in the video player
 */
public class VideoSoundPlayer extends SoundPlayer {

    /**
     * Each sound field stays null until setup() assigns it, and keeps its value after cleanup(),
     * which never clears it.
     */
    private NickSound generalErrorSound;
    private NickSound geoblockedErrorSound;
    private NickSound tveAuthErrorSound;
    private NickSound buttonPressDownSound;
    private NickSound buttonPressUpSound;

    public VideoSoundPlayer(NickSoundManager nickSoundManager, Handler timerHandler, VoiceOverPlayer voiceOverPlayer) {
        super(nickSoundManager, timerHandler, voiceOverPlayer);
    }

    public void setup() {
        generalErrorSound = prepare(NickAppSoundId.VOICE_OVER_VIDEO_ERROR);
        geoblockedErrorSound = prepare(NickAppSoundId.VOICE_OVER_GEOBLOCKED_VIDEO_ERROR);
        tveAuthErrorSound = prepare(NickAppSoundId.VOICE_OVER_TVE_AUTH_ERROR);
        buttonPressDownSound = prepare(NickAppSoundId.BUTTON_PRESS_DOWN);
        buttonPressUpSound = prepare(NickAppSoundId.BUTTON_PRESS_UP);
    }

    public void playGeneralError() {
        playSound(generalErrorSound);
    }

    public void playGeoblockedError() {
        playSound(geoblockedErrorSound);
    }

    public void playTVEAuthError() {
        playSound(tveAuthErrorSound);
    }

    public void playButtonPressDown() {
        playSound(buttonPressDownSound);
    }

    public void playButtonPressUp() {
        playSound(buttonPressUpSound);
    }

    /**
     * Releases the five sounds in the order setup() prepared them; the fields still point at the
     * released sounds afterwards.
     */
    public void cleanup() {
        release(generalErrorSound);
        release(geoblockedErrorSound);
        release(tveAuthErrorSound);
        release(buttonPressDownSound);
        release(buttonPressUpSound);
    }
}
