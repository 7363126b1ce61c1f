/*
 * Wraps a Scheduler in a Function that maps an ImageView to whatever
 * CaptionsPlayerBinding._lambda$captionsIndicatorControllerForContainerView$10 returns for that
 * scheduler and view.
 */
package com.quadafen.android.player.plugin.captions;

import android.widget.ImageView;

import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Function;

final class CaptionsIndicatorFunction implements Function {
    private final Scheduler scheduler;

    private CaptionsIndicatorFunction(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public static Function lambdaFactory$(Scheduler scheduler) {
        return new CaptionsIndicatorFunction(scheduler);
    }

    @Override
    public Object apply(Object obj) {
        // The same scheduler is passed on every call; the argument must be an ImageView or the
        // cast fails.
        return CaptionsPlayerBinding._lambda$captionsIndicatorControllerForContainerView$10(scheduler, (ImageView)obj);
    }
}
