/*
 * Produces state strings from one SecureRandom kept for the generator's life. Since the
 * constructor is private, outside code gets instances only through newGenerator, which supplies a
 * fresh SecureRandom.
 */
package com.quadafen.android.tveauthcomponent.utils;

import java.math.BigInteger;
import java.security.SecureRandom;

class StateParamGeneratorImpl implements StateParamGenerator {

    private final SecureRandom random;

    static StateParamGeneratorImpl newGenerator() {
        return new StateParamGeneratorImpl(new SecureRandom());
    }

    private StateParamGeneratorImpl(final SecureRandom random) {
        this.random = random;
    }

    @Override
    public String generateStateString() {
        // Draws a random non-negative number of up to 130 bits, writes it in base 32 and keeps its
        // first five characters.
        return new BigInteger(130, random).toString(32).substring(0, 5);
    }
}
