/*
 * Runtime exception that pairs an ErrorCode with a severity Level, a list of extra messages and
 * its own Properties layered over a parent provider. Instances come only from the static make
 * factories and are then refined by chaining setLevel, addProperty and addMessage. getMessage
 * renders all of these into one line, and equality depends on the ErrorCode alone.
 */
package com.quadafen.util;

import java.io.Serializable;
import java.net.URI;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.concurrent.ExecutionException;

public class PlayerException extends RuntimeException {
    public enum Level {
        FATAL,
        CRITICAL,
        NONFATAL,
        PREFETCH
    }

    public static final PropertyProvider.Key<URI> ErrorUriKey
			= new PropertyProvider.Key<>(PlayerException.class, "errorUriKey");

	private final LinkedList<String> messages;
	private final Properties properties;
	private final ErrorCode code;
	/**
	 * Starts as CRITICAL; setLevel also passes CRITICAL as its default.
	 */
	private Level level = Level.CRITICAL;

	private PlayerException(final ErrorCode code, final Throwable cause, final PropertyProvider parent) {
		super(cause);

		this.code = Utils.withDefault(code, ErrorCode.GENERAL_ERROR);
		// Local properties sit on top of parent, so a lookup that misses here falls through to the
		// parent provider.
		this.properties = new Properties(parent);
		this.messages = new LinkedList<>();
	}

	/**
	 * Copy made when a PlayerException arrives as a cause. It takes over that exception's cause
	 * instead of wrapping it, and duplicates the properties and messages so that additions to the
	 * copy leave the original untouched.
	 */
	private PlayerException(final PlayerException v) {
		super(v.getCause());

		this.code = v.code;
		this.level = v.level;
		this.properties = v.properties.duplicate();
		this.messages = new LinkedList<>(v.messages);
	}

	private PlayerException(final ErrorCode code) {
		this(code, Properties.EMPTY);
	}

	private PlayerException(final ErrorCode code, PropertyProvider parent) {
		this(code, (Throwable)null, parent);
	}

	public Level getLevel() {
		return level;
	}

	public ErrorCode getErrorCode() {
		return code;
	}

	public PropertyProvider getProperties() {
		return properties;
	}



	public PlayerException setLevel(final Level level) {
		this.level = Utils.withDefault(level, Level.CRITICAL);
		return this;
	}

	public <T extends Serializable> PlayerException addProperty(final PropertyProvider.Key<T> key, final T value) {
		properties.put(key, value);
		return this;
	}

	public PlayerException addMessage(final String message) {
		this.messages.add(message);
		return this;
	}

	@Override
	public String getMessage() {
		final StringBuilder sb = new StringBuilder(256);
		sb.append(level.name());
		sb.append('/').append(code.code);
		sb.append(": ").append(code.internalMessage);

		// Messages come out newest first; for example, addMessage("a") followed by addMessage("b")
		// renders " / b / a".
		for (final Iterator<String> i = messages.descendingIterator(); i.hasNext();) {
			sb.append(" / ").append(i.next());
		}

		sb.append(" { ");
		// Only locally stored properties are listed; values held by the parent are not.
		properties.forEach((k, v) -> sb.append(k.getName()).append('=').append(v).append(", "));
		// Replaces the trailing ", " with " }". With no properties it replaces the "{ " of the
		// opener instead, so the text ends in "  }".
		sb.replace(sb.length() - 2, sb.length(), " }");

		return sb.toString();
	}

    /**
     * Overridden only to narrow the return type to PlayerException.
     */
    @Override
    public PlayerException fillInStackTrace() {
       super.fillInStackTrace();
       return this;
    }

	@Deprecated
	public static PlayerException make(final ErrorCode code, final Throwable cause) {
		return make(code, cause, Properties.EMPTY);
	}

	@Deprecated
	public static PlayerException make(final ErrorCode code) {
		return new PlayerException(code);
	}

	public static PlayerException make(final ErrorCode code, final PropertyProvider parent) {
		return new PlayerException(code, parent);
	}

	/**
	 * A PlayerException cause is copied as it is, ignoring code and parent. An ExecutionException
	 * is unwrapped by one level, so its inner failure becomes the cause.
	 */
	public static PlayerException make(final ErrorCode code, final Throwable cause, final PropertyProvider parent) {
		if (cause == null) {
			return new PlayerException(code, parent);
		} else if (cause instanceof PlayerException) {
			return new PlayerException((PlayerException)cause);
		} else {
			return new PlayerException(code, cause instanceof ExecutionException ? cause.getCause() : cause, parent);
		}
	}

	@Override
	public String toString() {
		return "PlayerException{message=" + getMessage() + '}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PlayerException that = (PlayerException) o;
		// ErrorCode does not override equals, so two exceptions are equal only when they share the
		// same ErrorCode instance, such as GENERAL_ERROR.
		return code.equals(that.code);
	}

	@Override
	public int hashCode() {
		return code.hashCode();
	}
}
