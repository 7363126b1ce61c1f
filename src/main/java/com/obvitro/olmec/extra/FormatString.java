package com.obvitro.olmec.extra;

import android.support.v4.util.SimpleArrayMap;

import com.google.common.base.Preconditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatString {

    private static final Pattern PATTERN;

    static {
        StringBuilder builder = new StringBuilder();
        builder.append('\\');
        builder.append('$');    // literal dollar sign
        builder.append('(');
        builder.append('.');    // any char
        builder.append('+');    // at least one
        builder.append('?');    // reluctant match (as few chars as possible)
        builder.append(')');
        builder.append('\\');
        builder.append('$');    // literal dollar sign

        String pattern = builder.toString();

        PATTERN = Pattern.compile(pattern);
    }

    private final String unformatted;
    private final SimpleArrayMap<String, String> replacements = new SimpleArrayMap<>();

    /**
     * Note: to specify a replaceable element within the given String, surround the field name
     * with the dollar sign "$"
     *
     * For example:
     *
     * From: "There are many cats in the $countryWithNoCatCafes$ and they lull me to sleep at
     *        night."
     *
     * we can see that "countryWithNoCatCafes" is a field. To replace, call replace("countryWithNoCatCafes", replacement).
     *
     * @param unformatted The string that we will replace fields for
     */
    private FormatString(String unformatted) {
        this.unformatted = Preconditions.checkNotNull(unformatted);
    }

    /**
     * @see FormatString
     */
    public static FormatString from(String template) {
        return new FormatString(template);
    }

    /**
     * Replaces the key with value in the resulting. The method
     * returns itself so replace calls can be chained.
     */
    public FormatString replace(final String key, final String value) {
        // Validate the pair in order to fail fast
        validateEntry(key, value);

        replacements.put(key, value);
        return this;
    }

    /**
     * Returns the string with the fields (within the $ of both sides) replaced by their values.
     * Fields without a value are left as they are.
     */
    public String format() {
        Matcher matcher = PATTERN.matcher(unformatted);

        // 16 is a magic number that should help
        int capacity = (unformatted.length() + 16);
        StringBuffer stringBuffer = new StringBuffer(capacity);

        while (matcher.find()) {
            String key = matcher.group(1);
            String value = replacements.get(key);
            if (value == null) {
                /*
                 * This format buffer supports the static value mistakenly being
                 * surrounded by $
                 */
                continue;

            } else {
                matcher.appendReplacement(stringBuffer, "");
                stringBuffer.append(value);
            }
        }

        matcher.appendTail(stringBuffer);

        return stringBuffer.toString();
    }

    private void validateEntry(String key, String value) {
        Preconditions.checkArgument(key != null, "Argument cannot be null");
        Preconditions.checkArgument(value != null, "Value cannot be null");
    }
}
