package rx;

import rx.functions.Action1;
import rx.internal.operators.SingleToObservable;
import rx.internal.util.ScalarSynchronousSingle;
import rx.plugins.RxJavaHooks;

/**
 * The Single class implements the Reactive Pattern for a single value response.
 * Only {@link SingleSubscriber#onSuccess} and {@link SingleSubscriber#onError} are used and only one value is expected.
 *
 * @param <T>
 *            the type of item the Single emits
 */
public class Single<T> {

    /**
     * Invoked when the Single is subscribed to.
     */
    final OnSubscribe<T> onSubscribe;

    /**
     * Creates a Single with a Function to execute when it is subscribed to. The function is passed
     * through {@link RxJavaHooks#onCreate} before being stored.
     *
     * @param onSubscribe
     *            {@link OnSubscribe} to be executed when the Single is subscribed to
     */
    protected Single(OnSubscribe<T> onSubscribe) {
        // Stores whatever the hook returns, which may be a wrapper of the function passed in.
        this.onSubscribe = RxJavaHooks.onCreate(onSubscribe);
    }

    /**
     * Converts a {@link Single} into an {@link Observable}.
     */
    private static <T> Observable<T> asObservable(Single<T> t) {
        // Each subscription to the returned Observable runs the stored function again.
        return Observable.unsafeCreate(new SingleToObservable<T>(t.onSubscribe));
    }

    /**
     * Returns a Single that emits a single specified item to subscribed `SingleSubscribers`.
     *
     * @param value
     *            the item to emit
     * @param <T>
     *            the type of the item emitted by the Single
     * @return a Single that emits a single specified item
     */
    public static <T> Single<T> just(final T value) {
        // The value is fixed when the Single is built, not evaluated per subscription.
        return ScalarSynchronousSingle.create(value);
    }

    /**
     * Converts a {@link Single} into an {@link Observable}.
     * @return a {@link Observable} whose {@link Observer}s' subscriptions trigger an invocation of the single
     * {@link OnSubscribe} function that is passed to {@link #Single(OnSubscribe)}.
     */
    public final Observable<T> toObservable() {
        return asObservable(this);
    }

    /**
     * A {@link Single.OnSubscribe} extends {@link Action1} so that the {@link Action1#call(Object)} takes a
     * {@link SingleSubscriber} as a parameter.
     *
     * @param <T> the type emitted by the {@code Single}.
     */
    public static interface OnSubscribe<T> extends Action1<SingleSubscriber<? super T>> {
        // cover for generics insanity
    }

}
