/*
 * Unchecked exception that wraps another exception as its cause.
 */
package com.quadafen.concurrent;

public class ConcurrentException extends RuntimeException {

	public ConcurrentException(Exception fromException) {
		super(fromException);
	}

}
