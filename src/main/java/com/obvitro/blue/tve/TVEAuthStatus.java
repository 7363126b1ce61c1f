/*
 * Publishes whether the TVE user is signed in as an RxJava 1 stream. init registers a listener
 * that pushes true only for a non-null, logged-in subscriber from init, status or login events,
 * and false on logout or any error. observe exposes the subject.
 */
package com.obvitro.blue.tve;

import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class TVEAuthStatus {

    /**
     * Created without a default, so observers see nothing until the first event after init; later
     * observers get the latest value.
     */
    private final BehaviorSubject<Boolean> behaviorSubject = BehaviorSubject.create();
    private final TVEAuthManager tveAuthManager;

    public TVEAuthStatus(TVEAuthManager tveAuthManager) {
        this.tveAuthManager = tveAuthManager;
    }

    /**
     * Must be called before events are expected; each call adds another listener that is never
     * removed.
     */
    public void init() {
        tveAuthManager.subscribeListener(new TVEEventListenerWrapper() {

            @Override
            public void initializationCompleted(TVESubscriber subscriber) {
                behaviorSubject.onNext(subscriber != null && subscriber.isLoggedIn());
            }

            @Override
            public void checkStatusCompleted(TVESubscriber subscriber) {
                behaviorSubject.onNext(subscriber != null && subscriber.isLoggedIn());
            }

            @Override
            public void loginCompleted(TVESubscriber subscriber) {
                behaviorSubject.onNext(subscriber != null && subscriber.isLoggedIn());
            }

            @Override
            public void logoutCompleted() {
                behaviorSubject.onNext(false);
            }

            @Override
            public void errorHappened(TVEException exception) {
                behaviorSubject.onNext(false);
            }
        });
    }

    public Observable<Boolean> observe() {
        return behaviorSubject.asObservable();
    }
}
