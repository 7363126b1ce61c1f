/*
 * Defines a typed lookup of serializable values. A Key joins a class's canonical name and a name
 * into its identity, and get answers with an Optional value for a key. EMPTY answers every lookup
 * with an empty Optional.
 */
package com.quadafen.util;

import com.quadafen.functional.Optional;

import java.io.Serializable;

public interface PropertyProvider extends Serializable {
    interface PropertyConsumer<T extends Serializable> {
        void consume(Key<T> key, T value);
    }

      /**
       * Equality and hash use only id, so keys built from the same class and name match whatever
       * their type argument.
       */
      static class Key<T extends Serializable> implements Serializable {
        private final String id;
        private final String name;

        public Key(Class<?> processor, String name) {
            this.name = name;
            this.id = processor.getCanonicalName() + "#" + name;
        }

        public String getName() {
            return this.name;
        }

        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Key key = (Key) o;
            if (!this.id.equals(key.id)) return false;
            return true;
        }

        public int hashCode() {
            return this.id.hashCode();
        }
    }

      static final PropertyProvider EMPTY = new PropertyProvider() {
        public <T extends Serializable>Optional<T> get(Key<T> key) {
            return Optional.empty();
        }
    };

    <T extends Serializable>Optional<T> get(Key<T> key);
}
