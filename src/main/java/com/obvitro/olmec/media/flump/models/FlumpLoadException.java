/*
 * Checked exception that wraps the cause of a failed Flump library load.
 */
package com.obvitro.olmec.media.flump.models;

public class FlumpLoadException extends Exception {

	public FlumpLoadException(Throwable cause) {
		super(cause);
	}
}
