/*
 * Layered key/value store backed by a ConcurrentHashMap of Serializable values, which falls back
 * to a parent PropertyProvider for keys it lacks. EMPTY ends every chain, because a missing parent
 * is replaced by it. duplicate takes a snapshot of the local map but shares the parent.
 */
package com.quadafen.util;

import com.quadafen.functional.Optional;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Properties implements PropertyProvider {
	/**
	 * Shared read-only root: put throws, get is always empty and forEach does nothing. While EMPTY
	 * is being built it is still null, so its own parent field is null; its overridden get never
	 * reads that field.
	 */
	public static final Properties EMPTY = new Properties() {
		@Override
		public <T extends Serializable> Properties put(final Key<T> key, final T value) {
			throw new UnsupportedOperationException("Cannot modify global empty property map");
		}

		@Override public <T extends Serializable> Optional<T> get(final Key<T> key)         { return Optional.empty(); }
		@Override public void forEach(PropertyConsumer<?> biConsumer)                       {}
	};

	private final ConcurrentHashMap<Key<? extends Serializable>, Serializable> localProperties;
	private final PropertyProvider parent;

	public Properties(final Properties existing, final PropertyProvider parent) {
		this.localProperties = new ConcurrentHashMap<>();

		if (existing != null) {
			this.localProperties.putAll(existing.localProperties);
		}

		// A null parent becomes EMPTY, so get can delegate without checking for null.
		this.parent = parent == null ? EMPTY : parent;
	}

	public Properties(final PropertyProvider parent) {
		this(null, parent);
	}

	public Properties() {
		this(null, null);
	}

	public Properties duplicate() {
		return new Properties(this, this.parent);
	}

	@Override
	public boolean equals(Object o) {
		// Only local entries are compared, so two instances with different parents but the same
		// local entries are equal.
		if (!(o instanceof Properties)) return false;
		final Properties that = (Properties) o;

		return this.localProperties.equals(that.localProperties);
	}

	@Override
	public int hashCode() {
		return localProperties.hashCode();
	}

	public <T extends Serializable> Properties put(final Key<T> key, final T value) {
		// Putting null removes the key, so no local entry is ever null and a later get falls
		// through to the parent instead of reporting empty.
		if (value != null) {
			this.localProperties.put(key, value);
		} else {
			remove(key);
		}

		return this;
	}

	public <T extends Serializable> Properties remove(final Key<T> key) {
		this.localProperties.remove(key);
		return this;
	}

	@Override
	public <T extends Serializable> Optional<T> get(final Key<T> key) {
		// Local keys win over the parent. For example, if the parent holds k=1 and put(k,2) is
		// called here, get(k) yields 2; after put(k,null) it yields 1 again.
		if (this.localProperties.containsKey(key)) {
			return Optional.ofNullable((T)this.localProperties.get(key));
		} else {
			return this.parent.get(key);
		}
	}

	@SuppressWarnings("unchecked")
	public void forEach(PropertyConsumer<?> biConsumer) {
		for (Map.Entry<Key<? extends Serializable>,Serializable> e : this.localProperties.entrySet()) {
			((PropertyConsumer<Serializable>)biConsumer).consume((Key<Serializable>)e.getKey(), e.getValue());
		}
	}
}
