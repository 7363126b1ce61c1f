/* Stand-in for the Helpshift in-app support SDK (com.helpshift): options of a conversation. */
package com.helpshift.support;

import java.util.Map;

public class ApiConfig {
    public final boolean enableFullPrivacy;
    public final Integer enableContactUs;
    public final Metadata customMetadata;
    public final Map<String, String[]> customIssueFields;

    ApiConfig(Builder builder) {
        enableFullPrivacy = builder.enableFullPrivacy;
        enableContactUs = builder.enableContactUs;
        customMetadata = builder.customMetadata;
        customIssueFields = builder.customIssueFields;
    }

    public static class Builder {
        private boolean enableFullPrivacy;
        private Integer enableContactUs = Support.EnableContactUs.ALWAYS;
        private Metadata customMetadata;
        private Map<String, String[]> customIssueFields;

        public Builder setEnableFullPrivacy(boolean enable) {
            enableFullPrivacy = enable;
            return this;
        }

        public Builder setEnableContactUs(Integer enableContactUs) {
            this.enableContactUs = enableContactUs;
            return this;
        }

        public Builder setCustomMetadata(Metadata metadata) {
            customMetadata = metadata;
            return this;
        }

        public Builder setCustomIssueFields(Map<String, String[]> fields) {
            customIssueFields = fields;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
