/*
 * Package-private contract that turns a Volley error, or a code and a message, into a
 * TVEException.
 */
package com.quadafen.android.tveauthcomponent.deeplink;

import com.android.volley.VolleyError;
import com.quadafen.android.tveauthcomponent.error.TVEException;

interface SsoLoginErrorsConverter {
    TVEException convertToTveException(VolleyError e);

    TVEException buildTveException(TVEException.Code code, String message);
}
