/*
 * Property kinds, each matched by its string value.
 */
package com.obvitro.olmec.rest.models;

public enum NickPropertyType {

    SERIES("series"),
    CATEGORY("categoryTag"),
    EXTERNAL("external"),
    UNKNOWN("unknown");

    private final String value;

    NickPropertyType(String value) {
        this.value = value;
    }

    /**
     * Case-insensitive, so "categorytag" gives CATEGORY; null or unmatched text gives UNKNOWN.
     */
    public static NickPropertyType find(String value) {
        for (NickPropertyType type : NickPropertyType.values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
