/*
 * Supplies a JavaTimeSource that reads the system clock in milliseconds.
 */
package com.quadafen.util;

public final class Time {
    public static JavaTimeSource javaTimeSource()
    {
        return System::currentTimeMillis;
    }
}
