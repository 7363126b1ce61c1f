package com.obvitro.olmec.common.models;

/**
 * Enum used to parse client rating strings into a type we can use.
 */
public enum NickTVRating {
    TV_Y("TV-Y"),
    TV_Y7("TV-Y7"),
    TV_Y7FV("TV-Y7FV"),
    TV_G("TV-G"),
    TV_PG("TV-PG"),
    TV_14("TV-14"),
    TV_MA("TV-MA"),
    UNRATED("UNRATED"),;

    private final String hyphenatedRating;

    NickTVRating(String hyphenatedRating) {
        this.hyphenatedRating = hyphenatedRating;
    }

    /**
     * The match ignores case, so "tv-pg" gives TV_PG. A null rating or one with no match gives
     * UNRATED.
     */
    public static NickTVRating find(String rating) {
        for (NickTVRating nickTVRating : NickTVRating.values()) {
            if (nickTVRating.hyphenatedRating.equalsIgnoreCase(rating)) return nickTVRating;
        }
        return UNRATED;
    }
}
