/*
 * A Runnable that opens a system settings screen by passing its stored intent action to
 * CaptionsPlugin.launchEditor; CaptionsPlugin.getEditorLauncher picks the action and hands this
 * object to the system captioning adapter.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.AndroidPlayerContext;

final class CaptionsEditorLauncher implements Runnable {
    private final AndroidPlayerContext context;
    private final String action;

    private CaptionsEditorLauncher(AndroidPlayerContext context, String action) {
        this.context = context;
        this.action = action;
    }

    public static Runnable create(AndroidPlayerContext context, String action) {
        return new CaptionsEditorLauncher(context, action);
    }

    @Override
    public void run() {
        CaptionsPlugin.launchEditor(context, action);
    }
}
