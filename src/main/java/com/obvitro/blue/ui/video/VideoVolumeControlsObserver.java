package com.obvitro.blue.ui.video;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.widget.SeekBar;

import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;

/**
 * Observes changes to app wide / device volume or changes to the video volume bar. Also handles
 * registering and unregistering the content observer onStart and onStop respectively.
 *
 * Manages synchronization of the app wide / device volume with the view's volume bar, which
 * is used to dynamically change the volume our video is playing at.
 */
public class VideoVolumeControlsObserver extends ContentObserver implements SeekBar.OnSeekBarChangeListener {

    private final AudioManager audioManager;

    private final ContentResolver contentResolver;

    private final VideoActivityView view;

    public VideoVolumeControlsObserver(
            AudioManager audioManager,
            ContentResolver contentResolver,
            VideoActivityView view,
            Handler handler
    ) {
        super(handler);
        this.audioManager = audioManager;
        this.contentResolver = contentResolver;
        this.view = view;
    }

    /**
     * Fires on every progress change, not only user drags, because fromUser is never checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A hidden volume bar must not change the device volume. This also drops programmatic
        // progress updates made while the bar is hidden.
        if (!view.isVolumeBarVisible()) {
            return;
        }
        // Progress is used directly as the STREAM_MUSIC index because onCreate set the bar's max
        // to that stream's max. Flag 0 suppresses the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        /** if our device is muted, unmute it when the user begins to change the volume
         * (starts to touch the volume seek bar) */
        if (isVolumeMuted()) {
            // "Muted" here means a volume index of 0, as in isVolumeMuted.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        /** not used */
    }

    /**
     * Runs for any change under Settings.System, since registration covers descendants, and
     * re-reads the stream volume each time.
     */
    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        view.setVolumeProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Run this before onStart so the bar's 0..max range matches the stream's volume indexes.
     */
    public void onCreate() {
        view.setOnVolumeSeekBarChangeListener(this);
        view.setVolumeMaxProgress(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public void onStart() {
        // Registration includes descendants (true). It must be paired with onStop, or the observer
        // stays registered.
        contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, this);
        // Syncs the bar once, to pick up volume changes made while stopped.
        view.setVolumeProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    public void onStop() {
        contentResolver.unregisterContentObserver(this);
    }

    /**
     * Volume index 0 counts as muted, whatever the stream's mute state.
     */
    private boolean isVolumeMuted() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
    }
}
