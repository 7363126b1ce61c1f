/*
 * Static helpers for gzip responses. containsGzip tests a Content-Encoding value without regard to
 * case. decompressGzip inflates a stream and reads it as UTF-8 text. close shuts a stream and logs
 * a failure instead of throwing it, so cleanup in a finally block never replaces the result or the
 * original exception.
 */
package com.quadafen.android.networkingutil;

import android.text.TextUtils;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

/**
 * Utility class for gzip operations.
 */
final class GzipUtils {

    private static final String LOG_TAG = GzipUtils.class.getSimpleName();

    private GzipUtils() {
    }

    /**
     * Check if GZIP is a part of input string.
     */
    public static boolean containsGzip(final String gzipString) {
        if (TextUtils.isEmpty(gzipString)) {
            return false;
        }
        // Lowercasing lets values such as "GZIP" or "Gzip" match.
        String value = gzipString.toLowerCase(Locale.getDefault());
        return value.contains("gzip") || value.contains("x-gzip");
    }


    /**
     * Decompress a GZIP stream into a UTF-8 string.
     */
    public static String decompressGzip(final InputStream inputStream) throws IOException{
        InputStreamReader reader = null;
        Writer writer = null;
        try {
            reader = new InputStreamReader(new GZIPInputStream(inputStream), "UTF-8");
            writer = new StringWriter();
            // Reads up to 10 * 1024 = 10240 chars per pass.
            char buffer[] = new char[10 * 1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = reader.read(buffer)) > 0) {
                writer.write(buffer, 0, length);
            }
            return writer.toString();
        } finally {
            close(writer);
            // Closing the reader also closes the GZIPInputStream and the stream passed in.
            close(reader);
        }
    }

    /**
     * Close stream and log any exception instead of throwing it.
     */
    static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.e(LOG_TAG, "Error while closing stream: " + closeable, e);
            }
        }
    }
}
