package com.obvitro.olmec.extra;

public final class BooleanUtil {

    static final String TRUE_STRING = String.valueOf(Boolean.TRUE);
    static final String FALSE_STRING = String.valueOf(Boolean.FALSE);

    /**
     * Attempts to convert a String to a Boolean. If the String is neither "true" nor "false"
     * (ignoring case), the fallback value is used.
     *
     * Given input "true", this method returns true.
     * Given input "false", this method returns false.
     * Any other input will result in the fallback value being returned.
     */
    public static Boolean stringToBooleanWithDefault(String possibleBoolean, Boolean fallbackValue) {
        if (isStringABoolean(possibleBoolean)) {
            return Boolean.valueOf(possibleBoolean);
        }
        return fallbackValue;
    }

    /**
     * Reports whether the given String is representative of a Boolean. This method should be used
     * to determine if a String is a Boolean *before* using {@link Boolean#valueOf(String)}.
     *
     * Boolean.valueOf("whatever");
     *
     * will return "false" and will report no Exception, so if you are looking
     * for a boolean in String form, then you must check it before using Boolean.valueOf:
     *
     if (BooleanUtil.isStringABoolean("whatever")) {
        return Boolean.valueOf("whatever");
     }
     // otherwise, the value is not a boolean...
     */
    public static boolean isStringABoolean(String possibleBoolean) {
        return TRUE_STRING.equalsIgnoreCase(possibleBoolean) || FALSE_STRING.equalsIgnoreCase(possibleBoolean);
    }
}
