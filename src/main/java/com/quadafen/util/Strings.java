package com.quadafen.util;

import java.util.Collections;
import java.util.IllformedLocaleException;
import java.util.Locale;
import java.util.Map;

public final class Strings {

    public static boolean isEmpty(final String s) {
        return s == null || s.isEmpty();
    }

    /**
     * The first argument that is neither null nor "", or null when there is none.
     */
    public static String getFirstNonEmptyString(final String... values) {
        for (final String value : values) {
            if (!isEmpty(value)) return value;
        }
        return null;
    }

    /**
     * True for a well-formed BCP 47 language tag such as "en" or "pt-BR"; "en_US" is not one.
     */
    public static boolean isValidBcp47LanguageCode(final String code) {
        try {
            new Locale.Builder().setLanguageTag(code);
            return true;
        } catch (IllformedLocaleException e) {
            return false;
        }
    }

    /**
     * Lists a collection, or a map's entries, one per line.
     */
    public static String printCollection(final Object collection) {
        final Iterable<?> items = collection instanceof Map ? ((Map<?, ?>) collection).entrySet()
                : collection instanceof Iterable ? (Iterable<?>) collection : Collections.singleton(collection);
        final StringBuilder sb = new StringBuilder("[");
        for (final Object item : items) sb.append("\n  ").append(item);
        return sb.append("\n]").toString();
    }

    private Strings() {}
}
