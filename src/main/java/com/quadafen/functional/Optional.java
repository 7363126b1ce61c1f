/*
 * Holds at most one non-null value, with a null field meaning absent, and all empties share one
 * instance. Factories build it from a value, a map lookup or the first non-null of several
 * arguments. The instance methods chain: transform and follow map the value, the filters may drop
 * it, with and orElseDo act on the present or empty case, and the orElse methods unwrap it.
 */
package com.quadafen.functional;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * A value that may be absent. Equality and hash follow the held value.
 */
public final class Optional<T> {

    /**
     * Shared by every empty result; the class keeps no type data, so one instance serves all T.
     */
    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(final T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // The unchecked cast holds because EMPTY carries no value of any type.
        return (Optional<T>) EMPTY;
    }

    /**
     * Throws NullPointerException for null; use ofNullable when the value may be missing.
     */
    public static <T> Optional<T> of(final T value) {
        if (value == null) throw new NullPointerException("Optional.of(null)");
        return new Optional<>(value);
    }

    public static <T> Optional<T> ofNullable(final T value) {
        return value == null ? Optional.<T>empty() : new Optional<>(value);
    }

    public static <K, V> Optional<V> from(final Map<K, V> map, final K key) {
        // A missing key and a key mapped to null both give empty.
        return ofNullable(map.get(key));
    }

    /**
     * The first non-null argument, or empty when all are null.
     */
    @SafeVarargs
    public static <T> Optional<T> or(final T... values) {
        // For example or(null, "a", "b") gives Optional[a]; calling it with no arguments gives
        // empty.
        for (final T value : values) {
            if (value != null) return of(value);
        }
        return empty();
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) throw new NoSuchElementException("Optional is empty");
        return value;
    }

    public T orElse(final T other) {
        return value != null ? value : other;
    }

    public T orElseGet(final Supplier<? extends T> other) {
        return value != null ? value : other.get();
    }

    public <X extends Throwable> T orElseThrow(final Supplier<? extends X> exception) throws X {
        // The supplier runs only when empty, so the exception is built only when it is thrown.
        if (value == null) throw exception.get();
        return value;
    }

    /**
     * A null result gives empty.
     */
    public <O> Optional<O> transform(final Function<? super T, ? extends O> f) {
        // Unlike follow, which hands back f's Optional unchanged, this wraps f's plain result.
        return value == null ? Optional.<O>empty() : Optional.<O>ofNullable(f.apply(value));
    }

    public <O> Optional<O> follow(final Function<? super T, Optional<O>> f) {
        return value == null ? Optional.<O>empty() : f.apply(value);
    }

    public Optional<T> filter(final Predicate<? super T> test) {
        // A passing test returns this rather than a new instance; an empty Optional never calls
        // the test.
        return value != null && test.test(value) ? this : Optional.<T>empty();
    }

    /**
     * Like filter, and a present value that fails the test goes to onRejected.
     */
    public Optional<T> filter(final Predicate<? super T> test, final Consumer<? super T> onRejected) {
        if (value != null && !test.test(value)) {
            onRejected.accept(value);
            return empty();
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <S> Optional<S> filterByType(final Class<S> type) {
        // isInstance(null) is false, so empty stays empty; the cast reuses this because the value
        // itself is unchanged.
        return type.isInstance(value) ? (Optional<S>) this : Optional.<S>empty();
    }

    /**
     * Runs f when a value is present and returns this, so calls can be chained.
     */
    public Optional<T> with(final Consumer<? super T> f) {
        if (value != null) f.accept(value);
        return this;
    }

    public void orElseDo(final Runnable r) {
        if (value == null) r.run();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Optional)) return false;
        final Object other = ((Optional<?>) o).value;
        // Two empties are equal, matching hashCode's 0 for empty.
        return value == null ? other == null : value.equals(other);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.empty" : "Optional[" + value + "]";
    }
}
