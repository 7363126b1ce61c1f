/*
 * Forwards the platform's audio-becoming-noisy broadcast to one optional listener. The detector
 * registers itself with the supplied Context in startListening and unregisters in stopListening.
 * The isRegistered flag makes both calls idempotent, so repeated starts do not register twice and
 * a stop without a start never reaches unregisterReceiver, which throws for a receiver that is not
 * registered.
 */
package com.obvitro.olmec.media.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class NickAudioBecomingNoisyDetector extends BroadcastReceiver {

    private final Context context;

    private EventsListener eventsListener;

    private boolean isRegistered;

    public interface EventsListener {

        void onAudioBecomingNoisy();
    }

    public NickAudioBecomingNoisyDetector(Context context) {
        this.isRegistered = false;
        this.context = context;
    }

    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void startListening() {
        if (!isRegistered) {
            IntentFilter intentFilter = new IntentFilter("android.media.AUDIO_BECOMING_NOISY");
            context.registerReceiver(this, intentFilter);
            isRegistered = true;
        }
    }

    public void stopListening() {
        if (isRegistered) {
            context.unregisterReceiver(this);
            isRegistered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is checked again because onReceive is public and can be handed any intent;
        // events that arrive before a listener is set are dropped.
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            if (eventsListener != null) {
                eventsListener.onAudioBecomingNoisy();
            }
        }
    }
}
