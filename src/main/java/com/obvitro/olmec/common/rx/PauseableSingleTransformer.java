/*
 * Gates a Single by converting it to an Observable, running it through a
 * PauseableObservableTransformer and taking the first emission; pause and resume just delegate.
 */
package com.obvitro.olmec.common.rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public class PauseableSingleTransformer<T> implements SingleTransformer<T, T> {

    /**
     * One gate is shared by every Single this instance is applied to, so pausing holds all of
     * them.
     */
    private final PauseableObservableTransformer<T> pauser = new PauseableObservableTransformer<>();

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .toObservable()
                .compose(pauser)
                .firstOrError();
    }

    public void pause() {
        pauser.pause();
    }

    public void resume() {
        pauser.resume();
    }
}
