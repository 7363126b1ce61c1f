/* Stand-in for Google's app indexing API (com.google.android.gms.appindexing), which no registry
 * serves: the indexed thing of an action, a name and a URL. */
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Thing {
    public final String name;
    public final Uri url;

    Thing(String name, Uri url) {
        this.name = name;
        this.url = url;
    }

    public static class Builder {
        private String name;
        private Uri url;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUrl(Uri url) {
            this.url = url;
            return this;
        }

        public Thing build() {
            return new Thing(name, url);
        }
    }
}
