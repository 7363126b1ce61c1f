/*
 * Holds the main lobby's voice-over and sound-effect handles and plays them through the inherited
 * SoundPlayer helpers. setup prepares each sound once and stores it in a field. Each play method
 * then plays one of them: the scale and games sounds after a delay, the rest at once.
 */
package com.obvitro.blue.ui.mainlobby;

import android.os.Handler;

import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

public class MainLobbySoundPlayer extends SoundPlayer {

    private NickSound grownupsSound;
    private NickSound gamesSound;
    private NickSound buttonPressDownSound;
    private NickSound buttonPressUpSound;
    private NickSound scaleDownSound;
    private NickSound scaleUpSound;
    private NickSound flipSound;

    public MainLobbySoundPlayer(NickSoundManager nickSoundManager, Handler looperHandler, VoiceOverPlayer voiceOverPlayer) {
        super(nickSoundManager, looperHandler, voiceOverPlayer);
    }

    /**
     * Call before any play method, because the play methods read these fields and they stay null
     * until setup assigns them.
     */
    public void setup() {
        grownupsSound = prepare(NickAppSoundId.VOICE_OVER_GROWNUPS);
        gamesSound = prepare(NickAppSoundId.VOICE_OVER_GAMES);
        buttonPressDownSound = prepare(NickAppSoundId.BUTTON_PRESS_DOWN);
        buttonPressUpSound = prepare(NickAppSoundId.BUTTON_PRESS_UP);
        scaleDownSound = prepare(NickAppSoundId.SFX_ALPHABUTTON_SCALE_DOWN);
        scaleUpSound = prepare(NickAppSoundId.SFX_ALPHABUTTON_SCALE_UP);
        flipSound = prepare(NickAppSoundId.SFX_SCROLL_FLIP);
    }


    public void playScaleDown() {
        playSoundWithDelay(scaleDownSound, 759L);
    }

    public void playScaleUp() {
        // 110 * 9 evaluates to 990, so scale-up waits longer than scale-down's 759.
        playSoundWithDelay(scaleUpSound, 110 * 9);
    }

    public void playGames() {
        // 123 * 11 evaluates to 1353, the longest delay of the three delayed sounds.
        playSoundWithDelay(gamesSound, 123 * 11);
    }

    public void playGrownups() {
        playSound(grownupsSound);
    }

    public void playButtonPressDown() {
        playSound(buttonPressDownSound);
    }

    public void playButtonPressUp() {
        playSound(buttonPressUpSound);
    }

    public void playFlip() {
        playSound(flipSound);
    }

}
