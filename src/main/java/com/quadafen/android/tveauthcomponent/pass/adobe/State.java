/*
 * Base delegate for the access library, which each pass state extends, overriding the callbacks it
 * handles. Besides logging, it records the initialization time, notes that a user has ever logged
 * in, and processes user metadata replies for user id, HBA status and mirroring permission.
 * Subclasses can hook HBA status through onHBAStatusReceived and share
 * getNotAuthorizedErrorMessage.
 */
package com.quadafen.android.tveauthcomponent.pass.adobe;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate;
import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.utils.CommonUtils;
import com.quadafen.android.tveauthcomponent.utils.Measurer;

import java.util.ArrayList;

class State implements IAccessEnablerDelegate {
    private static final String TAG = State.class.getSimpleName();

    protected TVEAdobePass pass;
    protected PassController controller;

    public State(PassController controller, TVEAdobePass pass) {
        this.pass = pass;
        this.controller = controller;
    }

    @Override
    public void setRequestorComplete(int status) {
        Log.d(TAG, "setRequestorComplete(): " + status);
        // Stops the initialization measurement and tracks it as the accessEnabler step;
        // NotReadyState calls this first.
        long timeSpent = getMeasurer().stopMeasuringOperation(Measurer.Operation.INITIALIZATION_ACCESSENABLER);
        controller.getTracker().trackInitializationStep("accessEnabler", timeSpent);
    }

    @Override
    public void setAuthenticationStatus(int status, String error) {
        Log.d(TAG, "setAuthenticationStatus(): " + status + " " + error);
        switch (status) {
            case 1:
                // Only status 1 marks the user as having ever logged in; subclasses reach this
                // through super.
                controller.getPrefs().setWasEverLoggedIn();
                break;
        }
    }

    @Override
    public void setToken(String tokenId, String resourceId) {
        // The token itself is not logged.
        Log.d(TAG, "setToken(): " + resourceId);
    }

    @Override
    public void tokenRequestFailed(String resource, String error, String description) {
        Log.d(TAG, "tokenRequestFailed(): " + resource + ";" + error + ";" + description);
    }

    @Override
    public void selectedProvider(Mvpd mvpd) {
        Log.d(TAG, "selectedProvider(): " + mvpd + ";");
    }

    @Override
    public void displayProviderDialog(ArrayList<Mvpd> providers) {
        Log.d(TAG, "displayProviderDialog(): " + providers.size() + ";");
    }

    @Override
    public void navigateToUrl(String url) {
        Log.d(TAG, "navigateToUrl(): " + url + ";");
    }

    @Override
    public void sendTrackingData(Event event, ArrayList<String> customParams) {

        // Types other than 0, 1 and 2 produce no log.
        switch (event.getType()) {
            case 0:
                Log.d(TAG, "TVE sendTrackingData: AuthN detected");
                break;
            case 2:
                Log.d(TAG, "TVE sendTrackingData: MVPD selection detected");
                break;
            case 1:
                Log.d(TAG, "TVE sendTrackingData: AuthZ detected");
                break;
        }

    }

    @Override
    public void setMetadataStatus(final MetadataKey metadataKey, MetadataStatus metadataStatus) {
        // Key 3 is the user metadata request.
        if (metadataKey.getKey() == 3) {
            String key = metadataKey.getArgument("user_metadata_name");
            Object value = null;
            // value stays null when the status or its result is missing or decryption fails; each
            // key branch below handles null in its own way.
            if (metadataStatus != null && metadataStatus.getUserMetadataResult() != null) {
                boolean isEncrypted = metadataStatus.isEncrypted();
                Object objUserMetadataResult = metadataStatus.getUserMetadataResult();
                if (isEncrypted) {
                    try {
                        // Encrypted results are cast to String and decrypted through the pass; a
                        // failure is logged and leaves value null.
                        value = pass.decryptAdobeMetadata((String) objUserMetadataResult);
                    } catch (AccessEnablerException e) {
                        Log.e(TAG, e.toString());
                    }
                } else {
                    value = objUserMetadataResult;
                }
            } else {
                Log.w(TAG, "Null metadata was provided by auth pass.");
            }
            if (key.equalsIgnoreCase("userID")) {
                // Combines the raw id with the current provider id. The listener always receives
                // the result, but the environment and delegate are updated only when it differs
                // from the stored id, so a repeated id fires no change.
                String userId = CommonUtils.prepareCompoundUserId((String) value,
                                                                  pass.environment.getCurrentMvpdId(),
                                                                  false);
                pass.getPassUserIdListener().onUserIdReceived(userId);
                String latestUserId = controller.environment().getUserId();
                if (!TextUtils.equals(latestUserId, userId)) {
                    controller.environment().setUserId(userId);
                    triggerUserIdOnDelegate(userId);
                }
            } else if (key.equalsIgnoreCase("hba_status")) {
                // A missing HBA status defaults to false, while missing mirroring permission
                // defaults to true.
                boolean hbaStatus = convertMetadataValueToBoolean(value, false);
                onHBAStatusReceived(hbaStatus);
            } else if (key.equalsIgnoreCase("allowMirroring")) {
                boolean isMirroringAllowed = convertMetadataValueToBoolean(value, true);

                Log.d(TAG, "Received AllowedMirroring: " + isMirroringAllowed);
                pass.environment.setMirroringAllowed(isMirroringAllowed);

                // The mirroring reply then asks the pass to retrieve the HBA status.
                pass.retrieveHBAStatus();
            }
        }
    }

    /**
     * Parses value.toString(): "TRUE" gives true, while "yes" or "1" give false; only null falls
     * back to the default.
     */
    private boolean convertMetadataValueToBoolean(Object value, boolean defaultValue) {
        if (value != null) {
            return Boolean.parseBoolean(value.toString());
        }

        return defaultValue;
    }

    /**
     * Logs only here; package-private so subclasses can override it.
     */
    void onHBAStatusReceived(boolean hbaStatus) {
        Log.d(TAG, "Received HBA status: " + hbaStatus);
    }

    void triggerUserIdOnDelegate(String userId) {
        controller.getCallbackHelper().sndUserIdChanged(userId);
    }

    @Override
    public void preauthorizedResources(ArrayList<String> authorizedResourcesList) {
        Log.d(TAG, "preauthorizedResources(): " + authorizedResourcesList.size() + ";");
    }

    protected Measurer getMeasurer() {
        return controller.getMeasurer();
    }

    /**
     * The library's description is used only if the provider enables custom authorization messages
     * and the text is non-empty and not "null" in any case. For example, a description of "NULL"
     * falls back to the backend message.
     */
    String getNotAuthorizedErrorMessage(MvpdExt provider,
                                        String customMessageFromAdobe,
                                        String noAuthZMessageFromBackend) {
        if (provider.isCustomAuthZErrorMessageEnabled()
                && !"null".equalsIgnoreCase(customMessageFromAdobe)
                && !TextUtils.isEmpty(customMessageFromAdobe)) {
            return customMessageFromAdobe;
        } else {
            return noAuthZMessageFromBackend;
        }
    }
}
