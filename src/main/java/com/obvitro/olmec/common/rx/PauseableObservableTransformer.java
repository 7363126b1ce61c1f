/*
 * Holds each upstream item until a BehaviorSubject gate is true, then emits it. pause and resume
 * set the gate, which starts false. Because the subject replays its latest value, items arriving
 * while the gate is true pass straight through.
 */
package com.obvitro.olmec.common.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

public final class PauseableObservableTransformer<T> implements ObservableTransformer<T, T> {

    private final BehaviorSubject<Boolean> pauser = BehaviorSubject.createDefault(false);

    public void pause() {
        pauser.onNext(false);
    }

    public void resume() {
        pauser.onNext(true);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Each item waits on its own inner subscription; take(1) ends it at the first true, so a
        // later pause cannot hold back an item already emitted.
        return upstream.flatMap(
                t -> pauser
                        .distinctUntilChanged()
                        .filter(paused -> paused)
                        .take(1)
                        .map(paused -> t)
        );
    }
}
