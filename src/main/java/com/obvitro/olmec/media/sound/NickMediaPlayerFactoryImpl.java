/*
 * Builds MediaPlayer and SoundPool objects from raw resources or files, returning players that
 * have a data source set but on which prepare has not been called. Each player comes from the
 * package-private createMediaPlayer, and external descriptors come from getExternalFileDescriptor,
 * so subclasses can replace both. If setting the data source fails, the new player is released
 * before the exception propagates, so callers never receive a half-built player.
 */
package com.obvitro.olmec.media.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class NickMediaPlayerFactoryImpl implements NickMediaPlayerFactory {

    public MediaPlayer createMediaPlayer(Context context, NickSound nickSound) throws IOException {
        return createMediaPlayerWithInternalSource(nickSound.getResId(), context.getResources());
    }

    public SoundPool createSoundPool(int count, int channel, int quality) {
        // The arguments pass straight through as maximum streams, stream type and source quality,
        // in that order.
        return new SoundPool(count, channel, quality);
    }

    public MediaPlayer createMediaPlayerWithInternalSource(int resId, Resources resources) throws IOException {
        MediaPlayer mediaPlayer = createMediaPlayer();
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            assetFileDescriptor = resources.openRawResourceFd(resId);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            return mediaPlayer;
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            throw e;
        } finally {
            // The descriptor is closed whether setup succeeded or not; the player no longer needs
            // it once setDataSource returns.
            if (assetFileDescriptor != null) {
                assetFileDescriptor.close();
            }
        }
    }

    @Override
    public MediaPlayer createMediaPlayerWithExternalSource(File file) throws IOException {
        MediaPlayer mediaPlayer = createMediaPlayer();
        try {
            mediaPlayer.setDataSource(getExternalFileDescriptor(file));
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            throw e;
        }
        return mediaPlayer;
    }

    MediaPlayer createMediaPlayer() {
        return new MediaPlayer();
    }

    FileDescriptor getExternalFileDescriptor(File file) throws IOException {
        FileInputStream fileinputstream = new FileInputStream(file);
        return fileinputstream.getFD();
    }
}
