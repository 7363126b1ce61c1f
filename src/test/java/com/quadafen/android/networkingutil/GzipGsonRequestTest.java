/*
 * Tests how GzipGsonRequest parses responses under different Content-Encoding headers, and how
 * NetworkUtils' clientless retry policy treats HTTP status codes. Responses are built by hand and
 * passed straight to parseNetworkResponse, so no request goes over the network.
 */
package com.quadafen.android.networkingutil;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GzipGsonRequestTest {

    static class Answer {
        String token;
    }

    /**
     * The no-op listeners are never called, because only getHeaders and parseNetworkResponse are
     * used.
     */
    private final GzipGsonRequest<Answer> request = new GzipGsonRequest<>(0, new Gson(), "http://127.0.0.1/token", Answer.class, a -> { }, e -> { });

    private Response<Answer> parse(final byte[] body, final String contentEncoding) {
        // A null encoding sends no Content-Encoding header at all, rather than an empty one.
        final Map<String, String> headers = contentEncoding == null ? Collections.emptyMap() : Collections.singletonMap("Content-Encoding", contentEncoding);
        return request.parseNetworkResponse(new NetworkResponse(200, body, headers, false));
    }

    @Test
    public void gzipBodiesAreUnpackedAndOtherEncodingsLeftAlone() throws Exception {
        final byte[] json = "{\"token\":\"abc\"}".getBytes(StandardCharsets.UTF_8);
        final ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write(json);
        }

        // The request asks the server for gzip.
        assertEquals("gzip", request.getHeaders().get("Accept-Encoding"));
        // A gzip body labelled gzip is unpacked before Gson parses it. A plain body with no
        // header, or labelled with an encoding other than gzip, is parsed as it is.
        assertEquals("abc", parse(zipped.toByteArray(), "gzip").result.token);
        assertEquals("abc", parse(json, null).result.token);
        assertEquals("abc", parse(json, "compress").result.token);
        // Plain JSON labelled gzip cannot be unpacked, and the failure comes back as a ParseError
        // in the response instead of being thrown.
        assertTrue(parse(json, "gzip").error instanceof ParseError);
    }

    @Test
    public void clientlessRetryPolicyTakesNotFoundAsAnAnswer() throws Exception {
        final NetworkUtils.ClientlessRetryPolicy policy = NetworkUtils.getClientlessRetryPolicy();
        // A 404 is not counted as a retry attempt, so the retry count stays at 0.
        policy.retry(new VolleyError(new NetworkResponse(404, new byte[0], Collections.emptyMap(), false)));
        assertEquals(0, policy.getCurrentRetryCount());
        try {
            // A 500 ends retrying: retry throws the error back, and fail() runs only if it does
            // not.
            policy.retry(new VolleyError(new NetworkResponse(500, new byte[0], Collections.emptyMap(), false)));
            fail();
        } catch (VolleyError expected) {
        }
    }
}
