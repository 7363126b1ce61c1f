/*
 * Keeps events on disk through FileIOManager, one file per event, each holding the event's data
 * map. The file name "timestamp_id" carries the ordering key and the id. Listing sorts the names
 * oldest first by the timestamp prefix. Loading rebuilds each event with the builder factory,
 * using the stored data and the id parsed back from the file name. Trimming deletes the oldest
 * file first.
 */
package com.obvitro.olmec.personalization;

import com.obvitro.olmec.extra.FileIOManager;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class EventsCache {
    private final FileIOManager fileIOManager;
    private final PAPIEvent.BuilderFactory eventBuilderFactory;

    private EventsCache(FileIOManager fileIOManager,
                        PAPIEvent.BuilderFactory eventBuilderFactory) {
        this.fileIOManager = fileIOManager;
        this.eventBuilderFactory = eventBuilderFactory;
    }

    void saveEvent(PAPIEvent event) {
        Map<String, Serializable> eventData = event.data();
        // For timestamp 42 and id "a_b" the name is "42_a_b"; saving the same event again
        // overwrites that file.
        String eventFileName = getEventFileName(event);
        fileIOManager.saveObject((Serializable) eventData, eventFileName);
    }

    void deleteSavedEvents(Set<PAPIEvent> events) {
        for (PAPIEvent event : events) {
            deleteSavedEvent(event);
        }
    }

    boolean deleteSavedEvent(PAPIEvent event) {
        return deleteSavedEvent(getEventFileName(event));
    }

    boolean deleteSavedEvent(String eventFileName) {
        return fileIOManager.deleteFile(eventFileName);
    }

    /**
     * After sorting, the first name is the oldest, so the loop deletes only that one file and
     * returns; an empty cache returns false.
     */
    boolean deleteOldestSavedEvent() {
        Set<String> fileNames = listSavedEventFileNames();
        for (String fileName : fileNames) {
            return deleteSavedEvent(fileName);
        }
        return false;
    }

    /**
     * Returns the saved event.
     *
     * @param eventFileName name of the file of the event
     * @return reloaded object or null
     */
    PAPIEvent loadSavedEvent(String eventFileName) {
        @SuppressWarnings("unchecked")
        Map<String, Serializable> eventData = (Map<String, Serializable>) fileIOManager.loadObject(eventFileName);
        // A null from loadObject means nothing could be read, and the caller skips that file.
        if (eventData == null) {
            return null;
        }
        String eventId = getEventIdFromFileName(eventFileName);
        return eventBuilderFactory.create(eventData, eventId).build();
    }

    /**
     * Returns the saved event file names sorted from oldest to newest.
     */
    Set<String> listSavedEventFileNames() {
        // The list from listFiles is sorted in place, so it must be mutable. Every name must start
        // with a numeric timestamp followed by "_", or the comparator throws. Collections.sort is
        // stable, so names with equal timestamps keep their listFiles order.
        List<String> files = fileIOManager.listFiles();
        Collections.sort(files, new SavedEventFileNamesComparator());
        // LinkedHashSet keeps the sorted order for callers that iterate oldest first.
        return new LinkedHashSet<>(files);
    }

    Set<PAPIEvent> listSavedEvents() {
        Set<PAPIEvent> events = new LinkedHashSet<>();
        Set<String> fileNames = listSavedEventFileNames();
        for (String fileName : fileNames) {
            PAPIEvent savedEvent = loadSavedEvent(fileName);
            // Files that fail to load are left out of the result but stay on disk.
            if (savedEvent != null) {
                events.add(savedEvent);
            }
        }
        return events;
    }

    int savedEventsCount() {
        // Counts every file in the directory, including any that would fail to load.
        return fileIOManager.listFiles().size();
    }

    boolean hasSavedEvents() {
        return savedEventsCount() > 0;
    }

    // Static responsibilities

    private static String getEventFileName(PAPIEvent event) {
        return event.timestamp() + "_" + event.id();
    }

    private static long getEventTimestampFromFileName(String eventFileName) {
        // Splits at the first "_": "42_a_b" gives timestamp 42.
        int eventIdStart = eventFileName.indexOf("_");
        return Long.valueOf(eventFileName.substring(0, eventIdStart));
    }

    private static String getEventIdFromFileName(String eventFileName) {
        // Everything after the first "_" is the id: "42_a_b" gives "a_b", so ids that contain
        // underscores come back intact.
        int eventIdStart = eventFileName.indexOf("_");
        int eventIdEnd = eventFileName.length();
        return eventFileName.substring(eventIdStart + 1, eventIdEnd);
    }

    static EventsCache create(PAPIEventBase eventBase,
                              FileIOManager fileIOManager) {
        PAPIEvent.BuilderFactory eventBuilderFactory = PAPIEvent.builderFactory(eventBase);
        return new EventsCache(fileIOManager, eventBuilderFactory);
    }

    // Private types

    private static class SavedEventFileNamesComparator implements Comparator<String> {
        @Override
        public int compare(String lhs, String rhs) {
            long lhsEventTimestamp = getEventTimestampFromFileName(lhs);
            long rhsEventTimestamp = getEventTimestampFromFileName(rhs);
            // Plain three-way comparison of the two timestamps: 5 against 9 gives -1, and equal
            // values give 0.
            return (lhsEventTimestamp == rhsEventTimestamp) ? 0 : (lhsEventTimestamp < rhsEventTimestamp) ? -1 : 1;
        }
    }
}
