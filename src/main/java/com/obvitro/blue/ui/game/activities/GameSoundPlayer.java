/*
 * Keeps three prepared sound clips for the game screen: setup prepares them, each play method
 * plays one, and cleanup releases all three. Calls must follow that order, since the play methods
 * and cleanup use whatever setup stored, and the fields are null before setup runs.
 */
package com.obvitro.blue.ui.game.activities;

import android.os.Handler;

import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

public class GameSoundPlayer extends SoundPlayer {

    private NickSound gameLoadingErrorSound;
    private NickSound buttonPressDownSound;
    private NickSound buttonPressUpSound;

    public GameSoundPlayer(NickSoundManager nickSoundManager, Handler handler,
                           VoiceOverPlayer voiceOverPlayer) {
        super(nickSoundManager, handler, voiceOverPlayer);
    }

    public void setup() {
        buttonPressDownSound =
                prepare(NickAppSoundId.BUTTON_PRESS_DOWN);
        buttonPressUpSound =
                prepare(NickAppSoundId.BUTTON_PRESS_UP);
        gameLoadingErrorSound =
                prepare(NickAppSoundId.VOICE_OVER_GAME_LOADING_ERROR);
    }

    public void playGameLoadingError() {
        playSound(gameLoadingErrorSound);
    }

    public void playButtonPressDown() {
        playSound(buttonPressDownSound);
    }

    public void playButtonPressUp() {
        playSound(buttonPressUpSound);
    }

    /**
     * Mirrors setup by releasing all three clips; the fields are not cleared afterwards.
     */
    public void cleanup() {
        release(gameLoadingErrorSound);
        release(buttonPressDownSound);
        release(buttonPressUpSound);
    }
}
