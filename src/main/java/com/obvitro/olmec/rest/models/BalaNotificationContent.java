package com.obvitro.olmec.rest.models;

/**
 * Text of the terms-update notice: the message and the summary of what changed.
 */
public class BalaNotificationContent {

    private final String message;
    private final String summaryOfUpdates;

    public BalaNotificationContent(String message, String summaryOfUpdates) {
        this.message = message;
        this.summaryOfUpdates = summaryOfUpdates;
    }

    public String getMessage() {
        return message;
    }

    public String getSummaryOfUpdates() {
        return summaryOfUpdates;
    }
}
