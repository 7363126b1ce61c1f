/*
 * Implements NickSoundFader, holding a final, empty list of MediaPlayer objects and the
 * SchedulersWrapper passed to its constructor; it defines no methods.
 */
package com.obvitro.olmec.media.sound;

import android.media.MediaPlayer;

import com.obvitro.olmec.common.rx.SchedulersWrapper;

import java.util.ArrayList;
import java.util.List;

public class NickSoundFaderImpl implements NickSoundFader {

    private final List<MediaPlayer> mediaPlayerList = new ArrayList<>();
    private final SchedulersWrapper schedulersWrapper;

    public NickSoundFaderImpl(SchedulersWrapper schedulersWrapper) {
        this.schedulersWrapper = schedulersWrapper;
    }
}
