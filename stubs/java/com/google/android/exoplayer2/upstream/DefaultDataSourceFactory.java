// Stand-in for ExoPlayer 2's DefaultDataSourceFactory (not served at the 2.4 API this code calls);
// see README, "Stand-ins".
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/** Data sources that read a URL and tell the listener of each transfer and its bytes. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;
    private final TransferListener<? super DataSource> listener;

    /**
     * The context is ignored here. ExoPlayer's factory uses it to open asset and content URIs,
     * which java.net.URL cannot open.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            @Override
            public byte[] read(DataSpec dataSpec) throws IOException {
                URLConnection connection = new URL(dataSpec.uri.toString()).openConnection();
                if (userAgent != null) connection.setRequestProperty("User-Agent", userAgent);
                if (connection instanceof HttpURLConnection) {
                    int status = ((HttpURLConnection) connection).getResponseCode();
                    // ExoPlayer throws its InvalidResponseCodeException, which carries the code,
                    // where this stub throws a plain IOException.
                    if (status < 200 || status > 299) throw new IOException("Response code " + status + " for " + dataSpec.uri);
                }
                listener.onTransferStart(this, dataSpec);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        listener.onBytesTransferred(this, n);
                    }
                    return out.toByteArray();
                } finally {
                    listener.onTransferEnd(this);
                }
            }
        };
    }
}
