/*
 * Parses a '.'-separated string of numeric-key:value fields into a FormFactors view of player
 * settings. parseFormFactorString returns an anonymous FormFactors whose instance initializer
 * walks the fields once, maps each numeric key through Key.fromId and overwrites the matching
 * default. The getters then only read those fields. A key that appears twice is reassigned, so its
 * last field wins.
 */
package com.quadafen.android.player.content;

import java.util.regex.Pattern;

@SuppressWarnings({"HardcodedFileSeparator", "HardcodedFileSeparator"})
public final class FormFactor {

    /**
     * The form factor string is a list of fields separated by '.', each written as:
     * {@code <KEY>:<VALUE>}
     * Fields without ':' and unknown keys are ignored.
     */

    private enum Key {
        Unknown(-1),
        Chromeless(0),
        Autoplay(1),
        Resolutions(3), // aka "fullscreen"
        Captions(8),
        ContentType(10);

        final int id;

        Key(int id) {
            this.id = id;
        }

        /**
         * Linear scan over values(). An id with no constant, such as 2 or 5, maps to Unknown, so
         * its field is skipped instead of failing.
         */
        static Key fromId(int id) {
            for (Key key : values()) {
                if (key.id == id) {
                    return key;
                }
            }

            return Unknown;
        }
    }

    private static final Pattern FIELD_DELIMITER = Pattern.compile("\\.");

    public static FormFactors parseFormFactorString(final String formFactor) {
        return new FormFactors() {
            // These defaults apply when the string has no field for a key; chromeless starts
            // false.
            private boolean fullscreenEnabled = true;
            private boolean autoplay = true;
            private boolean captions = true;
            private ContentType contentType = ContentType.SINGLE_CLIP;
            private boolean chromeless;

            {
                // An empty formFactor splits into one empty field with no ':', so every default
                // stands.
                for (final String field : FIELD_DELIMITER.split(formFactor)) {
                    final int separatorIndex = field.indexOf(':');
                    if (-1 != separatorIndex) {
                        // The text before ':' must be an integer; a field like "x:1" makes
                        // parseInt throw NumberFormatException out of the factory call.
                        final Key key = Key.fromId(Integer.parseInt(field.substring(0, separatorIndex)));
                        // Everything after the first ':' is the value, so "8:a:b" gives the value
                        // "a:b".
                        final String value = field.substring(separatorIndex + 1, field.length());

                        switch (key) {
                            case Unknown:
                                break;

                            case Chromeless:
                                // asBoolean is true only for exactly "1", so "0", "true" or an
                                // empty value all give false.
                                this.chromeless = asBoolean(value);
                                break;

                            case Autoplay:
                                this.autoplay = asBoolean(value);
                                break;

                            case Resolutions:
                                // The sense is inverted: "3:0" enables fullscreen and "3:2"
                                // disables it. A non-numeric value throws.
                                this.fullscreenEnabled = Integer.parseInt(value) == 0;
                                break;

                            case Captions:
                                // Only exactly "0" turns captions off, so "8:" or "8:x" leaves
                                // them on.
                                this.captions = isNonZero(value);
                                break;

                            case ContentType:
                                this.contentType = ContentType.fromFormFactor(value);
                                break;
                        }
                    }
                }
            }

            @Override
            public boolean isChromeless() {
                return this.chromeless;
            }

            @Override
            public boolean isFullscreenEnabled() {
                return this.fullscreenEnabled;
            }

            @Override
            public boolean areCaptionsEnabled() {
                return this.captions;
            }

            @Override
            public ContentType getContentType() {
                return this.contentType;
            }
        };
    }

    public enum ContentType {
        SINGLE_CLIP,
        FULL_EPISODE,
        PLAYLIST;

        static ContentType fromFormFactor(final String value) {
            // "1" gives FULL_EPISODE and "2" gives PLAYLIST; any other value falls back to
            // SINGLE_CLIP.
            if ("1".equals(value)) {
                return FULL_EPISODE;
            } else if ("2".equals(value)) {
                return PLAYLIST;
            } else {
                return SINGLE_CLIP;
            }
        }
    }

    public interface FormFactors {

        public boolean isChromeless();
        public boolean isFullscreenEnabled();
        public boolean areCaptionsEnabled();
        public ContentType getContentType();
    }

    private static boolean asBoolean(final String value) {
        return "1".equals(value);
    }

    private static boolean isNonZero(final String value) {
        return !"0".equals(value);
    }
}
