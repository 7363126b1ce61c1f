package com.quadafen.util;

import com.quadafen.functional.Function;
import com.quadafen.functional.Optional;
import com.quadafen.functional.Supplier;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.concurrent.TimeUnit;

public final class Utils {

	/**
	 * A class gives its simple name, any other object "SimpleName@hexIdentityHash", which
	 * PLog.isActiveFor cuts back to the simple name.
	 */
	public static String generateTagFor(final Object o) {
		final Class<?> c = o instanceof Class ? (Class<?>) o : o.getClass();
		// Anonymous classes have no simple name; their binary name without the package is used.
		final String name = c.getSimpleName().isEmpty() ? c.getName().substring(c.getName().lastIndexOf('.') + 1) : c.getSimpleName();
		return o instanceof Class ? name : name + "@" + Integer.toHexString(System.identityHashCode(o));
	}

	/**
	 * Returns the value, or throws IllegalArgumentException naming the argument when it is null.
	 */
	public static <T> T requireArgument(final String name, final T value) {
		if (value == null) throw new IllegalArgumentException(name + " must not be null");
		return value;
	}

	public static <T> T withDefault(final T nullable, final T fallback) {
		return nullable != null ? nullable : fallback;
	}

	/**
	 * The fallback supplier is asked only when the first one gives null.
	 */
	public static <T> T withDefault(final Supplier<T> nullable, final Supplier<T> fallback) {
		final T value = nullable.get();
		return value != null ? value : fallback.get();
	}

	/**
	 * The map's value for the key, cast unchecked to the fallback's type, or the fallback when
	 * the key holds null or is absent.
	 */
	@SuppressWarnings("unchecked")
	public static <K, T> T withDefault(final Map<K, ?> map, final K key, final T fallback) {
		final Object value = map.get(key);
		return value != null ? (T) value : fallback;
	}

	public static <K, V> MapBuilder<K, V> buildMap() {
		return buildMap(new HashMap<K, V>());
	}

	public static <K, V> MapBuilder<K, V> buildMap(final Map<K, V> target) {
		return new MapBuilder<>(target);
	}

	/**
	 * The parts' string forms separated by sep: {"a", 1} and ';' give "a;1".
	 */
	public static String join(final Object[] parts, final char sep) {
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) sb.append(sep);
			sb.append(parts[i]);
		}
		return sb.toString();
	}

	/**
	 * Null in gives null out without calling f.
	 */
	public static <I, O> O or(final I nullable, final Function<? super I, ? extends O> f) {
		return nullable == null ? null : f.apply(nullable);
	}

	/**
	 * Answers every interface method with null or the primitive default. equals, hashCode and
	 * toString go by the proxy's identity.
	 */
	public static InvocationHandler emptyInvocationHandler() {
		return (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				switch (method.getName()) {
					case "equals":   return proxy == args[0];
					case "hashCode": return System.identityHashCode(proxy);
					default:         return proxy.getClass().getInterfaces()[0].getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
				}
			}
			final Class<?> type = method.getReturnType();
			if (!type.isPrimitive() || type == void.class) return null;
			if (type == boolean.class) return false;
			if (type == char.class) return '\0';
			if (type == long.class) return 0L;
			if (type == float.class) return 0f;
			if (type == double.class) return 0d;
			if (type == byte.class) return (byte) 0;
			if (type == short.class) return (short) 0;
			return 0;
		};
	}

	@SuppressWarnings("unchecked")
	public static <T> T simpleProxy(final Class<T> iface, final InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[]{iface}, handler);
	}

	public static <T> T emptyProxy(final Class<T> iface) {
		return simpleProxy(iface, emptyInvocationHandler());
	}

	public static <T> NavigableSet<T> emptyNavigableSet() {
		return Collections.emptyNavigableSet();
	}

	public static <T> NavigableSet<T> unmodifiableNavigableSet(final NavigableSet<T> set) {
		return Collections.unmodifiableNavigableSet(set);
	}

	public static <K, V> NavigableMap<K, V> unmodifiableNavigableMap(final NavigableMap<K, ? extends V> map) {
		return Collections.unmodifiableNavigableMap(map);
	}

	/**
	 * Empty for null, else the milliseconds converted to the unit.
	 */
	public static Optional<Long> ofNullableMillis(final Long millis, final TimeUnit unit) {
		return millis == null ? Optional.<Long>empty() : Optional.of(unit.convert(millis, TimeUnit.MILLISECONDS));
	}

	/**
	 * Fills a map by chained puts; build() returns the map itself.
	 */
	public static final class MapBuilder<K, V> {
		private final Map<K, V> map;

		private MapBuilder(final Map<K, V> map) {
			this.map = map;
		}

		public MapBuilder<K, V> put(final K key, final V value) {
			map.put(key, value);
			return this;
		}

		public Map<K, V> build() {
			return map;
		}
	}

	private Utils() {}
}
