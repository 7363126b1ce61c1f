package com.quadafen.android.networkingutil;

import android.support.v4.util.ArraySet;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Set;

/**
 * Utility class for networking
 */
public final class NetworkUtils {

    public static DefaultRetryPolicy getDefaultRetryPolicy(){
        // 30 s timeout with 0 retries: the first failure is final, and multiplier 1 would only
        // matter if retries were raised.
        return new DefaultRetryPolicy(30000, 0, 1f);
    }

    public static ClientlessRetryPolicy getClientlessRetryPolicy(){
        return new ClientlessRetryPolicy(30000, 0, 1f);
    }

    /**
     * Custom RetryPolicy whose retry method skips the default retry handling if it receives a "not found",
     * "gone" or "precondition failed" response from the server.
     */
    public static class ClientlessRetryPolicy extends DefaultRetryPolicy{

        private static final Set<Integer> validServerResponses;
        static {
            // Create the set of HTTP response codes that we consider "valid".  These are not passed on to the
            // default retry handling.
            Set<Integer> responseCodes = new ArraySet<>();
            // 404, 410 and 412 are treated as real server answers rather than transient failures.
            responseCodes.add(HttpURLConnection.HTTP_NOT_FOUND);
            responseCodes.add(HttpURLConnection.HTTP_GONE);
            responseCodes.add(HttpURLConnection.HTTP_PRECON_FAILED);
            validServerResponses = Collections.unmodifiableSet(responseCodes);
        }

        ClientlessRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
            super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
        }

        @Override
        public void retry(VolleyError error) throws VolleyError {
            // Null errors and errors without a response, such as timeouts, get the default
            // handling. Listed codes return without calling super, so no attempt is counted and
            // nothing is thrown here.
            if (error == null || error.networkResponse == null || !validServerResponses.contains(error.networkResponse.statusCode)){
                super.retry(error);
            }

        }
    }

}
