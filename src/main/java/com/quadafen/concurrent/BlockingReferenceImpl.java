/*
 * Holds the value in an AtomicReference and uses that same object as the monitor. getAndSet swaps
 * the value under its lock and wakes every waiter. waitFor rechecks its predicate under the lock
 * after each wake, so it returns only once a set has produced a matching value.
 */
package com.quadafen.concurrent;

import com.quadafen.functional.Predicate;

import java.util.concurrent.atomic.AtomicReference;

public class BlockingReferenceImpl<T> implements BlockingReference<T> {
	private final AtomicReference<T> reference;
	
	public BlockingReferenceImpl(T ref) {
		reference = new AtomicReference<T>(ref);
	}

	@Override
	public void set(T value) {
		getAndSet(value);
	}

	public T getAndSet(T value) {
		synchronized (reference) {
			T oldValue = reference.getAndSet(value);
			reference.notifyAll();
			return oldValue;
		}
	}
	@Override
	public T get() {
		return reference.get();
	}

	@Override
	public void waitFor(final T value) throws ConcurrentException {
		waitFor(new Predicate<T>() {
			@Override
			public boolean test(T query) {
				// null matches only null; any other value matches by equals.
				return ((value == null && query == null) || ((query != null) && query.equals(value)));
			}
		});
	}

	public void waitFor(Predicate<T> predicate) throws ConcurrentException {
		synchronized (reference) {
			while (!predicate.test(reference.get())) {
				try {
					reference.wait();
				} catch (InterruptedException e) {
					throw Concurrency.uncheckedFor(e);
				}
			}
		}
	}
}
