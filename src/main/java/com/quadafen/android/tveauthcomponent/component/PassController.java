/*
 * Declares the controller contract that the login UI works against. It covers flow lifecycle
 * notifications, starting and stopping FP and Elvis sessions, progress and dialog handling, and
 * access to shared services such as configuration, tracking, reporting, preferences and the shared
 * environment. Navigator uses it to pick its start screen, mark flows finished or cancelled, and
 * clear provider state on cancel.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.quadafen.android.tveauthcomponent.delegate.DelegateUtils;
import com.quadafen.android.tveauthcomponent.features.FeaturesManager;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.android.tveauthcomponent.pass.tve.TveLoginFlowUiController;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.social.session.ISocialSession;
import com.quadafen.android.tveauthcomponent.utils.BackEnd;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.DeviceType;
import com.quadafen.android.tveauthcomponent.utils.IActivityResultHandler;
import com.quadafen.android.tveauthcomponent.utils.Measurer;
import com.quadafen.android.tveauthcomponent.utils.ProgressDialogUtils;
import com.quadafen.android.tveauthcomponent.utils.SharedPreferencesUtils;
import com.quadafen.android.tveauthcomponent.utils.TrackingUtils;
import com.quadafen.android.tveauthcomponent.utils.reporting.ReportingUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The contract also carries LocalizationProvider and FeaturesManager, so one controller reference
 * serves localization and feature lookups.
 */
public interface PassController extends LocalizationProvider, FeaturesManager {

    TveLoginFlowUiController getTveLoginFlowUiController();

    void startFreePreview(ReportingUtils.SocialLoginMethod loginMethod, FreePreviewManager.IFPActionListener listener);

    void stopFreePreview(FreePreviewManager.IFPActionListener listener);

    void startElvis(String userId, ReportingUtils.SocialLoginMethod loginMethod, ElvisManager.IElvisListener listener);

    void showElvisWarning(int resMessage, int remainingTime);

    void showElvisFinishScreen(Fragment fragment);

    void updateMvpdInfo(MvpdExt selectedProvider, Controller.UpdateMvpdCallback updateMvpdCallback);

    /**
     * Navigator calls this on entering each success step, before any success fragment is pushed.
     */
    void loginFlowFinished();

    /**
     * Navigator calls this when back leaves the picker or purchase step, and from onDestroy when
     * the flow ends on a non-success step.
     */
    void loginFlowCancelled();

    void backButtonClick();

    void backButtonClick(boolean runUiThread);

    Context getContext();

    DelegateUtils getCallbackHelper();

    TVEPass getPass();

    DeviceType getDeviceType();

    ConfigManager getConfig();

    TVESubscriber prepareTveSubscriber(boolean force, boolean forceRequest);

    /**
     * Navigator always calls this before loginFlowCancelled when it abandons the flow.
     */
    void resetFlow();

    /**
     * Called by Navigator when back leaves the provider login form, before the form's fragment is
     * popped.
     */
    void returnToPicker();

    LocalizationProvider getLocalizationProvider();

    void setSelectedProvider(MvpdExt mvpdExt);

    void removeSpecialProvider(String... mvpdIds);

    void waitForExecution(Runnable runnable, long time, TimeUnit timeMeasure);

    void stopWaitForExecution();

    void sendBroadcast(Intent intent);

    void showProgress();

    void showProgress(int resMessage);

    void hideProgress();

    boolean isInitialized();

    void sendUserIdToSocialMedia(String socialUserId, String accessToken, ISocialSession.TokenCallback callback);

    SocialMediator getSocialMediator();

    ElvisState getElvisState();

    /**
     * Navigator reads these three checks to choose the first screen and, in onDestroy, to decide
     * whether the FP provider stays current.
     */
    boolean isD2CWorkingNow();

    boolean isElvisWorkingNow();

    boolean isFPWorkingNow();

    ReportingUtils getReporter();

    void recallMvpdOrDisplayPicker(boolean updateSocialKit);

    String getCurrentMVPDReportingName();

    String getCurrentAuthService();

    ProgressDialogUtils getDialogsHelper();

    /**
     * Returns the shared state holder whose current provider and token Navigator clears or
     * replaces when a login is cancelled.
     */
    SharedEnvironment environment();

    TrackingUtils getTracker();

    CountDownLatch getFirstCheckLatch();

    IActivityResultHandler getActivityResultHandler();

    WebViewHolder getLoginWebViewHolder();

    WebViewHolder getLogoutWebViewHolder();

    Measurer getMeasurer();

    BackEnd getBackend();

    SharedPreferencesUtils getPrefs();
}
