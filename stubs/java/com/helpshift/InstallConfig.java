/* Stand-in for the Helpshift in-app support SDK (com.helpshift): install options. */
package com.helpshift;

public class InstallConfig {
    public final boolean enableInAppNotification;

    InstallConfig(boolean enableInAppNotification) {
        this.enableInAppNotification = enableInAppNotification;
    }

    public static class Builder {
        private boolean enableInAppNotification;

        public Builder setEnableInAppNotification(boolean enable) {
            enableInAppNotification = enable;
            return this;
        }

        public InstallConfig build() {
            return new InstallConfig(enableInAppNotification);
        }
    }
}
