/*
 * Defers TV-provider auth initialization by handing an action to the API-config-ready queue
 * instead of initializing directly. When the action runs, it checks the remote TVE flag. Only if
 * that flag is set does it initialize the auth manager with the brand, the staging flag and the
 * locale's country code.
 */
package com.obvitro.blue.tve;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;

public class TVEInitializerImpl implements TVEInitializer {

    private final TVEAuthManager tveAuthManager;
    private final LocaleCodeProvider localeCodeProvider;
    private final NickAppApiConfig nickAppApiConfig;
    private final NickAppConfig appConfig;
    private final ApiConfigReadyActionsQueue apiConfigReadyActionsQueue;

    /**
     * Kept in a field so the same action instance is queued on every setupTVEAuthManager call. The
     * fields it reads are assigned in the constructor, before setup can be called.
     */
    private final ApiConfigReadyActionsQueue.ApiConfigReadyAction tveInitializeAction = new ApiConfigReadyActionsQueue.ApiConfigReadyAction() {
        @Override
        public void run() {
            // When TVE is disabled the action does nothing, and the auth manager stays
            // uninitialized.
            if (nickAppApiConfig.isTveEnabled()) {
                tveAuthManager.initialize(appConfig.getTVEBrand(), appConfig.isTVEStaging(),
                        localeCodeProvider.getLocaleCode().country());
            }
        }
    };

    public TVEInitializerImpl(TVEAuthManager tveAuthManager, NickAppApiConfig nickAppApiConfig,
                              NickAppConfig appConfig, LocaleCodeProvider localeCodeProvider,
                              ApiConfigReadyActionsQueue apiConfigReadyActionsQueue) {
        this.tveAuthManager = tveAuthManager;
        this.appConfig = appConfig;
        this.localeCodeProvider = localeCodeProvider;
        this.nickAppApiConfig = nickAppApiConfig;
        this.apiConfigReadyActionsQueue = apiConfigReadyActionsQueue;
    }

    @Override
    public void setupTVEAuthManager() {
        apiConfigReadyActionsQueue.addAction(tveInitializeAction);
    }

}
