package com.quadafen.mgmt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Remembers each delegate registered through it, so it can be unregistered again per delegator or
 * all at once on close().
 */
public class DelegateManager implements SafeCloseable {

    private final List<Registration<?>> registrations = new ArrayList<>();

    public <T> void register(final Delegator<T> delegator, final T delegate) {
        delegator.registerDelegate(delegate);
        synchronized (registrations) {
            registrations.add(new Registration<>(delegator, delegate));
        }
    }

    /**
     * Unregisters every delegate that was registered on the given delegator through this manager.
     */
    public void unregister(final Delegator<?> delegator) {
        undo(delegator);
    }

    /**
     * The same as {@link #unregister(Delegator)}.
     */
    public void clear(final Delegator<?> delegator) {
        undo(delegator);
    }

    @Override
    public void close() {
        undo(null);
    }

    /**
     * Takes the matching registrations out under the lock and undoes them outside it. A null
     * delegator matches all.
     */
    private void undo(final Delegator<?> delegator) {
        final List<Registration<?>> matching = new ArrayList<>();
        synchronized (registrations) {
            for (final Iterator<Registration<?>> i = registrations.iterator(); i.hasNext(); ) {
                final Registration<?> registration = i.next();
                if (delegator == null || registration.delegator == delegator) {
                    matching.add(registration);
                    i.remove();
                }
            }
        }
        for (final Registration<?> registration : matching) {
            registration.undo();
        }
    }

    private static final class Registration<T> {
        final Delegator<T> delegator;
        final T delegate;

        Registration(final Delegator<T> delegator, final T delegate) {
            this.delegator = delegator;
            this.delegate = delegate;
        }

        void undo() {
            delegator.unregisterDelegate(delegate);
        }
    }
}
