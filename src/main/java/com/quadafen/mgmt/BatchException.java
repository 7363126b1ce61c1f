/*
 * Runtime exception that bundles several exceptions: the first one becomes the standard cause, and
 * all of them are kept in a copied list.
 */
package com.quadafen.mgmt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * An exception that encloses multiple exceptions that were gathered during an operation.
 */
public class BatchException extends RuntimeException {
	
	private final Collection<Exception> causes;
	
	public BatchException(final Exception... causes) {
		this(null, Arrays.asList(causes));
	}

	public BatchException(final String message, final Collection<Exception> causes) {
		// A null or empty collection leaves the cause null.
		super(message, causes != null && !causes.isEmpty() ? causes.iterator().next() : null);
		this.causes = causes != null ? new ArrayList<>(causes) : new ArrayList<>();
	}

	public Collection<Exception> getAllCauses() {
		return Collections.unmodifiableCollection(causes);
	}
	
}
