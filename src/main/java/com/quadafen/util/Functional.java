/*
 * Small factories for common functional shapes, plus an eager list map.
 */
package com.quadafen.util;

import com.quadafen.functional.Function;
import com.quadafen.functional.Supplier;
import com.quadafen.mgmt.Lazy;
import com.quadafen.mgmt.Singleton;

import java.util.ArrayList;
import java.util.List;

public final class Functional {
	public static <T> Singleton<T>   singleton(final T value)                       { return new Singleton<>(value); }
	/**
	 * Every call to the returned supplier throws the same exception instance that was passed in.
	 */
	public static <T> Supplier<T>    thrower(final RuntimeException e)              { return () -> { throw e;  }; }
	public static <T> Lazy<T>        lazy(final Supplier<T> f)                      { return new Lazy<>(f);     }
	/**
	 * Adapts a Runnable to a Supplier<Void> whose get runs it and returns null.
	 */
	public static Supplier<Void>     supplierFor(final Runnable r)                  { return () -> { r.run(); return null; }; }
	public static <T, U> List<U>     map(final List<T> list, final Function<T,U> f) {
		// The output list is presized to the input and keeps its order; for example, map([1,2], x
		// -> x*2) gives [2,4].
		final List<U> out = new ArrayList<>(list.size());
		for (final T t : list) out.add(f.apply(t));
		return out;
	}
}
