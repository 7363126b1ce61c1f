/*
 * Parses the parameters of the final OAuth redirect URL into a code, a token, a lifetime and an
 * error, then classifies the result as implicit flow, code flow or error. fromFinalRedirectUrl is
 * the normal source. invalidLoginData gives an instance with every field null, which fails
 * isSuccess and isImplicitFlow and reports no error.
 */
package com.quadafen.android.tveauthcomponent.pass.international;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OAuthLoginData {

    private static final Pattern pattern = Pattern.compile("([\\w]+=[^=\\?&]*)");

    private final String accessCode;
    private final String accessToken;
    private final String accessTokenTtl;
    private final String error;
    private final String errorDescription;

    static OAuthLoginData fromFinalRedirectUrl(String redirectUrl) {
        final Map<String, String> params = new HashMap<>();
        Matcher matcher = pattern.matcher(redirectUrl);
        while (matcher.find()) {
            // An empty value such as "error=" splits to one element and is skipped. A repeated key
            // keeps its last value.
            String[] split = matcher.group().split("=");
            if (split.length == 2) params.put(split[0], split[1]);
        }
        return new OAuthLoginData(
                params.get("code"),
                params.get("access_token"),
                params.get("expires_in"),
                params.get("error"),
                params.get("error_description")
        );
    }

    static OAuthLoginData invalidLoginData() {
        return new OAuthLoginData(null, null, null, null, null);
    }

    private OAuthLoginData(String accessCode, String accessToken, String accessTokenTtl,
                           String error, String errorDescription) {
        this.accessCode = accessCode;
        this.accessToken = accessToken;
        this.accessTokenTtl = accessTokenTtl;
        this.error = error;
        this.errorDescription = errorDescription;
    }

    String getAccessCode() {
        return accessCode;
    }

    String getAccessToken() {
        return accessToken;
    }

    long getAccessTokenTtl() {
        // A missing lifetime reads as 0. A non-numeric value makes Long.valueOf throw
        // NumberFormatException.
        return accessTokenTtl == null ? 0 : Long.valueOf(accessTokenTtl);
    }

    String getError() {
        return error;
    }

    boolean isError() {
        return error != null;
    }

    /**
     * Returns true if success flow with {@code code} attribute or {@code access_token}
     * with {@code expires_in} (Implicit Flow)
     * @return true if WebView matching redirect URL params have success data
     * and false otherwise
     */
    boolean isSuccess() {
        // && binds tighter than ||, so this reads as a code, or a token together with a lifetime.
        // A token without expires_in does not count as success.
        return accessCode != null || accessToken != null && accessTokenTtl != null;
    }

    boolean isImplicitFlow() {
        return accessToken != null && accessTokenTtl != null;
    }
}
