/*
 * Reads a whole stream or reader into one String, turning any IOException into an
 * IORuntimeException.
 */
package com.quadafen.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class Io {
	public static String drainStream(final InputStream in) {
		// InputStreamReader decodes the bytes with the platform default charset.
		return drainReader(new InputStreamReader(in));
	}

	public static String drainReader(final Reader r) {
		final BufferedReader b = new BufferedReader(r);
		try {
			try {
				int c;
				final StringBuilder buffer = new StringBuilder();
				while ((c = b.read()) != -1) buffer.append((char) c);
				return buffer.toString();
			} finally {
				// Closing the BufferedReader also closes r, and this happens even when reading
				// fails.
				b.close();
			}
		} catch (final IOException e) {
			throw new IORuntimeException(e);
		}
	}
}
