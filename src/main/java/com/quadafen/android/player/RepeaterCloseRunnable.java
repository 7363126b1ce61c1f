/*
 * Wraps a RegisteringRepeater as an UnsafeRunnable whose run calls close on the captured repeater,
 * so shutting it down can be handed over as a task.
 */
package com.quadafen.android.player;

import com.quadafen.functional.UnsafeRunnable;
import com.quadafen.mgmt.RegisteringRepeater;

final class RepeaterCloseRunnable implements UnsafeRunnable {
    private final RegisteringRepeater repeater;

    private RepeaterCloseRunnable(RegisteringRepeater repeater) {
        this.repeater = repeater;
    }

    public static UnsafeRunnable create(RegisteringRepeater repeater) {
        return new RepeaterCloseRunnable(repeater);
    }

    @Override
    public void run() {
        repeater.close();
    }
}
