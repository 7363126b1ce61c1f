/*
 * A value holder whose readers can block until a given value is set.
 */
package com.quadafen.concurrent;

public interface BlockingReference<T> {

	void set(T value);
	T get();
	
	void waitFor(T value) throws ConcurrentException;
}
