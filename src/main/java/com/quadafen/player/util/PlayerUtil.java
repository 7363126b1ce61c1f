package com.quadafen.player.util;

import com.quadafen.functional.Function;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

public class PlayerUtil {
    private static final String TAG = Utils.generateTagFor(PlayerUtil.class);

    private PlayerUtil() {
    }

    /**
     * Utility method to wrap function flow exceptions with some value instead
     * @param mainFlow actual function flow which may throw exceptions
     * @param fallbackValue returned when mainFlow throws a runtime exception
     * @param <I> class of input parameter
     * @param <O> class of output value
     * @return wrapped mainFlow (not called until {@link Function#apply} on it)
     */
    public static <I, O> Function<I, O> withExceptionsAsValue(Function<I, O> mainFlow, O fallbackValue) {
        // A null flow yields a null wrapper, not a wrapper that fails on apply.
        if (mainFlow == null) {
            return null;
        }
        // Only RuntimeException is caught, so Errors still propagate. The exception is logged at
        // debug level and swallowed, so callers cannot tell the fallback from a real result equal
        // to it.
        return i -> {
            try {
                return mainFlow.apply(i);
            } catch (RuntimeException e) {
                PLog.d(TAG, "ignored exception " + e);
                return fallbackValue;
            }
        };
    }

    /**
     * Utility method to wrap function flow exceptions with null value
     * @param mainFlow actual function flow which may throw exceptions
     * @param <I> class of input parameter
     * @param <O> class of output value
     * @return wrapped mainFlow (not called until {@link Function#apply} on it)
     */
    public static <I, O> Function<I, O> withExceptionsAsNull(Function<I, O> mainFlow) {
        // A thrown exception and a flow that legitimately returns null look the same to the
        // caller.
        return withExceptionsAsValue(mainFlow, null);
    }

}
