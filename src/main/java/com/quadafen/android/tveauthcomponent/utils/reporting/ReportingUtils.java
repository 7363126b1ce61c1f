/*
 * Turns auth-flow events into named local broadcasts, each with an optional Bundle of details.
 * Many events attach hbaStatus from HbaStatusRepository through addHbaStatusAndSend. Login, logout
 * and initial-status events also store a status in BentoAuthStatusRepository, whose stored status
 * and success time feed the authExpired and authDays fields of later events. newInstance gives the
 * repository and this class the same time provider.
 */
package com.quadafen.android.tveauthcomponent.utils.reporting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.pass.hba.HbaStatusRepository;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;
import com.quadafen.android.tveauthcomponent.utils.IDeviceTypeDetector;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;
import com.quadafen.android.tveauthcomponent.utils.time.CurrentTimeProvider;
import com.quadafen.android.tveauthcomponent.utils.time.ITimeProvider;

/**
 * Every event goes out as a local broadcast with action "com.quadafen.tveauthcomponent.TVE_EVENT". The
 * event name is in "TVE_INTENT_NAME" and any Bundle is in "TVE_INTENT_PAYLOAD".
 */
public class ReportingUtils {

    private HbaStatusRepository hbaStatusRepository;
    private Context appContext;
    private ITimeProvider timeProvider;
    /**
     * Holds the last stored auth status and success time; setAuthStatus overwrites the status that
     * isAuthExpired compares against.
     */
    private BentoAuthStatusRepository bentoAuthStatusRepository;
    private IDeviceTypeDetector deviceTypeDetector;

    /**
     * Builds the default wiring, sharing one CurrentTimeProvider between the repository and this
     * class so authDays and authSuccessDate come from the same provider.
     */
    public static ReportingUtils newInstance(Context context,
                                             HbaStatusRepository hbaStatusRepository,
                                             IDeviceTypeDetector deviceTypeDetector) {
        ITimeProvider timeProvider = new CurrentTimeProvider();
        // The application context replaces the caller's, so preferences and broadcasts do not keep
        // a reference to the caller's Context.
        context = context.getApplicationContext();
        SharedPreferencesUtils preferencesUtils = new SharedPreferencesUtils(context);
        BentoAuthStatusRepository bentoAuthStatusRepository = new BentoAuthStatusRepositoryImpl(preferencesUtils,
                timeProvider);
        return new ReportingUtils(context, bentoAuthStatusRepository, hbaStatusRepository,
                timeProvider, deviceTypeDetector);
    }

    /**
     * Package-private, so classes in this package can pass their own repository, time provider and
     * detector instead of the defaults.
     */
    ReportingUtils(Context context,
                   BentoAuthStatusRepository bentoAuthStatusRepository,
                   HbaStatusRepository hbaStatusRepository,
                   ITimeProvider timeProvider,
                   IDeviceTypeDetector deviceTypeDetector) {
        this.appContext = context;
        this.bentoAuthStatusRepository = bentoAuthStatusRepository;
        this.hbaStatusRepository = hbaStatusRepository;
        this.timeProvider = timeProvider;
        this.deviceTypeDetector = deviceTypeDetector;
    }

    public void initialStatus(int authNStatus, int authZStatus, String mvpdID) {
        // an authN status of 1 means the user is authenticated
        boolean authStatus = authNStatus == 1;
        // Read before setAuthStatus below overwrites the stored status: stored true with
        // authNStatus 0 yields authExpired true, and the stored status then becomes false.
        boolean isAuthExpired = bentoAuthStatusRepository.isAuthExpired(authStatus);
        // The stored status always follows the current status, so a later login starts a fresh
        // success time.
        bentoAuthStatusRepository.setAuthStatus(authStatus);
        Bundle bundle = new Bundle();
        bundle.putString("provider", mvpdID);
        bundle.putBoolean("authExpired", isAuthExpired);
        bundle.putInt("authNStatus", authNStatus);
        bundle.putInt("authZStatus", authZStatus);
        // Runs after the status is stored, so a first login seen here has just been stamped and
        // reports 1 day.
        addAuthDays(bundle, authStatus);
        addHbaStatusAndSend(bundle, "TVE_HANDLE_INITIAL_USER_STATUS");
    }

    /**
     * Carries only the flow fragment's class name, with no hbaStatus; Fire TV devices get the SSO
     * event name.
     */
    public void signInPageShowed() {
        DeviceType deviceType = deviceTypeDetector.getDeviceType();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_class_name", TVEAuthFlowFragment.class.getName());
        String event;
        if (deviceType.isFireTv()) {
            event = "TVE_HANDLE_SSO_SIGN_IN_PAGE_MESSAGE";
        } else {
            event = "TVE_HANDLE_GET_SIGN_IN_PAGE_MESSAGE";
        }
        send(bundle, event);
    }

    public void providerSelected(String mvpdID) {
        Bundle bundle = new Bundle();
        bundle.putString("provider", mvpdID);
        addHbaStatusAndSend(bundle, "TVE_HANDLE_PROVIDER_SELECTED_MESSAGE");
    }

    /**
     * Stores a true status, which stamps the success time only if the previous status was false.
     * hbaStatus is added directly because the event name is chosen by device type.
     */
    public void loginCompleted(String mvpdID) {
        bentoAuthStatusRepository.setAuthStatus(true);
        Bundle bundle = new Bundle();
        bundle.putString("provider", mvpdID);
        bundle.putBoolean("hbaStatus", hbaStatusRepository.getHbaStatus());
        addAuthSuccessDate(bundle);
        send(bundle, getLoginCompletedEventName());
    }

    private String getLoginCompletedEventName() {
        DeviceType deviceType = deviceTypeDetector.getDeviceType();
        String event;
        if (deviceType.isFireTv()) {
            event = "TVE_HANDLE_SSO_LOGIN_COMPLETED_MESSAGE";
        } else {
            event = "TVE_HANDLE_LOGIN_COMPLETED_MESSAGE";
        }
        return event;
    }

    /**
     * Stores false, which also clears the success time; the broadcast carries no payload extra.
     */
    public void logoutCompleted() {
        bentoAuthStatusRepository.setAuthStatus(false);
        send("TVE_LOGOUT_COMPLETED_MESSAGE");
    }

    /**
     * Unlike initialStatus this never stores the status, so after a true-to-false change each
     * check keeps reporting authExpired true until a call stores false.
     */
    public void checkCompleted(String mvpdID, String resourceId, int state) {
        // a state of 1 means the user is authorized
        boolean currentAuthStatus = state == 1;
        boolean isAuthExpired = bentoAuthStatusRepository.isAuthExpired(currentAuthStatus);
        Bundle bundle = new Bundle();
        bundle.putString("provider", mvpdID);
        bundle.putInt("status", state);
        bundle.putString("reportingName", resourceId);
        bundle.putBoolean("authExpired", isAuthExpired);
        addAuthDays(bundle, currentAuthStatus);
        addHbaStatusAndSend(bundle, "TVE_AUTHORIZATION_COMPLETED_MESSAGE");
    }

    /**
     * The day count is read even when unauthorized and then replaced by 0, so authDays is 0 for
     * every false status.
     */
    private void addAuthDays(Bundle bundle, boolean currentAuthStatus) {
        int authDays = bentoAuthStatusRepository.getAuthDaysCount();
        if (!currentAuthStatus) {
            authDays = 0;
        }
        bundle.putInt("authDays", authDays);
    }

    public void errorHappened(TVEException error) {
        Bundle bundle = new Bundle();
        // String.valueOf turns a null message into the text "null" rather than leaving the field
        // null.
        bundle.putString("errorCode", String.valueOf(error.getMessage()));
        // provider stays null when the error names no provider.
        bundle.putString("provider",
                error.getProviderInvolved() == null ? null : error.getProviderInvolved().getDisplayName());
        addHbaStatusAndSend(bundle, "TVE_HANDLE_ERROR_HAPPENED_MESSAGE");
    }

    /**
     * method must be non-null here, since name() is called on it directly.
     */
    public void elvisLoginMethod(String mvpdID, SocialLoginMethod method) {
        Bundle bundle = new Bundle();
        bundle.putString("provider", getElvisProviderName(mvpdID));
        bundle.putString("method", method.name());
        addHbaStatusAndSend(bundle, "TVE_HANDLE_ELVIS_PICKED_METHOD_MESSAGE");
    }

    public void elvisLoginCompleted(String mvpdID, SocialLoginMethod method) {
        bentoAuthStatusRepository.setAuthStatus(true);
        Bundle bundle = new Bundle();
        bundle.putString("provider", getElvisProviderName(mvpdID));
        // A null method, as passed by elvisHBALoginCompleted, leaves the method field null.
        bundle.putString("method", method == null ? null : method.name());
        addAuthSuccessDate(bundle);
        addHbaStatusAndSend(bundle, "TVE_HANDLE_ELVIS_SUCCEED_METHOD_MESSAGE");
    }

    /**
     * Reports an HBA login with no social method, reusing the Elvis success event.
     */
    public void elvisHBALoginCompleted(String mvpdId) {
        elvisLoginCompleted(mvpdId, null);
    }

    public void elvisTerminated(String mvpdID) {
        Bundle bundle = new Bundle();
        bundle.putString("provider", getElvisProviderName(mvpdID));
        addHbaStatusAndSend(bundle, "TVE_HANDLE_ELVIS_EXPIRED_MESSAGE");
    }

    public void elvisForcelyTerminated(String mvpdID) {
        Bundle bundle = new Bundle();
        bundle.putString("provider", getElvisProviderName(mvpdID));
        addHbaStatusAndSend(bundle, "TVE_HANDLE_ELVIS_LOCKED_MESSAGE");
    }

    /**
     * Appends a fixed suffix, so "abc" becomes "abc:sfps" and a null id becomes "null:sfps".
     */
    private String getElvisProviderName(String mvpdID) {
        return mvpdID + ":sfps";
    }

    public void freePreviewLoginOpened() {
        send("TVE_HANDLE_FREEPREVIEW_LOGIN_PAGE_OPENED_MESSAGE");
    }

    /**
     * provider is fixed to FPS and no hbaStatus is attached; method must be non-null.
     */
    public void freePreviewLoginMethod(SocialLoginMethod method, String resource) {
        Bundle bundle = new Bundle();
        bundle.putString("provider", "FPS");
        bundle.putString("reportingName", resource);
        bundle.putString("method", method.name());
        send(bundle, "TVE_HANDLE_FREEPREVIEW_PICKED_METHOD_MESSAGE");
    }

    /**
     * Stores a true status like the other login events but sends no authSuccessDate or hbaStatus.
     */
    public void freePreviewLoginCompleted(SocialLoginMethod method, String resource) {
        bentoAuthStatusRepository.setAuthStatus(true);
        Bundle bundle = new Bundle();
        bundle.putString("provider", "FPS");
        bundle.putString("reportingName", resource);
        bundle.putString("method", method == null ? null : method.name());
        send(bundle, "TVE_HANDLE_FREEPREVIEW_SUCCEED_METHOD_MESSAGE");
    }

    public void freePreviewHasJustExpired() {
        send("TVE_HANDLE_FREEPREVIEW_HAS_JUST_EXPIRED");
    }

    /**
     * These page and click events send only their name, with no payload extra.
     */
    public void d2cPageShowed() {
        send("TVE_HANDLE_D2C_SUBSCRIBE_PAGE_COMPLETED_MESSAGE");
    }

    public void subscribeButtonClicked() {
        send("TVE_HANDLE_D2C_SUBSCRIBE_CLICKED_MESSAGE");
    }

    /**
     * The payload holds only authSuccessDate.
     */
    public void d2cLoginCompleted() {
        bentoAuthStatusRepository.setAuthStatus(true);
        Bundle bundle = new Bundle();
        addAuthSuccessDate(bundle);
        send(bundle, "TVE_HANDLE_D2C_SUBSCRIBE_SUCCEED_MESSAGE");
    }

    private void addAuthSuccessDate(Bundle bundle) {
        // Formats the provider's current time as abbreviated month, two-digit day and four-digit
        // year.
        String date = timeProvider.getFormattedCurrentTime("MMM dd, yyyy");
        bundle.putString("authSuccessDate", date);
    }

    private void addHbaStatus(Bundle bundle) {
        bundle.putBoolean("hbaStatus", hbaStatusRepository.getHbaStatus());
    }

    /**
     * hbaStatus is read from the repository at send time, not cached.
     */
    private void addHbaStatusAndSend(Bundle bundle, String intentName) {
        addHbaStatus(bundle);
        send(bundle, intentName);
    }

    /**
     * A null bundle leaves out TVE_INTENT_PAYLOAD entirely; LocalBroadcastManager delivers only to
     * receivers registered in this app's process.
     */
    private void send(Bundle bundle, String intentName) {
        Intent intent = new Intent("com.quadafen.tveauthcomponent.TVE_EVENT");
        intent.putExtra("TVE_INTENT_NAME", intentName);
        if (bundle != null) {
            intent.putExtra("TVE_INTENT_PAYLOAD", bundle);
        }
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
    }

    /**
     * Sends the event name alone, with no payload extra.
     */
    private void send(String intentName) {
        send(null, intentName);
    }

    /**
     * Their name() strings become the method field of the Elvis and free preview events.
     */
    public enum SocialLoginMethod {
        FACEBOOK, TWITTER, EMAIL
    }
}
