package com.quadafen.net;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

/**
 * Builds a URI from a base string, or from scheme, host and port, with encoded query parameters
 * appended.
 */
public class URIBuilder {

    private final String base;
    private String scheme;
    private String host;
    private int port = -1;
    private final StringBuilder query = new StringBuilder();

    public URIBuilder() {
        this(null);
    }

    public URIBuilder(final String base) {
        this.base = base;
    }

    public URIBuilder scheme(final String scheme) {
        this.scheme = scheme;
        return this;
    }

    public URIBuilder host(final String host) {
        this.host = host;
        return this;
    }

    /**
     * -1 means no port.
     */
    public URIBuilder port(final int port) {
        this.port = port;
        return this;
    }

    public URIBuilder param(final String key, final String value) {
        if (query.length() > 0) query.append('&');
        query.append(encode(key)).append('=').append(encode(value));
        return this;
    }

    /**
     * Throws IllegalArgumentException when the parts do not make a URI.
     */
    public URI build() {
        try {
            final String head = base != null ? base : new URI(scheme, null, host, port, null, null, null).toString();
            return new URI(query.length() == 0 ? head : head + (head.indexOf('?') == -1 ? '?' : '&') + query);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Percent-encodes a query value: "a b&c" gives "a+b%26c". The result never holds '$' or '\'.
     */
    public static String encode(final String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
