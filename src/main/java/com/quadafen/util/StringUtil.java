/*
 * Reports whether a string is non-null and non-empty; whitespace-only strings count as defined.
 */
package com.quadafen.util;

public class StringUtil {
    public static boolean isDefined(String s)
    {
        return s != null && !"".equals(s);
    }
}
