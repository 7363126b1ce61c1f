/*
 * Contract for downloading and configuring optional features, then handing out each feature
 * object. The download and configure steps do not return a result; they report completion or a
 * TVEException through the shared Callback.
 */
package com.quadafen.android.tveauthcomponent.features;

import com.android.vending.billing.ISubscriptionsManager;
import com.quadafen.android.tveauthcomponent.component.ElvisManager;
import com.quadafen.android.tveauthcomponent.component.FreePreviewManager;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.pass.hba.Hba;

public interface FeaturesManager {
    void downloadFeatures(Callback callback);
    void configureFeatures(Callback callback);

    FreePreviewManager getFreePreviewFeature();
    ElvisManager getElvisFeature();
    Hba getHbaFeature();
    ISubscriptionsManager getD2CFeature();

    public static interface Callback {
        void onCompleted();
        void onFailed(TVEException tveException);
    }
}
