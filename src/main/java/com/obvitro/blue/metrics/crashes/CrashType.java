package com.obvitro.blue.metrics.crashes;

/**
 * An enum to store crash type information
 *
 */
public enum CrashType{
    /**
     * Each constant carries the string label given here for reporting.
     */
    FOREGROUND ("active"), BACKGROUND ("background");
    private final String value;
    CrashType(String crashType) {
        this.value = crashType;
    }
}
