package com.obvitro.olmec.rest.models;

public enum  NickGameType {
    QUIZ("Quiz"),
    ACTION("Action"),
    ADVENTURE("Adventure"),
    SPORTS("Sports"),
    UNKNOWN("Unknown");

    final String value;

    NickGameType(String value) {
        this.value = value;
    }

    public static NickGameType find(String value) {
        if (value == null) { // proper value can be 'Quiz', 'Action'
            // 'Adventure' or 'Sports'
            return UNKNOWN;
        }
        NickGameType finalGameType = UNKNOWN;

        // If one type 'Quiz' or 'Adventure' is in one content item the content item will only be added to the highest priority
        // NickGameType.
        // Priority is put into this order in the enum: 'Quiz', 'Action', 'Adventure', Sports'
        for (NickGameType gameType : NickGameType.values()) {
            // Case-sensitive substring match, and the first constant in declaration order wins:
            // "Action Quiz" gives QUIZ. Reordering the constants changes results.
            if (value.contains(gameType.value)) {
                return gameType;
            }
        }
        return finalGameType;
    }

    /**
     * Returns the display value, e.g. "Quiz", not the constant name.
     */
    public @Override String toString() {
        return value;
    }
}
