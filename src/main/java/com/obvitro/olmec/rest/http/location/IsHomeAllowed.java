package com.obvitro.olmec.rest.http.location;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import rx.Single;

/**
 * Whether a user in the given physical country may use their Home country's content: only users
 * in the EU get their Home set.
 */
public class IsHomeAllowed {

    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE"));

    public Single<Boolean> isHomeAllowed(String physicalCountry) {
        return Single.just(physicalCountry != null
                && EU_COUNTRIES.contains(physicalCountry.toUpperCase(Locale.US)));
    }
}
