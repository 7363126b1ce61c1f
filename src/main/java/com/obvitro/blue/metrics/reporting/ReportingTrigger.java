/*
 * Turns each API-config initialization into a signal on an internal BehaviorSubject. When TVE is
 * enabled, the signal waits until one TVE auth status arrives. Nothing flows until init is called.
 */
package com.obvitro.blue.metrics.reporting;

import com.obvitro.blue.common.type.Ignore;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.tve.TVEAuthStatus;

import rx.Emitter;
import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ReportingTrigger {

    private final BehaviorSubject<Ignore> trigger = BehaviorSubject.create();

    private final NickAppApiConfig nickAppApiConfig;
    private final TVEAuthStatus tveAuthStatus;

    public ReportingTrigger(NickAppApiConfig nickAppApiConfig, TVEAuthStatus tveAuthStatus) {
        this.nickAppApiConfig = nickAppApiConfig;
        this.tveAuthStatus = tveAuthStatus;
    }

    public void init() {
        ReportingTrigger thisRef = this;
        Observable.create(emitter -> thisRef.nickAppApiConfig.addApiConfigInitializationListener(() -> emitter.onNext(Ignore.VALUE)),
                Emitter.BackpressureMode.LATEST)
                .flatMap(ignore -> {
                    if (thisRef.tveIsNotEnabled()) {
                        return Observable.just(false);
                    } else {
                        // take(1) waits for a single auth status and then completes, so later
                        // status changes do not re-fire the trigger.
                        return thisRef.tveAuthStatus.observe().take(1);
                    }
                })
                .flatMap(tveAuthStatusResult -> Observable.just(Ignore.VALUE))
                .subscribe(trigger);
    }

    private boolean tveIsNotEnabled() {
        return !nickAppApiConfig.isTveEnabled();
    }

}
