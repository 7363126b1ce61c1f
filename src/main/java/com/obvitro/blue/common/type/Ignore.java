/*
 * Enum with exactly one constant, VALUE, and no other members.
 */
package com.obvitro.blue.common.type;

public enum Ignore {
    VALUE;
}
