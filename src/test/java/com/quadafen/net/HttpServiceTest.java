/*
 * Tests HttpService, which runs its requests through a UrlConnectionRequestHandler, and
 * AsyncHttpHandler against a loopback HttpServer that is started before each test and stopped
 * after it. The server echoes the request method, the Cookie and Content-Type headers and the
 * body, one per line, so each assertion reads back exactly what the client sent. The path /missing
 * returns the same echo with status 404. Two tests stop the server partway through to check what a
 * request that gets no answer produces.
 */
package com.quadafen.net;

import com.quadafen.util.IORuntimeException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class HttpServiceTest {

    private HttpServer server;
    private final HttpService http = new HttpService(new UrlConnectionRequestHandler());

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and uri() reads that port back through
        // getAddress. A backlog of 0 asks for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers with the method, the cookie and the request body; /missing gives 404.
        server.createContext("/", exchange -> {
            final ByteArrayOutputStream requestBody = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(requestBody);
            }
            final boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            // getFirst returns null for a header the request did not send, so the expected strings
            // contain the literal word null. The body was drained above, before the response
            // headers are sent.
            final byte[] answer = (exchange.getRequestMethod() + "\n" + exchange.getRequestHeaders().getFirst("Cookie")
                    + "\n" + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + requestBody).getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 answer, so the é in the POST test counts
            // as two bytes.
            exchange.sendResponseHeaders(missing ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private URI uri(final String path) {
        return URI.create("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    @Test
    public void getAndPostCarryHeadersAndBodyAndKeepLineBreaks() {
        // Only a Cookie header is sent, so Content-Type echoes as null. The empty body leaves a
        // trailing line break, which asString must keep.
        assertEquals("GET\ntvemediatoken=t;tveudid=u\nnull\n",
                http.get(uri("/feed")).header("Cookie", "tvemediatoken=t;tveudid=u").asString());

        final HttpService.Request post = http.post(uri("/collect"));
        post.header("Content-Type", "application/json");
        // The body goes in as UTF-8 bytes, so é only round-trips if asString decodes the answer as
        // UTF-8.
        post.body(new ByteArrayInputStream("{\"é\":1}".getBytes(StandardCharsets.UTF_8)));
        assertEquals("POST\nnull\napplication/json\n{\"é\":1}", post.asString());
    }

    @Test
    public void aNon2xxAnswerOrNoAnswerIsAnIORuntimeException() {
        try {
            // The 404 answer still carries a body, yet asString must throw instead of returning
            // it, with the status in the message.
            http.get(uri("/missing")).asString();
            fail();
        } catch (IORuntimeException expected) {
            assertTrue(expected.getMessage().contains("404"));
        }
        final URI gone = uri("/feed");
        // The URI is built before the stop because uri() reads the port from the running server.
        // After the stop, no answer comes and asInputStream must throw IORuntimeException.
        server.stop(0);
        try {
            http.get(gone).asInputStream();
            fail();
        } catch (IORuntimeException expected) {
        }
    }

    @Test
    public void asyncResponsesCarryTheStatusOrMinusOne() throws Exception {
        final AsyncHttpHandler async = AsyncHttpHandler.getInstance();
        // asResponse completes normally for a 404 and carries the status instead of failing. The
        // 5-second timeout on get keeps a hung request from blocking the test.
        assertEquals(404, async.asResponse(http.get(uri("/missing")), "test").get(5, TimeUnit.SECONDS).status);
        assertEquals("GET\nnull\nnull\n", async.asString(http.get(uri("/ok")), "test").get(5, TimeUnit.SECONDS));

        final URI gone = uri("/ok");
        server.stop(0);
        final HttpService.Response none = async.asResponse(http.get(gone), "test").get(5, TimeUnit.SECONDS);
        assertEquals(-1, none.status);
        assertNull(none.body);
        try {
            // The catch expects get itself to throw IORuntimeException, not an ExecutionException
            // wrapping it. By contrast, asResponse above completed with status -1 and a null body
            // for the same missing answer.
            async.asString(http.get(gone), "test").get(5, TimeUnit.SECONDS);
            fail();
        } catch (IORuntimeException expected) {
        }
    }
}
