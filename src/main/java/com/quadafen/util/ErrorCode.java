/*
 * Immutable error description made of a code string, an internal message and a resource id. The
 * two-argument constructor sets the resource id to 0.
 */
package com.quadafen.util;

public final class ErrorCode {
	public static final ErrorCode GENERAL_ERROR = new ErrorCode("GENERAL_ERROR", "General error");

	public final String code;
	public final String internalMessage;
	public final int resourceId;



	public ErrorCode(String code, String internalMessage) {
		this(code, internalMessage, 0);
	}

	public ErrorCode(final String code, final String internalMessage, final int resourceId) {
		this.code = code;
		this.internalMessage = internalMessage;
		this.resourceId = resourceId;
	}

	@Override
	public String toString() {
		// For example, GENERAL_ERROR prints as ErrorCode{GENERAL_ERROR: General error: 0}.
		return "ErrorCode{" + code + ": " + internalMessage + ": " + resourceId + '}';
	}
}
