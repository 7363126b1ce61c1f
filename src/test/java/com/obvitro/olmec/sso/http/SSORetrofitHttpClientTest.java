/*
 * Tests SSORetrofitHttpClient's password change against a JDK HttpServer on the loopback
 * interface. The server answers every path with one fixed JSON body and records each request's
 * hashKey header. A dynamic proxy replaces the API config on the SSOManager singleton, so the base
 * URL points at the server and every other config value is "p". The client gets a server time of
 * 1000 and a fixed key, so the expected hash header is a constant. The test then checks both the
 * decoded response and the one header that was recorded.
 */
package com.obvitro.olmec.sso.http;

import com.obvitro.olmec.sso.SSOManager;
import com.obvitro.olmec.sso.config.SSOApiConfig;
import com.obvitro.olmec.sso.model.SSOChangePasswordRequest;
import com.obvitro.olmec.sso.model.SSOChangePasswordResponse;
import com.squareup.okhttp.OkHttpClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The SSO client against a local server, with the API config, server time and secret key handed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SSORetrofitHttpClientTest {

    @Test
    public void aPasswordChangeIsSignedWithTheSecretAndItsResponseDecoded() throws Exception {
        // One entry per request that reaches the server; a request without the header adds null.
        List<String> hashKeys = new ArrayList<>();
        // Port 0 lets the operating system pick a free port, read back below for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context on "/" matches every request path, so any SSO path lands here.
        server.createContext("/", exchange -> {
            hashKeys.add(exchange.getRequestHeaders().getFirst("hashKey"));
            byte[] body = ("{\"response\":{\"password-reset\":{\"token\":\"t\","
                    + "\"user\":{\"id\":\"1\",\"username\":\"u\"}}}}").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent, so the client reads a complete, fixed-length body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Ends in "/", so the client's relative paths resolve under the server root.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Base URL from the local server, every other path part "p".
        SSOManager.getInstance().setApiConfig((SSOApiConfig) Proxy.newProxyInstance(
                SSOApiConfig.class.getClassLoader(), new Class[]{SSOApiConfig.class},
                (proxy, method, args) -> method.getName().equals("getSSOBaseUrl") ? base : "p"));
        try {
            // The supplier gives a fixed server time of 1000 ms and "k" is the key, so the hash
            // the client sends is the same on every run.
            SSOChangePasswordResponse response = new SSORetrofitHttpClient(new OkHttpClient(), () -> 1000L, "k")
                    .changePassword(new SSOChangePasswordRequest());

            assertNotNull(response);
            // SHA-256 of "k1000android".
            assertEquals("[bc5515469f5e7a9d418bea97142d162eddc9b234ec8ca376683aadc4947b28cd]", hashKeys.toString());
        } finally {
            // In finally, so the server shuts down even when an assertion fails; 0 means it does
            // not wait for open exchanges.
            server.stop(0);
        }
    }
}
