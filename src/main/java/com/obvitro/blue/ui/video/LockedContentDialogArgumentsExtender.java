/*
 * Writes a fixed TVE path step string into a bundle under its own key, so it can be added to a
 * locked-content dialog's arguments. A null step is stored as null.
 */
package com.obvitro.blue.ui.video;

import android.os.Bundle;

public class LockedContentDialogArgumentsExtender {

    private static final String LOCKED_CONTENT_DIALOG_ARGS_EXTENDER_TVE_PATH_STEP_KEY =
            "LockedContentDialogArgumentsExtender.tvePathStep";

    private final String tvePathStep;

    public LockedContentDialogArgumentsExtender(String tvePathStep) {
        this.tvePathStep = tvePathStep;
    }

    public void putInto(Bundle outState) {
        outState.putString(LOCKED_CONTENT_DIALOG_ARGS_EXTENDER_TVE_PATH_STEP_KEY, tvePathStep);
    }

}
