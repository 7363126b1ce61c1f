/*
 * Relays broadcasts carrying the TVE event action to the facade as a TVE_BROADCAST_EVENT
 * notification, sending the payload bundle with the event name added to it.
 */
package com.quadafen.android.bento.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.facade.Facade;

public class TVEBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.quadafen.tveauthcomponent.TVE_EVENT")) {
            //Fetch the notificationName from the broadcast
            String noficationName = intent.getStringExtra("TVE_INTENT_NAME");
            Bundle extras = intent.getBundleExtra("TVE_INTENT_PAYLOAD");
            // A broadcast without a payload still gets a fresh Bundle, so the name can be attached
            // and listeners always receive a non-null bundle.
            if (extras == null){
                extras = new Bundle();
            }
            // The name goes in under the same key it arrived under, next to the payload keys, so a
            // payload entry with that key is overwritten.
            extras.putString("TVE_INTENT_NAME", noficationName);
            Facade.getInstance().sendNotification(Event.TVE_BROADCAST_EVENT, extras);
        }
    }
}
