/*
 * Abstracts the creation of MediaPlayer and SoundPool instances from a NickSound's raw resource,
 * from an external file, or as a pool.
 */
package com.obvitro.olmec.media.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.File;
import java.io.IOException;

public interface NickMediaPlayerFactory {

    MediaPlayer createMediaPlayer(Context context, NickSound sound) throws IOException;

    SoundPool createSoundPool(int count, int channel, int quality);

    MediaPlayer createMediaPlayerWithExternalSource(File file) throws IOException;
}
