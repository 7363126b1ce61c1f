/*
 * Shows the last TVE display message stored by the auth manager, at most once per stored message.
 * When the config enables TVE messages and a message is present, the processor shows it on the
 * view, tells the successful-login reporter, then clears it from the auth manager.
 */
package com.obvitro.blue.ui.tve;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.tve.TVEDisplayMessageView;

public class ShowTVEDisplayMessageProcessor implements TVEDisplayMessageProcessor {

    private final TVEDisplayMessageView view;
    private final NickAppConfig appConfig;
    private final TVEAuthManager tveAuthManager;
    private final TVESuccessfulLoginReporter tveSuccessfulLoginReporter;


    public ShowTVEDisplayMessageProcessor(TVEDisplayMessageView view,
                                          NickAppConfig appConfig,
                                          TVEAuthManager tveAuthManager,
                                          TVESuccessfulLoginReporter tveSuccessfulLoginReporter) {
        this.view = view;
        this.appConfig = appConfig;
        this.tveAuthManager = tveAuthManager;
        this.tveSuccessfulLoginReporter = tveSuccessfulLoginReporter;
    }

    @Override
    public boolean processReceivedTVEDisplayMessage() {
        // Returns true only when a message was shown; if the flag is off, a stored message stays
        // in the auth manager for a later call.
        if (appConfig.isTVEMessageEnabled() && tveAuthManager.getLastDisplayMessage().isPresent()) {
            onDisplayMessage(tveAuthManager.getLastDisplayMessage().get());
            // Clearing after showing makes the next call return false until the auth manager
            // stores a new message.
            tveAuthManager.clearLastDisplayMessage();
            return true;
        }
        return false;
    }

    private void onDisplayMessage(String message) {
        view.showTVEDisplayMessage(message);
        tveSuccessfulLoginReporter.onDisplayMessage();
    }
}
