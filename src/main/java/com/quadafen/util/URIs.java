/*
 * Small helpers for java.net.URI. getRootUri rebuilds a URI through URIBuilder from only its
 * scheme, host and port. parseUriParameter scans the decoded query for a named parameter.
 * buildHttpUri parses a string and accepts it only with an http or https scheme and a host.
 */
package com.quadafen.util;

import com.quadafen.net.URIBuilder;

import java.net.URI;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class URIs {

    private static final Set<String> supportedSchemes = new HashSet<>(Arrays.asList("http", "https"));

    public static URI getRootUri(URI uri)
    {
        URIBuilder builder = new URIBuilder().scheme(uri.getScheme()).host(uri.getHost());
        // getPort yields -1 when the URI names no port, and that value is passed on unchanged.
        int port = uri.getPort();
        return builder.port(port).build();
    }

    public static String parseUriParameter(URI uri, String paramName)
    {
        // Result stays "" when the parameter is absent or only ever empty.
        String param = "";

        String paramsStr = uri.getQuery();
        if (paramsStr == null || paramsStr.isEmpty())
        {
            return param;
        }

        String[] params = paramsStr.split("&");
        if (params.length <= 0)
        {
            return param;
        }

        for (String str : params)
        {
            // A limit of 2 keeps later '=' inside the value, so "x=a=b" gives "a=b". Items without
            // '=' are skipped.
            String pairStr[] = str.split("=", 2);

            if (pairStr.length != 2)
            {
                continue;
            }

            // The first non-empty match wins: for the query "b=&b=2" and name "b", the value "2"
            // is returned.
            if (pairStr[0].equals(paramName) && !pairStr[1].isEmpty())
            {
                param = pairStr[1];
                break;
            }
        }

        return param;
    }

    public static URI buildHttpUri(String uriString)
    {
        URI uri = URI.create(uriString);

        // Scheme matching is case-sensitive, so "HTTP" is rejected. A string that URI.create
        // cannot parse throws before this check.
        if (!supportedSchemes.contains(uri.getScheme()) || uri.getHost() == null)
        {
            throw new IllegalArgumentException("Malformed URI - unable to recognise the scheme/host specified (" + uriString + ")");
        }

        return uri;
    }

}
