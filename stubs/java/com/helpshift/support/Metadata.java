/* Stand-in for the Helpshift in-app support SDK (com.helpshift): metadata sent with a conversation. */
package com.helpshift.support;

import java.util.Map;

public class Metadata {
    public final Map<String, Object> data;

    public Metadata(Map<String, Object> data) {
        this.data = data;
    }
}
