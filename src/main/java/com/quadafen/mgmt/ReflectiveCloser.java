package com.quadafen.mgmt;

import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Use this to clean up a complex object graph easily. Pass in a "root" object to attach it to
 * this class and call {@link #close()} to run through all fields in that object annotated with
 * {@link Owned} and close those that are either {@link SafeCloseable}s, {@link Map}s,
 * {@link Collection}s or {@link Optional}s.
 * <p/>
 * If {@link #close()} encounters a {@link Map}, it will iterate through the entry set and
 * dispose of the values, and of the keys as well if {@link Owned#key()} is set.
 */
public class ReflectiveCloser implements SafeCloseable {

    private static final String TAG = "ReflectiveCloser";
    private final AtomicBoolean disposed = new AtomicBoolean(false);
    private final Object object;

    public ReflectiveCloser(final Object object) {
        this.object = object;
    }

    public void close() {
        final List<Exception> exceptions = new ArrayList<>();
        // Only the first close() walks the fields, and later calls do nothing.
        if (disposed.compareAndSet(false, true)) {
            Class<?> clazz = object.getClass();
            // Walks from the runtime class up through its superclasses, stopping before Object, so
            // private @Owned fields of parents count.
            while (clazz != null) {
                for (final Field field : clazz.getDeclaredFields()) {
                    final Owned annotation = field.getAnnotation(Owned.class);
                    if (annotation != null) {
                        field.setAccessible(true);
                        try {
                            final Object fieldValue = field.get(object);
                            release(fieldValue, annotation.key());
                        } catch (IllegalAccessException e) {
                            // Only access failures are gathered and thrown together at the end. An
                            // exception from a field's close() stops the walk at once.
                            exceptions.add(new RuntimeException("Could not release " + object.getClass().getName(), e));
                        }
                    }
                }
                clazz = clazz.getSuperclass();
                if (clazz == Object.class) {
                    clazz = null;
                }
            }
        }
        if (!exceptions.isEmpty())
            throw new BatchException(exceptions.toArray(new Exception[exceptions.size()]));
    }

    private void release(final Object fieldValue, final boolean considerMapKeys) {
        // SafeCloseable is checked first, so a closeable collection is closed rather than
        // iterated. Nested ReflectiveClosers are skipped.
        if (fieldValue != null && fieldValue instanceof SafeCloseable && !(fieldValue instanceof ReflectiveCloser)) {
            PLog.v(TAG, "Disposing of object " + fieldValue);
            ((SafeCloseable) fieldValue).close();
        } else if (fieldValue instanceof Collection) {
            // Elements are released recursively, and null elements and other types are ignored.
            for (final Object innerFieldValue : ((Collection) fieldValue)) {
                release(innerFieldValue, considerMapKeys);
            }
        } else if (fieldValue instanceof Map) {
            for (final Map.Entry<Object, Object> entry : ((Map<Object, Object>) fieldValue).entrySet()) {
                if (considerMapKeys) {
                    // Keys pass true, so maps used as keys also release their own keys.
                    release(entry.getKey(), true);
                }
                release(entry.getValue(), considerMapKeys);
            }
        } else if (fieldValue instanceof Optional) {
            ((Optional) fieldValue).with(v -> {
                release(v, considerMapKeys);
            });
        }
    }
}
