/*
 * Turns headset plug broadcasts into plugged and unplugged callbacks on one optional listener.
 * Registration with the supplied Context follows a start/stop pattern, with isRegistered keeping
 * repeated calls harmless. onReceive reads the intent's integer "state" extra and dispatches on
 * its value.
 */
package com.obvitro.olmec.media.sound;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class NickHeadsetPlugDetector extends BroadcastReceiver {

    public interface EventsListener {

        void onHeadsetPlugged();

        void onHeadsetUnplugged();
    }

    private EventsListener eventsListener;

    private boolean isRegistered;

    private final Context context;

    public NickHeadsetPlugDetector(Context context) {
        this.isRegistered = false;
        this.context = context;
    }

    public void setEventsListener(EventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void startListening() {
        if (!isRegistered) {
            IntentFilter intentFilter = new IntentFilter("android.intent.action.HEADSET_PLUG");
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
        if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
            if (eventsListener != null) {
                // A missing state extra yields -1, which, like any value other than 0 or 1, falls
                // to the default branch and fires no callback; state 1 calls onHeadsetPlugged and
                // state 0 calls onHeadsetUnplugged.
                switch (intent.getIntExtra("state", -1)) {
                    case 0:
                        eventsListener.onHeadsetUnplugged();
                        break;
                    case 1:
                        eventsListener.onHeadsetPlugged();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
