package com.quadafen.android.player.model;

import java.io.Serializable;

/**
 * A media id of the form mgid:&lt;namespace&gt;:&lt;type&gt;:&lt;domain&gt;:&lt;id&gt;. Two MGIDs are equal when
 * their strings are, and the string is also what toString gives.
 */
public final class MGID implements Serializable, Comparable<MGID> {
    private final String value;

    private MGID(String value) {
        this.value = value;
    }

    /**
     * @throws IllegalArgumentException when the text is not an mgid with all five fields.
     */
    public static MGID make(String value) {
        if (value == null || !value.trim().startsWith("mgid:") || value.trim().split(":", -1).length < 5) {
            throw new IllegalArgumentException("Not an MGID: " + value);
        }
        return new MGID(value.trim());
    }

    public String asString() {
        return value;
    }

    /** The fourth field, for example nickjr.com in mgid:arc:video:nickjr.com:1234. */
    public String getDomain() {
        return value.split(":", -1)[3];
    }

    /** The text after the last colon: the id of the content within its domain. */
    public String getContentIdentifier() {
        return value.substring(value.lastIndexOf(':') + 1);
    }

    /** The text before the last colon. */
    public String withoutContentIdentifier() {
        return value.substring(0, value.lastIndexOf(':'));
    }

    @Override
    public int compareTo(MGID other) {
        return value.compareTo(other.value);
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof MGID && value.equals(((MGID) o).value));
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
