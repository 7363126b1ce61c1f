/*
 * Fluent wrapper over compareTo, so is(a).lessThan(b) reads as a < b; for example,
 * is(3).lessThan(5) is true.
 */
package com.quadafen.util;

public final class Comparables<T extends Comparable<T>> {
	public static <T extends Comparable<T>> boolean lessThan(T o1, T o2) {
		return o1.compareTo(o2) < 0;
	}

	public static <T extends Comparable<T>> Comparables<T> is(T o) {
		return new Comparables<>(o);
	}

	private final T subject;

	private Comparables(final T subject) {
		this.subject = subject;
	}

	public boolean lessThan(final T other) {
		return lessThan(subject, other);
	}
}
