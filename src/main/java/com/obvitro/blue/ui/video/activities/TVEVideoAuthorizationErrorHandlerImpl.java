/*
 * Takes an auth manager but neither stores nor uses it, and reacts to authorization errors by
 * doing nothing.
 */
package com.obvitro.blue.ui.video.activities;

import com.obvitro.blue.tve.TVEAuthManager;

/**
 * No-op implementation of TVEVideoAuthorizationErrorHandler.
 */
public class TVEVideoAuthorizationErrorHandlerImpl implements TVEVideoAuthorizationErrorHandler {

    public TVEVideoAuthorizationErrorHandlerImpl(TVEAuthManager tveAuthManager) {

    }

    @Override
    public void onAuthorizationError() {
    }
}
