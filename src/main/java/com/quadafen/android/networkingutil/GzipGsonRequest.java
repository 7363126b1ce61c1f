package com.quadafen.android.networkingutil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A request implementation that uses Gzip and Gson to deserialize the JSON response to be of the T class type.
 * This value is then delivered to the response listener that is passed in.
 * 'Accept-Encoding': 'gzip' is added to the request header and a check is done to see if 'Content-Encoding'
 * indicates gzip in the response header.  If it does, the response will automatically be decompressed.
 */
public class GzipGsonRequest<T> extends BaseVolleyRequest<T> {

    private final Gson gson;
    private final Class<T> clazz;

    public GzipGsonRequest(int method, Gson gson, String url, Class<T> clazz, Response.Listener<T> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.gson = gson;
        this.clazz = clazz;
    }

    /**
     * One object serves as both the success and the error listener.
     */
    public GzipGsonRequest(int method, Gson gson, String url, Class<T> clazz, VolleyListener<T> volleyListener) {
        this(method, gson, url, clazz, volleyListener, volleyListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            final String responseString = parseResponseAsString(response);
            // Cache headers come from the raw response, so the cache entry is the same whether or
            // not the body was compressed.
            return Response.success(this.gson.fromJson(responseString, this.clazz),  HttpHeaderParser.parseCacheHeaders(response));
        } catch (IOException|JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    private String parseResponseAsString(NetworkResponse response) throws IOException {
        final String contentEncoding = response.headers.get("Content-Encoding");
        final String parsedResponseString;
        // Gzip bodies are always decoded as UTF-8; the charset in Content-Type is used only for
        // uncompressed bodies.
        if (contentEncoding != null && GzipUtils.containsGzip(contentEncoding)){
            // GZIP compressed response
            parsedResponseString = GzipUtils.decompressGzip(new ByteArrayInputStream(response.data));
        }else{
            parsedResponseString = parsePlainTextResponse(response);
        }
        return parsedResponseString;
    }

    private String parsePlainTextResponse(NetworkResponse response){
        try {
            // Uses the charset named in Content-Type, or Volley's default when none is given.
            return new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform default instead of failing the
            // parse.
            return new String(response.data);
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Replaces rather than extends the headers from Request; subclasses wanting more headers
        // must merge with this map.
        return Collections.singletonMap("Accept-Encoding", "gzip");
    }

    @Override
    public String getBodyContentType() {
        // Applies to the body from Request.getBody; subclasses that send JSON override this.
        return "application/x-www-form-urlencoded";
    }
}
