/*
 * Checks that a CharacterAnimator, bound to an image view with two frame drawables, calls its
 * completion callback once a voice-over has started and one simulated second has passed. The
 * voice-over is a MediaPlayer backed by ShadowMediaPlayer with a 1000 ms media entry, and it is
 * started through the same NickSoundManager that the animator was given.
 */
package com.obvitro.olmec.media.animation;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import com.obvitro.olmec.media.sound.NickSound;
import com.obvitro.olmec.media.sound.NickSoundConfig;
import com.obvitro.olmec.media.sound.NickSoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CharacterAnimatorTest {

    @Test
    public void playsTheFramesOnceTheVoiceOverStartsAndTellsWhenDone() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView container = new ImageView(activity);
        activity.setContentView(container);
        NickSoundManager soundManager = new NickSoundManager(activity, new NickSoundConfig(true, true),
                activity.getSystemService(AudioManager.class), null, null);
        // A one-element array lets the lambda set a flag that the test reads afterwards, which it
        // cannot do with a plain local.
        boolean[] completed = {false};
        new CharacterAnimator(activity, soundManager, new int[]{android.R.drawable.star_on, android.R.drawable.star_off})
                .animateOnVoiceOver(container, () -> completed[0] = true);

        // Registers the "vo" source with a 1000 ms duration and no preparation delay before
        // setDataSource names it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("vo"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer voiceOver = new MediaPlayer();
        voiceOver.setDataSource("vo");
        soundManager.resumeSounds();
        soundManager.startVoiceOverPlayer(new NickSound(0, NickSound.SoundChannel.VOICE_OVER), voiceOver);
        // One simulated second matches the voice-over's 1000 ms duration, so its playback can run
        // to the end while posted main-looper tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(completed[0]);
    }
}
