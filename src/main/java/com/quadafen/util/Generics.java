/*
 * Null-aware helpers around the functional interfaces: equality, conditional calls and transforms
 * that skip null input, wrappers that route runtime exceptions to a handler, forEach over maps and
 * iterables, and insert-if-absent map access. Each with and forEach returns its input so that
 * calls can be chained.
 */
package com.quadafen.util;

import com.quadafen.functional.Consumer;
import com.quadafen.functional.Consumer2;
import com.quadafen.functional.Consumer3;
import com.quadafen.functional.Function;
import com.quadafen.functional.Predicate;
import com.quadafen.functional.Supplier;
import com.quadafen.functional.UnsafeRunnable;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class Generics {
	/**
	 * @param a     left-hand side
	 * @param b     right-hand side
	 * @param <T>   type of both a and b
	 * @return      a == b || (a != null && b != null && a.equals(b))
	 */
	public static <T> boolean equal(final T a, final T b) {
		return (a == b) || (a != null && b != null && a.equals(b));
	}

	public static <T> T with(final T nullable, final Consumer<? super T> f) {
		// f runs only for a non-null value, and the value is returned unchanged either way.
		if (nullable != null) f.accept(nullable);
		return nullable;
	}

	public static <T> T with(final T nullable, final Predicate<? super T> matches, final Consumer<? super T>f) {
		// The predicate is never tested on null, so it need not check for null itself.
		if (nullable != null && matches.test(nullable)) f.accept(nullable);
		return nullable;
	}

	public static <T extends CharSequence> T withNonblank(final T nullableOrBlank, final Consumer<? super T> f) {
		// Only an empty sequence is skipped; a single space " " has length 1 and still reaches f.
		return with(nullableOrBlank, n -> n.length() > 0, f);
	}

	public static <I, O> O transform(final I nullableInput, final Function<? super I, O> f) {
		// f is not called for null input, so it may assume its argument is non-null.
		return nullableInput == null ? null : f.apply(nullableInput);
	}

	public static <K, V> Consumer2<K, V> withHandler(final Consumer2<K, V> consumer, final Consumer3<K, V, RuntimeException> handler) {
		// Returns a wrapped consumer that sends any runtime exception from consumer to handler
		// together with the same arguments. Errors still propagate.
		return (k, v) -> {
			try {
				consumer.accept(k, v);
			} catch (RuntimeException e) {
				handler.accept(k, v, e);
			}
		};
	}

	public static <T> Consumer<T> withHandler(final Consumer<T> consumer, final Consumer2<T, RuntimeException> handler) {
		return t -> {
			try {
				consumer.accept(t);
			} catch (RuntimeException e) {
				handler.accept(t, e);
			}
		};
	}

	/**
	 * Unlike the consumer overloads, this runs r immediately instead of returning a wrapper.
	 */
	public static void withHandler(final Runnable r, final Consumer<? super RuntimeException> handler) {
		try {
			r.run();
		} catch (RuntimeException e) {
			handler.accept(e);
		}
	}

	/**
	 * Catches every Exception, checked ones included, so what may declare any exception type.
	 * Errors are not caught.
	 */
	public static void withHandler(final UnsafeRunnable<? extends Exception> what, final Consumer<Exception> handler) {
		try {
			what.run();
		} catch (Exception e) {
			handler.accept(e);
		}
	}

	public static <K, V> Map<K, V>              forEach(final Map<K, V> m,    final Consumer2<? super K, ? super V> consumer) { for (final Map.Entry<K, V> e : m.entrySet()) consumer.accept(e.getKey(), e.getValue()); return m; }
	public static <T, I extends Iterable<T>>    I   forEach(final I iterable, final Consumer<? super T> consumer)                  { for (final T t : iterable) consumer.accept(t); return iterable; }

	public static <K, V> V getOrAdd(final Map<K, V> map, final K key, final Supplier<V> f) {
		// Presence is tested with containsKey, so a key mapped to null counts as present: f is not
		// called and null is returned.
		if (!map.containsKey(key)) map.put(key, f.get());
		return map.get(key);
	}

	private static final Map<?, ?> SINK_MAP = newSinkMap();

	/**
	 * Map that discards every write and always reports itself empty: put and remove return null,
	 * and queries return false, null or an empty collection.
	 */
	private static <K, V> Map<K, V> newSinkMap() {
		return new Map<K, V>() {
			@Override public void clear()                                   {}
			@Override public boolean containsKey(Object key)                { return false; }
			@Override public boolean containsValue(Object value)            { return false; }
			@Override public Set<Entry<K, V>> entrySet()                    { return Collections.emptySet();   }
			@Override public V get(Object key)                              { return null;  }
			@Override public boolean isEmpty()                              { return true;  }
			@Override public Set<K> keySet()                                { return Collections.emptySet();   }
			@Override public V put(K key, V value)                          { return null;  }
			@Override public void putAll(Map<? extends K, ? extends V> m)   {}
			@Override public V remove(Object key)                           { return null;  }
			@Override public int size()                                     { return 0;     }
			@Override public Collection<V> values()                         { return Collections.emptySet(); }
		};
	}
}
