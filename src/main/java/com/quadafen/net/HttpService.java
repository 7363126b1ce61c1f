package com.quadafen.net;

import com.quadafen.util.IORuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds requests that its handler carries out when the response is read.
 */
public class HttpService {

    public interface RequestHandler {
        Response handleRequest(Request request);
    }

    private final RequestHandler handler;

    public HttpService(final RequestHandler handler) {
        this.handler = handler;
    }

    public Request get(final URI uri) {
        return new Request(handler, "GET", uri);
    }

    public Request post(final URI uri) {
        return new Request(handler, "POST", uri);
    }

    public static class Request {
        public final URI uri;
        final String method;
        final Map<String, String> headers = new LinkedHashMap<>();
        InputStream body;
        private final RequestHandler handler;

        Request(final RequestHandler handler, final String method, final URI uri) {
            this.handler = handler;
            this.method = method;
            this.uri = uri;
        }

        public Request header(final String name, final String value) {
            headers.put(name, value);
            return this;
        }

        public Request body(final InputStream body) {
            this.body = body;
            return this;
        }

        Response send() {
            return handler.handleRequest(this);
        }

        /**
         * Sends the request and returns the body of a 2xx answer decoded as UTF-8. Any other status
         * or an I/O failure throws IORuntimeException.
         */
        public String asString() {
            try (InputStream in = asInputStream()) {
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IORuntimeException(e);
            }
        }

        /**
         * Sends the request and returns the body of a 2xx answer, which the caller closes.
         */
        public InputStream asInputStream() {
            final Response response = send();
            if (response.status < 200 || response.status >= 300) {
                try {
                    if (response.body != null) response.body.close();
                } catch (IOException ignore) {
                    // the status is what gets reported
                }
                throw new IORuntimeException("HTTP " + response.status + " from " + uri);
            }
            return response.body;
        }
    }

    public static class Response {
        /**
         * The HTTP status, or -1 when no answer came.
         */
        public final int status;
        public final InputStream body;

        public Response(final int status, final InputStream body) {
            this.status = status;
            this.body = body;
        }
    }
}
