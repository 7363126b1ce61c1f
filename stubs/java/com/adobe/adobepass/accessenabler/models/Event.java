// Stand-in for Adobe Pass AccessEnabler's tracking Event (not served): the members the project calls.
package com.adobe.adobepass.accessenabler.models;

public class Event {
    /** 0: authentication, 1: authorization, 2: provider selection. */
    private final int type;

    public Event(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
