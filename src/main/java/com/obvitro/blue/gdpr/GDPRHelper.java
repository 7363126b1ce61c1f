/*
 * Base for GDPR checks: subclasses implement checkGdprEnabled and report the outcome through
 * onGDPREnabled, which notifies each Callback.
 */
package com.obvitro.blue.gdpr;

import java.util.ArrayList;
import java.util.List;

public abstract class GDPRHelper {

    private final List<Callback> callbacks = new ArrayList<>();

    public abstract void checkGdprEnabled();

    interface Callback {
        void onGDPREnabled();

        void onGDPRDisabled();
    }

    protected final void onGDPREnabled(boolean gdprEnabled) {
        // Iterating over a copy keeps the loop intact if a callback changes the list.
        for (Callback callback : new ArrayList<>(callbacks)) {
            if (gdprEnabled) {
                callback.onGDPREnabled();
            } else {
                callback.onGDPRDisabled();
            }
        }
    }
}
