/*
 * Kinds of content an item can be, each tied to the lowercase string that find matches against.
 */
package com.obvitro.olmec.rest.models;

public enum NickContentType {

    VIDEO("video"),
    EPISODE("episode"),
    GAME("game"),
    EXTERNAL("external"),
    UNKNOWN("unknown");

    private final String value;

    NickContentType(String value) {
        this.value = value;
    }

    /**
     * Case-insensitive match, so "Video" gives VIDEO; null or any unmatched text gives UNKNOWN
     * instead of throwing.
     */
    public static NickContentType find(String value) {
        for (NickContentType contentType : NickContentType.values()) {
            if (contentType.value.equalsIgnoreCase(value)) {
                return contentType;
            }
        }
        return UNKNOWN;
    }
}
