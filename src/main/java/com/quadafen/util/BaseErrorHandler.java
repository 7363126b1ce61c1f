/*
 * Error handler that logs each failure and passes it to the Delegate supplied by a
 * RegisteringRepeater. Registering delegates, unregistering them and closing all go straight to
 * that repeater.
 */
package com.quadafen.util;

import com.quadafen.log.PLog;
import com.quadafen.mgmt.RegisteringRepeater;

import java.util.Map;
import java.util.TreeMap;

public class BaseErrorHandler implements ErrorHandler {
	private final String TAG = Utils.generateTagFor(this);
    @Deprecated
    private final Map<String, Object> contextKeys = new TreeMap<>();

    private final RegisteringRepeater<Delegate> repeater = new RegisteringRepeater<>(Delegate.class, t -> {});
    /**
     * Fetched once at construction, so every fail call goes through this one object.
     */
    private final Delegate delegator = repeater.get();

    @Override
    public void fail(final PlayerException e) {
    	// The argument is checked before anything is logged or forwarded.
    	Utils.requireArgument("error", e);

    	PLog.d(TAG, "Exception forwarded: " + e);
    	PLog.v(TAG, "Stack trace", e);

		this.delegator.exceptionOccurred(e);
    }

    @Override
    public void close() {
        repeater.close();
    }

    @Override
    public void registerDelegate(ErrorHandler.Delegate delegate) {
        repeater.registerDelegate(delegate);
    }

    @Override
    public void unregisterDelegate(ErrorHandler.Delegate delegate) {
        repeater.unregisterDelegate(delegate);
    }
}
