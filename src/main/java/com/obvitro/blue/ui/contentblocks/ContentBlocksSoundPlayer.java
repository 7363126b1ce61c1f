/*
 * Plays the three alphabutton sound effects through the base SoundPlayer. setup prepares each
 * effect once, and every play method plays the sound prepared for it. setup must run before any
 * play method, since each sound field stays null until then.
 */
package com.obvitro.blue.ui.contentblocks;

import android.os.Handler;

import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;

public class ContentBlocksSoundPlayer extends SoundPlayer {

    private NickSound alphabuttonScaleDownSound;
    private NickSound alphabuttonScaleUpSound;
    private NickSound alphabuttonTriggerSound;

    public ContentBlocksSoundPlayer(NickSoundManager nickSoundManager, Handler handler,
                                    VoiceOverPlayer voiceOverPlayer) {
        super(nickSoundManager, handler, voiceOverPlayer);
    }

    public void setup() {
        // Each effect is prepared once here and reused on every later play.
        alphabuttonScaleDownSound = prepare(NickAppSoundId.SFX_ALPHABUTTON_SCALE_DOWN);
        alphabuttonScaleUpSound = prepare(NickAppSoundId.SFX_ALPHABUTTON_SCALE_UP);
        alphabuttonTriggerSound = prepare(NickAppSoundId.SFX_ALPHABUTTON_TRIGGER);
    }

    public void playAlphabuttonScaleDown() {
        playSound(alphabuttonScaleDownSound);
    }

    public void playAlphabuttonScaleUp() {
        playSound(alphabuttonScaleUpSound);
    }

    public void playAlphabuttonTrigger() {
        playSound(alphabuttonTriggerSound);
    }
}
