/*
 * Lazily creates one process-wide EventBus with double-checked locking. The bus is built not to
 * log or post anything for events without subscribers, and not to rethrow exceptions from
 * subscribers.
 */
package com.obvitro.olmec.http;

import de.greenrobot.event.EventBus;

public class NickConnectivityEventBus {
    /**
     * volatile makes the fully built bus visible to threads that skip the synchronized block.
     */
    private static volatile EventBus instance;

    private NickConnectivityEventBus() {
        //Constructor of util classes should be private
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (NickConnectivityEventBus.class) {
                if (instance == null) {
                    instance = setupEventBus();
                }
            }
        }
        return instance;
    }

    private static EventBus setupEventBus() {
        return EventBus.builder()
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .throwSubscriberException(false)
                .build();
    }
}
