package com.obvitro.olmec.extra;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.util.List;

/**
 * Provides methods for dealing with CharSequences (and Strings), which safely
 * handles null inputs
 */
public class TextUtils {

    /**
     * Returns whether both sequences are null or equal.
     */
    public static boolean equals(CharSequence text1, CharSequence text2) {
        return (text1 == null ? text2 == null : text2 != null && text1.toString().contentEquals(text2));
    }

    /**
     * Returns whether the sequence is null or empty.
     */
    public static boolean isEmpty(CharSequence seq) {
        return seq == null || Strings.isNullOrEmpty(seq.toString());
    }

    /**
     * Joins the tokens with the delimiter using guava's Joiner class
     */
    public static String join(CharSequence delimiter, Iterable tokens) {
        return Joiner.on(delimiter.toString()).join(tokens);
    }
    
    public static List<String> split(char splitChar, CharSequence inputToSplit) {
        return Splitter.on(splitChar).splitToList(inputToSplit);
    }
}
