/*
 * Wraps a call to SidecarCaptionsLoader.applyFuture so it can be scheduled as a Runnable. The two
 * consumers and the future go through in the same order they were given.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Consumer;

final class SidecarFutureApplyRunnable implements Runnable {

	/**
	 * The fields use raw types, so no compile-time check ties either consumer to the type of the
	 * future's value.
	 */
	private final Consumer consumer;
	private final SignallingFuture future;
	private final Consumer otherConsumer;

	private SidecarFutureApplyRunnable(Consumer consumer, SignallingFuture future, Consumer otherConsumer) {
		this.consumer = consumer;
		this.future = future;
		this.otherConsumer = otherConsumer;
	}

	public static Runnable create(Consumer consumer, SignallingFuture future, Consumer otherConsumer) {
		return new SidecarFutureApplyRunnable(consumer, future, otherConsumer);
	}

	@Override
	public void run() {
		CaptionsPlayerBinding.SidecarCaptionsLoader.applyFuture(consumer, future, otherConsumer);
	}
}
