package com.obvitro.olmec.common.rx;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app observes and subscribes on: io, computation and the main thread (ui).
 */
public class SchedulersWrapper {

    private final Scheduler ui;

    public SchedulersWrapper() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ui = Schedulers.from(mainHandler::post);
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler computation() {
        return Schedulers.computation();
    }

    public Scheduler ui() {
        return ui;
    }
}
