/*
 * Opens a connection for the request's URI and copies the method, the headers and any body onto
 * it. It then wraps the status code and the matching stream in a Response. Checked I/O failures
 * and runtime failures alike come out as IORuntimeException.
 */
package com.quadafen.net;

import com.quadafen.util.IORuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Carries out requests with HttpURLConnection. Any answer becomes a Response, with the error
 * stream as body for 4xx and 5xx; no answer at all throws IORuntimeException.
 */
public class UrlConnectionRequestHandler implements HttpService.RequestHandler {

    @Override
    public HttpService.Response handleRequest(final HttpService.Request request) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) request.uri.toURL().openConnection();
            connection.setRequestMethod(request.method);
            for (final Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                // Both the request body and the connection's output stream are closed after the
                // copy, so a body stream can be sent only once.
                try (InputStream in = request.body; OutputStream out = connection.getOutputStream()) {
                    final byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                }
            }
            // A 404 takes the error stream, which HttpURLConnection may give as null, while a 200
            // takes the input stream.
            final int status = connection.getResponseCode();
            return new HttpService.Response(status, status >= 400 ? connection.getErrorStream() : connection.getInputStream());
        } catch (IOException | RuntimeException e) {
            throw new IORuntimeException(e);
        }
    }
}
