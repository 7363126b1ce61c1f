/*
 * Starts an HBA session through the Elvis manager. A session is attempted only when the base class
 * allows it and the network provider id is one of the special providers. When the Elvis check
 * returns AUTHORIZED, the callback receives a subscriber whose provider is
 * Controller.SPECIAL_FREE_PREVIEW_MVPD. Any other status, an Elvis error or a failed precondition
 * ends in callback.onFail().
 */
package com.quadafen.android.tveauthcomponent.component;

import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.pass.hba.AbstractHba;
import com.quadafen.android.tveauthcomponent.pass.hba.Hba;
import com.quadafen.android.tveauthcomponent.pass.hba.LoginStatusRepository;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;
import com.quadafen.android.tveauthcomponent.utils.TrackingUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

public class ElvisHba extends AbstractHba {

    private final ElvisManager elvisManager;
    private final ReportingUtils reportingUtils;
    private final TrackingUtils trackingUtils;


    public ElvisHba(final SharedEnvironment sharedEnvironment,
                    final LoginStatusRepository loginStatusRepository,
                    final ElvisManager elvisManager,
                    final ReportingUtils reportingUtils,
                    final TrackingUtils trackingUtils) {
        this.elvisManager = elvisManager;
        this.reportingUtils = reportingUtils;
        this.trackingUtils = trackingUtils;
        // The inherited shared environment and login status repository must be set here, because
        // startSession reads sharedEnvironment.
        setSharedEnvironment(sharedEnvironment);
        setLoginStatusRepository(loginStatusRepository);
    }

    @Override
    public void startSession(final Hba.Callback callback) {
        // If either precondition fails, onFail is called at once and Elvis is never contacted.
        if (isSessionCanBeStarted() && isIdInList(sharedEnvironment.getNetworkProviderId())) {
            final ElvisManager.IElvisListener elvisListener = new ElvisManager.IElvisListener() {
                @Override
                public void onActionCompleted(final AuthorizationStatus authorizationStatus) {
                    // The Elvis token is stored even when the status is not AUTHORIZED.
                    sharedEnvironment.setToken(elvisManager.getToken());
                    if (authorizationStatus == AuthorizationStatus.AUTHORIZED) {
                        reportHbaSignIn();
                        TVESubscriber subscriber =
                                new TVESubscriber.Builder().setProvider(Controller.SPECIAL_FREE_PREVIEW_MVPD).build();
                        callback.onSuccess(subscriber);
                    } else {
                        // Reuses onError so that a non-authorized status fails the callback in the
                        // same way as an error.
                        onError();
                    }
                }

                @Override
                public void onError() {
                    callback.onFail();
                }

                private void reportHbaSignIn() {
                    String networkDisplayName;
                    MvpdExt mvpdExt = ProviderUtils.findProviderById(elvisManager.getCurrentProviderId(),
                            sharedEnvironment.getWhitelist());
                    // A provider missing from the whitelist is reported with an empty name. For
                    // example, display name "X" gives the tracking name "X:sfps", and a missing
                    // provider gives ":sfps".
                    if (mvpdExt == null) {
                        networkDisplayName = "";
                    } else {
                        networkDisplayName = mvpdExt.getDisplayName();
                    }
                    String trackingProviderName = networkDisplayName + ":sfps";
                    reportingUtils.elvisHBALoginCompleted(networkDisplayName);
                    trackingUtils.trackHBAStarted(trackingProviderName, "sfps");
                }
            };
            elvisManager.checkHba(elvisListener);
        } else {
            callback.onFail();
        }
    }

    /**
     * Matches ids case-insensitively, so "abc" matches "ABC"; an empty special-provider list
     * always gives false.
     */
    boolean isIdInList(final String id) {
        for (final MvpdExt mvpdExt : sharedEnvironment.getSpecialProvidersList()) {
            if (id.equalsIgnoreCase(mvpdExt.getId())) {
                return true;
            }
        }
        return false;
    }
}
