package com.quadafen.mgmt;

import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;
import com.quadafen.util.Utils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * get() returns one proxy of the interface that repeats each call to every registered delegate,
 * on the dispatch executor when one is given, otherwise on the calling thread. A delegate's
 * exception goes to onDelegateError. Non-void methods return null or the primitive default.
 */
public class RegisteringRepeater<T> implements Delegator<T>, Supplier<T> {

    private final Set<T> delegates = new CopyOnWriteArraySet<>();
    private final SignallingExecutor dispatch;
    private final Consumer<Throwable> onDelegateError;
    private final T proxy;

    public RegisteringRepeater(final Class<T> iface, final Consumer<Throwable> onDelegateError) {
        this(iface, null, onDelegateError);
    }

    public RegisteringRepeater(final Class<T> iface, final SignallingExecutor dispatch, final Consumer<Throwable> onDelegateError) {
        this.dispatch = dispatch;
        this.onDelegateError = onDelegateError;
        final InvocationHandler defaults = Utils.emptyInvocationHandler();
        this.proxy = Utils.simpleProxy(iface, (proxy, method, args) -> {
            if (method.getDeclaringClass() != Object.class) {
                // The delegates are read when the call is made, not when the dispatch runs.
                final Object[] targets = delegates.toArray();
                final Runnable repeat = () -> {
                    for (final Object target : targets) {
                        try {
                            method.invoke(target, args);
                        } catch (InvocationTargetException e) {
                            onDelegateError.accept(e.getCause());
                        } catch (IllegalAccessException | RuntimeException e) {
                            onDelegateError.accept(e);
                        }
                    }
                };
                if (dispatch != null) {
                    dispatch.submit(repeat);
                } else {
                    repeat.run();
                }
            }
            return defaults.invoke(proxy, method, args);
        });
    }

    @Override
    public T get() {
        return proxy;
    }

    @Override
    public void registerDelegate(final T delegate) {
        delegates.add(delegate);
    }

    @Override
    public void unregisterDelegate(final T delegate) {
        delegates.remove(delegate);
    }

    @Override
    public void close() {
        delegates.clear();
    }
}
