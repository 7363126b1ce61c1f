/*
 * Ordered, duplicate-free group of events. asMap turns it into a single-key body that maps
 * "events" to each event's data map, in insertion order.
 */
package com.obvitro.olmec.personalization;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class EventBatch {
    /**
     * LinkedHashSet keeps insertion order; adding an event that is already present by equals
     * changes nothing.
     */
    private final Set<PAPIEvent> events;

    private EventBatch(Set<PAPIEvent> events) {
        this.events = events;
    }

    Map<String, Set<Map<String, Serializable>>> asMap() {
        Map<String, Set<Map<String, Serializable>>> body = new HashMap<>();
        Set<Map<String, Serializable>> eventsData = new LinkedHashSet<>();
        for (PAPIEvent event : events) {
            eventsData.add(event.data());
        }
        body.put("events", eventsData);
        return body;
    }

    void addEvent(PAPIEvent event) {
        events.add(event);
    }

    void clear() {
        events.clear();
    }

    int size() {
        return events.size();
    }

    boolean isEmpty() {
        return events.isEmpty();
    }

    /**
     * Returns the live set, not a copy, so clear() also empties what a caller holds.
     */
    Set<PAPIEvent> events() {
        return events;
    }

    static EventBatch create() {
        return new EventBatch(new LinkedHashSet<PAPIEvent>());
    }
}
