/*
 * Formats a UUID as its standard 36-character hyphenated string through toString. Create always
 * returns the same stateless instance, and a null UUID throws NullPointerException.
 */
package com.quadafen.android.player.megabeacon;

import com.quadafen.functional.Function;

import java.util.UUID;

final class UuidToStringFunction implements Function<UUID, String> {

    private static final UuidToStringFunction instance = new UuidToStringFunction();

    private UuidToStringFunction() {}

    public static Function<UUID, String> create() {
        return instance;
    }

    @Override
    public String apply(UUID input) {
        return input.toString();
    }
}
