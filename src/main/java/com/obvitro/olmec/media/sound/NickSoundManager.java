/*
 * Routes app sounds to four channels. Sound effects and button clicks are preloaded into two
 * lazily created SoundPools and played on short-lived threads. Voice-over and music each use a
 * single MediaPlayer that is prepared asynchronously and replaced on each new start. Music plays
 * at once when nothing is playing; otherwise it waits in a bounded queue that the completion
 * listener drains one track at a time. pauseSounds and resumeSounds toggle isResumed, which
 * decides whether prepared players start and whether enqueueSound asks for audio focus; focus
 * changes act only on the music player.
 */
package com.obvitro.olmec.media.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.obvitro.olmec.common.logging.NLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import timber.log.Timber;

/**
 * Registers itself as the focus listener in requestAudioFocus and unregisters in pauseSounds, so
 * onAudioFocusChange below receives the system's focus changes.
 */
public class NickSoundManager implements AudioManager.OnAudioFocusChangeListener {
    private SoundPool channelSoundEffectSoundPool;
    /**
     * Maps a resource id to the sample id returned by SoundPool.load; filled by precacheSfxSound
     * and read by SoundPoolRunner to find what to play.
     */
    private Map<Integer, Integer> soundEffectSoundMap;

    private SoundPool channelButtonSoundPool;
    private Map<Integer, Integer> buttonSoundMap;

    private MediaPlayer channelVoiceOverMediaPlayer;
    private OnVoiceOverPlayerListener onVoiceOverPlayerListener;
    
    private MediaPlayer channelMusicMediaPlayer;
    /**
     * Stays null until the first enabled music enqueue, then gets the configured capacity.
     */
    private BlockingQueue<NickSound> musicQueue;

    /**
     * Resource id to the stream id of its latest SoundPool.play, shared by both pools; a later
     * play of the same resource overwrites the earlier stream id, so dequeueSound can stop only
     * the most recent one.
     */
    private ConcurrentHashMap<Integer, Integer> playingOnStreamMap = new ConcurrentHashMap<>();
    
    private AudioManager audioManager;
    private NickSoundConfig soundConfig;

    private final NickSoundFader nickSoundFader;
    private final NickMediaPlayerFactory nickMediaPlayerFactory;

    private Context context;
    /**
     * Starts false, so players prepared before the first resumeSounds stay prepared but silent.
     */
    private boolean isResumed;

    public NickSoundManager(Context context, NickSoundConfig nickSoundConfig, AudioManager audioManager,
                            NickSoundFader nickSoundFader, NickMediaPlayerFactory nickMediaPlayerFactory) {
        this.context = context;
        this.soundConfig = nickSoundConfig;
        this.audioManager = audioManager;
        this.nickSoundFader = nickSoundFader;
        this.nickMediaPlayerFactory = nickMediaPlayerFactory;

        // Field initializers run before the constructor body, so the listener field is already
        // non-null when registered here.
        soundConfig.addUserSoundConfigSettingChangeListener(onUserSoundConfigSettingChange);
    }

    /**
     * Preloads the sound into the sound pool of its channel.
     */
    public void precacheSound(NickSound sound) {
        // Only SFX and BUTTON have pools to preload; music and voice-over players are built per
        // play in enqueueSound.
        switch (sound.getChannel()) {
            case MUSIC:
                // do nothing
                break;
            case SFX:
                precacheSfxSound(sound);
                break;
            case BUTTON:
                precacheButtonSound(sound);
                break;
            case VOICE_OVER:
                break;
            default:
                throw new RuntimeException("Channel not handled: " + sound.getChannel());
        }
    }

    public void setOnVoiceOverPlayerListener(OnVoiceOverPlayerListener onVoiceOverPlayerListener) {
        this.onVoiceOverPlayerListener = onVoiceOverPlayerListener;
    }

    private void precacheSfxSound(NickSound sound) {
        // When effects are disabled nothing is loaded, so enabling them later still leaves this
        // sound missing from the map, and SoundPoolRunner logs and skips it.
        if (!soundConfig.isSfxEnabled()) {
            return;
        }

        if (soundEffectSoundMap == null) {
            soundEffectSoundMap = new ConcurrentHashMap<>();
        }

        // Creates the pool only on the first precache; later calls reuse it.
        createSoundEffectSoundPool();

        // load returns the sample id immediately while decoding continues in the background;
        // completion is only logged by the listener set in createSoundEffectSoundPool.
        soundEffectSoundMap.put(sound.getResId(),
                channelSoundEffectSoundPool.load(context, sound.getResId(), soundConfig.getSfxQualityRate()));
    }
    
    private void precacheButtonSound(NickSound sound) {
        // Button sounds are gated by the same effects flag; there is no separate button switch.
        if (!soundConfig.isSfxEnabled()) {
            return;
        }
        
        if (buttonSoundMap == null) {
            buttonSoundMap = new ConcurrentHashMap<>();
        }

        createButtonSoundPool();

        buttonSoundMap.put(sound.getResId(),
                channelButtonSoundPool.load(context, sound.getResId(), soundConfig.getButtonQualityRate()));
    }

    public void enqueueSound(NickSound sound) {
        // Focus is requested only while resumed, and before the null check, so a null sound still
        // triggers a request; while paused, sounds are queued without asking for focus.
        if (isResumed && !requestAudioFocus()) {
            Timber.w("Could not gain audio focus.");
            return;
        }

        if (sound == null) {
            Timber.w("The sound object is null.");
            return;
        }
        
        switch (sound.getChannel()) {
            case SFX:
                enqueueSfxSound(sound);
                break;
            case BUTTON:
                enqueueButtonSound(sound);
                break;
            case VOICE_OVER:
                enqueueVoiceOverSound(sound);
                break;
            case MUSIC:
                enqueueMusicSound(sound);
                break;
            default:
                throw new RuntimeException("Channel not handled: " + sound.getChannel());
        }
    }

    private void enqueueSfxSound(NickSound sound) {
        if (!soundConfig.isSfxEnabled()) {
            return;
        }

        // Each play gets its own thread and the pool and map as they are now; if nothing was
        // precached, both are null and the runner logs and returns.
        new Thread(new SoundPoolRunner(sound, soundEffectSoundMap, channelSoundEffectSoundPool)).start();
    }

    private void enqueueButtonSound(NickSound sound) {
        if (!soundConfig.isSfxEnabled()) {
            return;
        }

        new Thread(new SoundPoolRunner(sound, buttonSoundMap, channelButtonSoundPool)).start();
    }

    private void enqueueVoiceOverSound(NickSound sound) {
        // Voice-over is not gated by any enabled flag in the config.
        startVoiceOverPlayer(sound);
    }

    private void enqueueMusicSound(NickSound sound) {
        if (!soundConfig.isMusicEnabled()) {
            return;
        }

        if (musicQueue == null) {
            musicQueue = new LinkedBlockingQueue<>(soundConfig.getMusicQueueAllowed());
        }

        // A full queue drops the sound silently; for example, with 2 allowed and 2 queued, a third
        // enqueue is ignored.
        if (musicQueue.size() < soundConfig.getMusicQueueAllowed()) {
            // A player that is paused, stopped or still preparing reports not playing, so a new
            // sound replaces it; startMusicPlayer releases the old player first.
            if (channelMusicMediaPlayer == null || !safelyCheckIfMusicPlayerIsPlaying()) {
                startMusicPlayer(sound);
            } else {
                // Cannot exceed capacity here because the size check above ran on the same call.
                musicQueue.add(sound);
            }
        }
    }

    public void dequeueSound(NickSound sound) {
        if (sound == null) {
            Timber.w("The sound object is null.");
            return;
        }

        // Stays -1 when no stream was recorded for this resource, and that value is passed to
        // stop.
        int streamId = -1;
        if (playingOnStreamMap.get(sound.getResId()) != null) {
            streamId = playingOnStreamMap.get(sound.getResId());
        }

        switch (sound.getChannel()) {
            case SFX:
                if (channelSoundEffectSoundPool == null) {
                    return;
                }
                channelSoundEffectSoundPool.stop(streamId);
                break;
            case BUTTON:
                if (channelButtonSoundPool == null) {
                    return;
                }
                channelButtonSoundPool.stop(streamId);
                break;
            case VOICE_OVER:
                if (isChanneVoiceOverMediaPlayerNotSet() || !safelyCheckIfVoiceOverPlayerIsPlaying()) {
                    return;
                }
                channelVoiceOverMediaPlayer.stop();
                break;
            case MUSIC:
                if (channelMusicMediaPlayer == null) {
                    return;
                }
                // A sound still waiting in the queue is just removed, and the current track keeps
                // playing.
                if (musicQueue.remove(sound)) {
                    break;
                }
                // Otherwise the current track is stopped, whichever sound it is; the player is
                // kept, not released.
                if (safelyCheckIfMusicPlayerIsPlaying()) {
                    channelMusicMediaPlayer.stop();
                }
                break;
            default:
                throw new RuntimeException("Channel not handled: " + sound.getChannel());
        }
    }

    public void pauseSounds() {
        // Focus is abandoned first so no focus callbacks arrive for the paused state.
        audioManager.abandonAudioFocus(this);

        if (channelSoundEffectSoundPool != null) {
            channelSoundEffectSoundPool.autoPause();
        }

        if (channelButtonSoundPool != null) {
            channelButtonSoundPool.autoPause();
        }

        if (channelVoiceOverMediaPlayer != null && safelyCheckIfVoiceOverPlayerIsPlaying()) {
            channelVoiceOverMediaPlayer.pause();
        }

        if (channelMusicMediaPlayer != null && safelyCheckIfMusicPlayerIsPlaying()) {
            channelMusicMediaPlayer.pause();
        }

        isResumed = false;
    }

    public void resumeSounds() {
        // Set before the focus request, so even if focus is refused, later enqueues re-request it
        // and prepared players may start.
        isResumed = true;

        if (!requestAudioFocus()) {
            return;
        }

        if (channelSoundEffectSoundPool != null) {
            channelSoundEffectSoundPool.autoResume();
        }

        if (channelButtonSoundPool != null) {
            channelButtonSoundPool.autoResume();
        }

        if (channelVoiceOverMediaPlayer != null && !safelyCheckIfVoiceOverPlayerIsPlaying()) {
            // Seeks to the position the player already reports and starts; a stopped player throws
            // on seekTo, which the helper catches.
            safelyResumeVoiceOverPlayer(channelVoiceOverMediaPlayer.getCurrentPosition());
        }

        if (channelMusicMediaPlayer != null && !safelyCheckIfMusicPlayerIsPlaying()) {
            safelyResumeMusicPlayer(channelMusicMediaPlayer.getCurrentPosition());
        }
    }

    /**
     * When the player cannot resume, the next queued track is started instead. The isEmpty check
     * means take does not block, as long as no other thread drains the queue in between.
     */
    private void safelyResumeMusicPlayer(int currentPosition) {
        try {
            channelMusicMediaPlayer.seekTo(currentPosition);
            channelMusicMediaPlayer.start();
        } catch (IllegalStateException e) {
            if (musicQueue != null && !musicQueue.isEmpty()) {
                try {
                    NickSound newMusicSound = musicQueue.take();
                    startMusicPlayer(newMusicSound);
                } catch (InterruptedException ie) {
                    Timber.w(ie, "Could not take() from the music queue.");
                }
            }
            // The exception is logged whether or not a queued track was started.
            Timber.w(e, "Music player encountered an exception on seekTo() / start().");
        }
    }

    private void safelyResumeVoiceOverPlayer(int currentPosition) {
        try {
            channelVoiceOverMediaPlayer.seekTo(currentPosition);
            channelVoiceOverMediaPlayer.start();
        } catch (IllegalStateException e) {
            Timber.w(e, "Music player encountered an exception on seekTo() / start().");
        }
    }

    /**
     * Any IllegalStateException, for example from a released player, counts as not playing.
     */
    private boolean safelyCheckIfMusicPlayerIsPlaying() {
        try {
            return channelMusicMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            Timber.w(e, "Music player encountered an exception on isPlaying().");
            return false;
        }
    }

    private boolean safelyCheckIfVoiceOverPlayerIsPlaying() {
        try {
            return channelVoiceOverMediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            Timber.w(e, "Voice over player encountered an exception on isPlaying().");
            return false;
        }
    }

    /**
     * Needs a non-null music player. Nulling the field afterwards is how the other methods tell
     * that no music player exists.
     */
    private void safelyReleaseMusicPlayer() {
        if (safelyCheckIfMusicPlayerIsPlaying()) {
            channelMusicMediaPlayer.stop();
        }
        channelMusicMediaPlayer.reset();
        channelMusicMediaPlayer.release();
        channelMusicMediaPlayer = null;
    }

    private void safelyReleaseVoiceOverPlayer() {
        if (safelyCheckIfVoiceOverPlayerIsPlaying()) {
            channelVoiceOverMediaPlayer.stop();
        }
        channelVoiceOverMediaPlayer.reset();
        channelVoiceOverMediaPlayer.release();
        channelVoiceOverMediaPlayer = null;
    }

    /**
     * @return true if the audio focus was granted.
     */
    private boolean requestAudioFocus() {
        // Asks for permanent focus on the music stream; only a granted result counts as success.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void createSoundEffectSoundPool() {
        if (channelSoundEffectSoundPool == null) {
            channelSoundEffectSoundPool =
                    nickMediaPlayerFactory.createSoundPool(soundConfig.getSfxSimultaneousAllowed(),
                            soundConfig.getSfxChannel(), soundConfig.getSfxQualityRate());
            // The listener only logs the sample id and load status; play does not wait for it.
            channelSoundEffectSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    NLog.d(getClass().getSimpleName(), "Sample id " + sampleId + " status is " + status);
                }
            });
        }
    }

    /**
     * Unlike the effects pool, the button pool gets no load listener.
     */
    private void createButtonSoundPool() {
        if (channelButtonSoundPool == null) {
            channelButtonSoundPool =
                    nickMediaPlayerFactory.createSoundPool(soundConfig.getButtonSimultaneousAllowed(),
                            soundConfig.getButtonChannel(), soundConfig.getButtonQualityRate());
        }
    }

    private void startMusicPlayer(NickSound sound) {
        // The old player is released before creation, so if creation fails the field stays null
        // and no music plays.
        if (channelMusicMediaPlayer != null) {
            safelyReleaseMusicPlayer();
        }

        try {
            channelMusicMediaPlayer = nickMediaPlayerFactory.createMediaPlayer(context, sound);
        } catch (IOException e) {
            Timber.e("Media creation failed. Cannot play on the music channel: " + e.getMessage());
            return;
        }
        channelMusicMediaPlayer.setAudioStreamType(soundConfig.getMusicChannel());

        // -1 loops forever, matching SoundPool's loop count convention; any other value plays the
        // track once on MediaPlayer.
        if (sound.getLooping() == -1) {
            channelMusicMediaPlayer.setLooping(true);
        } else {
            channelMusicMediaPlayer.setLooping(false);
        }

        final NickSoundManager self = this;
        // prepareAsync is used and start() is called once the player is prepared
        channelMusicMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // If paused when preparation finishes, the player waits prepared, and resumeSounds
                // later seeks to its position and starts it.
                if (self.isResumed) {
                    self.channelMusicMediaPlayer.start();
                }
            }
        });

        channelMusicMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    // Each completion starts the next queued track, or releases the player when
                    // the queue is empty; a looping player never completes, so the queue waits.
                    if (!musicQueue.isEmpty()) {
                        NickSound newMusicSound = musicQueue.take();
                        startMusicPlayer(newMusicSound);
                    } else {
                        safelyReleaseMusicPlayer();
                    }
                } catch (InterruptedException e) {
                    Timber.w(e, "Could not take() from the music queue.");
                }
            }
        });

        channelMusicMediaPlayer.prepareAsync();
    }

    private void startVoiceOverPlayer(NickSound sound) {
        MediaPlayer mp;

        try {
            mp = nickMediaPlayerFactory.createMediaPlayer(context, sound);
        } catch (IOException e) {
            Timber.e("Media creation failed. Cannot play on the voice over channel: " + e.getMessage());
            return;
        }
        startVoiceOverPlayer(sound, mp);
    }
    
    /**
     * Accepts a caller-built player; it must already have its data source set, because
     * prepareAsync is called at the end.
     */
    public void startVoiceOverPlayer(NickSound sound, MediaPlayer mp) {
        if (channelVoiceOverMediaPlayer != null) {
            safelyReleaseVoiceOverPlayer();
        }

        channelVoiceOverMediaPlayer = mp;

        channelVoiceOverMediaPlayer.setAudioStreamType(soundConfig.getVoiceOverChannel());

        if (sound.getLooping() == -1) {
            channelVoiceOverMediaPlayer.setLooping(true);
        } else {
            channelVoiceOverMediaPlayer.setLooping(false);
        }

        final NickSoundManager self = this;
        // prepareAsync is used and start() is called once the player is prepared
        channelVoiceOverMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (self.isResumed) {
                    // The listener gets the duration in milliseconds just before playback starts,
                    // and only when resumed.
                    if (self.onVoiceOverPlayerListener != null) {
                        self.onVoiceOverPlayerListener.onStart(mp.getDuration());
                    }
                    self.channelVoiceOverMediaPlayer.start();
                }
            }
        });

        channelVoiceOverMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (self.onVoiceOverPlayerListener != null) {
                    self.onVoiceOverPlayerListener.onComplete();
                }
                // A player that was replaced was already released by the next start, so only the
                // current one is released here.
                if (self.channelVoiceOverMediaPlayer == mp) {
                    safelyReleaseVoiceOverPlayer();
                }
            }
        });

        channelVoiceOverMediaPlayer.prepareAsync();
    }

    /**
     * Stops without releasing; the stopped player stays set, and a later resumeSounds fails to
     * restart it, which is caught and logged.
     */
    public void stopVoiceOverPlayer() {
        if (isChanneVoiceOverMediaPlayerNotSet()) {
            return;
        }

        if (safelyCheckIfVoiceOverPlayerIsPlaying()) {
            channelVoiceOverMediaPlayer.stop();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // Only music reacts to focus changes; effects, buttons and voice-over keep playing.
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_NONE:
                // Lost focus for an unbounded amount of time: stop playback and release media player
                if (channelMusicMediaPlayer != null) {
                    safelyReleaseMusicPlayer();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time: pause playback but keep the media player
                if (channelMusicMediaPlayer != null && safelyCheckIfMusicPlayerIsPlaying()) {
                    channelMusicMediaPlayer.pause();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time, but it's ok to keep playing at an attenuated level
                if (channelMusicMediaPlayer != null && safelyCheckIfMusicPlayerIsPlaying()) {
                    channelMusicMediaPlayer.setVolume(soundConfig.getMusicDuckLeftVolume(), soundConfig.getMusicDuckRightVolume());
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (channelMusicMediaPlayer != null) {
                    if (!safelyCheckIfMusicPlayerIsPlaying()) {
                        // Restarts from position 0, unlike resumeSounds, which keeps the current
                        // position; after a full loss the player is already null, so nothing
                        // resumes.
                        safelyResumeMusicPlayer(0);
                    }
                    // Restores the default volume that a duck may have lowered.
                    channelMusicMediaPlayer.setVolume(soundConfig.getMusicDefaultLeftVolume(), soundConfig.getMusicDefaultRightVolume());
                }
                break;
        }
    }

    private final NickSoundConfig.OnUserSoundConfigSettingChange onUserSoundConfigSettingChange = new NickSoundConfig.OnUserSoundConfigSettingChange() {
    };

    /**
     * Holds the map and pool captured when the sound was enqueued, not the fields as they are
     * later.
     */
    private class SoundPoolRunner implements Runnable {
        private Map<Integer, Integer> soundMap;
        private SoundPool soundPool;
        private NickSound sound;

        SoundPoolRunner(NickSound sound, Map<Integer, Integer> soundMap, SoundPool soundPool) {
            this.sound = sound;
            this.soundMap = soundMap;
            this.soundPool = soundPool;
        }

        @Override
        public void run() {
            if (soundPool == null) {
                Timber.e("No sound pool instance.");
                return;
            }

            // Each failed check logs and returns, so an unknown sound plays nothing rather than
            // throwing.
            if (soundMap == null || soundMap.isEmpty()) {
                Timber.e("No sounds in the map.");
                return;
            }

            if (!soundMap.containsKey(sound.getResId())) {
                Timber.e("Sound is not in map.");
                return;
            }

            play();
        }

        /**
         * Runs in another thread
         */
        private void play() {
            // The sound's volume is used for both left and right; its looping value is SoundPool's
            // loop count (-1 forever, 0 once), and the rate comes from the effects config for both
            // pools.
            int streamId = soundPool.play(soundMap.get(sound.getResId()), sound.getVolume(), sound.getVolume(),
                    sound.getPriority(), sound.getLooping(), soundConfig.getSfxDefaultRateSpeed());

            // Recorded from the worker thread, which is why the map is concurrent; SoundPool
            // returns 0 when play fails, and that 0 is stored too.
            playingOnStreamMap.put(sound.getResId(), streamId);
        }
    }

    /**
     * Both callbacks run from the voice-over player's prepared and completion callbacks.
     */
    public interface OnVoiceOverPlayerListener {
        void onStart(int duration);
        void onComplete();
    }

    /**
     * Used by dequeueSound and stopVoiceOverPlayer to skip work when no voice-over player exists.
     */
    boolean isChanneVoiceOverMediaPlayerNotSet() {
        return channelVoiceOverMediaPlayer == null;
    }
}
