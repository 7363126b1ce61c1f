package com.quadafen.mgmt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field whose value the holder releases on close, see {@link ReflectiveCloser}. With key
 * set, the keys of an owned map are released too.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Owned {
    boolean key() default false;
}
