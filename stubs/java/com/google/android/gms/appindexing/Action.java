/* Stand-in for Google's app indexing API (com.google.android.gms.appindexing): a user action of a
 * schema.org type on a Thing. */
package com.google.android.gms.appindexing;

public class Action {
    public final String type;
    public final Thing object;

    Action(String type, Thing object) {
        this.type = type;
        this.object = object;
    }

    public static class Builder {
        private final String type;
        private Thing object;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(Thing object) {
            this.object = object;
            return this;
        }

        public Action build() {
            return new Action(type, object);
        }
    }
}
