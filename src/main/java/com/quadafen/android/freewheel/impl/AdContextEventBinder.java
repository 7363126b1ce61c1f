/*
 * Connects FreeWheel AdContext events to plain consumers of each event's data map. Every bind call
 * creates a Binding whose constructor registers a listener on the context at once. That listener
 * finds the event's slot through its custom slot id and forwards the data only when that slot is
 * the one the binding tracks. Bindings are kept in a set so close can unregister every listener
 * this binder added. Runtime failures while handling an event are reported as non-fatal ad errors
 * instead of escaping the listener.
 */
package com.quadafen.android.freewheel.impl;

import com.quadafen.android.player.api.VMNVideoPlayer;
import com.quadafen.functional.Consumer;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorHandler;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.Utils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tv.freewheel.ad.AdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

public class AdContextEventBinder implements SafeCloseable {

    private final String TAG = Utils.generateTagFor(this);
    private final Set<Binding> bindings = new HashSet<>();

    private final AdContext adContext;
    private final ErrorHandler errorHandler;
    /**
     * Read from the context once and used to get the event-data key that holds the custom slot id.
     */
    private final IConstants C;

    public AdContextEventBinder(AdContext adContext, ErrorHandler errorHandler) {

        this.adContext = adContext;
        this.errorHandler = errorHandler;
        this.C = adContext.getConstants();
    }

    class Binding implements SafeCloseable {

        private final IEventListener callback;
        private final String eventName;

        Binding(String eventName, Properties properties,
                Consumer<Map<String, Object>> eventConsumer) {
            this(eventName, null, properties, eventConsumer);
        }

        /**
         * Registration happens inside the constructor, so the listener is live before bind has
         * added the Binding to the set.
         */
        Binding(String eventName, ISlot trackedSlot, Properties properties,
                Consumer<Map<String, Object>> eventConsumer) {

            this.eventName = eventName;

            // Forwards only events whose slot matches the tracked slot (null for context-wide events)
            callback = (IEvent event) -> {
                try {
                    PLog.v(TAG, "Received Ad event is " + event.getType());

                    Map<String, Object> eventData = event.getData();

                    ISlot eventSlot = getSlotForEvent(eventData);
                    // The check compares references against the slot the context lookup returns.
                    // The shorter constructor passes null as trackedSlot, so those bindings
                    // forward only events whose lookup yields null.
                    if (trackedSlot == eventSlot) {
                        eventConsumer.accept(eventData);
                    }
                } catch (RuntimeException e) {
                    errorHandler.fail(PlayerException.make(VMNVideoPlayer.GENERAL_AD_ERROR, e, properties)
                            .setLevel(PlayerException.Level.NONFATAL)
                            .addMessage("Failed to configure or play an ad."));
                }
            };

            adContext.addEventListener(eventName, callback);
        }

        @Override public void close() {
            adContext.removeEventListener(eventName, callback);
        }
    }

    public void bind(String eventName, Properties properties,
            Consumer<Map<String, Object>> eventConsumer) {
        // The set is locked here and in close, so adding a binding and closing the binder cannot
        // interleave.
        synchronized (bindings) {
            bindings.add(new Binding(eventName, properties, eventConsumer));
        }
    }

    public void bind(String eventName, ISlot trackedSlot, Properties properties,
            Consumer<Map<String, Object>> eventConsumer) {
        synchronized (bindings) {
            bindings.add(new Binding(eventName, trackedSlot, properties, eventConsumer));
        }
    }

    private ISlot getSlotForEvent(Map<String, Object> eventData) {
        // An event with no custom id is looked up with an empty string instead of null.
        String customSlotId = Utils.withDefault(eventData, C.INFO_KEY_CUSTOM_ID(), "");
        return adContext.getSlotByCustomId(customSlotId);
    }

    @Override public void close() {
        synchronized (bindings) {
            // Each binding removes its own listener, using the same event name and callback
            // instance it registered.
            for (Binding binding : bindings) {
                binding.close();
            }
        }
    }
}
