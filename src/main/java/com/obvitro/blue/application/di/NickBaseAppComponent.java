/*
 * Declares the application-wide set of dependencies as one interface. Each no-argument method
 * hands out one ready-built object by its type, ranging from Android system services and the video
 * player context to reporting, personalization, TVE and UI helpers. The single void method takes
 * the application object instead of returning anything. Callers ask for a type by calling its
 * method rather than constructing it, so how each object is built and wired lives with whatever
 * implements this interface. Nothing here holds state, and whether a method returns a shared
 * instance or a new one per call is decided by the implementation.
 */
package com.obvitro.blue.application.di;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.obvitro.blue.application.NickApplication;
import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.common.ads.AdvertisementIdProvider;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.clicks.TapAwayClickTracker;
import com.obvitro.blue.metrics.launchtime.LaunchManager;
import com.obvitro.blue.metrics.personalization.DeeplinkPznUseCase;
import com.obvitro.blue.metrics.personalization.GridPznUseCaseFactory;
import com.obvitro.blue.metrics.personalization.MainNavigationPznUseCase;
import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.InternetConnectionRegainedReporter;
import com.obvitro.blue.metrics.reporting.PaginationHelper;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.metrics.reporting.SessionStateHelper;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.blue.ui.common.utils.KeyboardState;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.device.Device;
import com.obvitro.olmec.device.lowstorage.LowStorageNotificationsModule;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.UriParametersSticker;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;
import com.obvitro.olmec.ui.utils.BitmapUtils;
import com.obvitro.olmec.ui.utils.ViewUtils;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;

import de.greenrobot.event.EventBus;

/**
 * An implementation must supply every method below. To let other code reach a new dependency
 * through this interface, add a method here and give the implementation a way to build that type;
 * otherwise callers have nothing to ask for.
 */
public interface NickBaseAppComponent {
    NewRelicWrapper newRelicWrapper();
    /**
     * Named as the application-wide Context, so an activity Context should not be returned in its
     * place, because objects built from this one may outlive any single screen.
     */
    Context applicationContext();

    Device device();
    LowStorageNotificationsModule lowStorageNotificationsModule();

    NickCrashManager nickCrashManager();

    FreewheelPlugin freewheelPlugin();
    AndroidPlayerContext androidPlayerContext();
    FlumpAvailableAnimationsManager flumpAvailableAnimationsManager();
    FlumpConfiguration flumpConfiguration();
    FlumpDataManager flumpDataManager();

    /**
     * The only method here that produces nothing. It acts on a NickApplication that already
     * exists, so it has to be called with a live application instance rather than used to obtain
     * one.
     */
    void inject(NickApplication application);

    LocaleCodeProvider localeCodeProvider();
    NickConnectivityManager nickConnectivityManager();
    UriParametersSticker uriParametersSticker();

    NickSoundManager nickSoundManager();

    /**
     * Handler and Bundle are asked for by bare type, so each caller of handler() or bundle() gets
     * whatever single binding the implementation has for that type. A second, differently
     * configured Handler or Bundle could not be told apart by return type alone.
     */
    Handler handler();
    Bundle bundle();
    NickApi nickApi();
    /**
     * The method name and the returned NickAppApiConfig type differ. The
     * ApiConfigReadyActionsQueue on the next line is the type built from this config plus a
     * Handler by the queue factory in this package.
     */
    NickAppApiConfig nickApiConfig();
    ApiConfigReadyActionsQueue apiConfigReadyActionsQueue();
    NickAppConfig nickAppConfig();

    LocalBroadcastManager localBroadcastManager();
    NickUserDataManager nickUserDataManager();
    ContentResolver contentResolver();
    AudioManager audioManager();
    SessionStateHelper sessionStateHelper();

    ReportDelegate reportDelegate();
    ReportingDataMapper reportingDataMapper();
    NickImageSpecHelper nickImageSpecHelper();
    TVEAuthManager tveAuthManager();
    SchedulersWrapper schedulersWrapper();
    ErrorReporter errorReporter();
    /**
     * The return type is a general EventBus, and only the method name ties it to connectivity, so
     * callers that need that bus reach it through this method.
     */
    EventBus connectivityEventBus();

    LaunchManager launchManager();
    ContentPortability contentPortability();
    GrownupsReporter grownupsReporter();
    TrackingOptOutStorage trackingOptOutStorage();
    GDPRComplianceState gdprComplianceState();
    ContentPlayedTracker contentPlayedTracker();
    Breadcrumbs breadcrumbs();
    PrivacyReporter privacyReporter();
    InternetConnectionRegainedReporter internetConnectionRegainedReporter();

    // UseCases for providing data for personalization
    MainNavigationPznUseCase mainNavigationPznUseCase();
    DeeplinkPznUseCase deeplinkPznUseCase();
    /**
     * Unlike its neighbours, grid personalization is exposed as a factory rather than as a use
     * case, so callers obtain grid use cases through it.
     */
    GridPznUseCaseFactory gridPznUseCaseFactory();
    VideoPlaybackPznUseCase videoPlaybackPznUseCase();
    /**
     * Sits under the personalization heading but comes from the metrics.reporting package, like
     * the reporters above.
     */
    PaginationHelper paginationHelper();

    // User Support
    UserSupportManager userSupportManager();

    // clickables producers
    ClickableFactory clickableFactory();

    // ad tracking stuff
    AdvertisementIdProvider advertisementIdProvider();

    // click trackers
    ClickTracker clickTracker();
    TapAwayClickTracker tapAwayClickTracker();

    // TVE
    TVEInitializer tveInitializer();
    TVEOriginTracker tveOriginTracker();

    // Utils and toolbox classes
    KeyboardState keyboardState();
    NickDialogFragmentFactory nickDialogFragmentFactory();
    /**
     * Exposed as a factory rather than as a helper, so callers obtain async call helpers through
     * it instead of receiving one from this interface directly.
     */
    NickApiAsyncCallsHelperFactory nickApiAsyncCallsHelperFactory();
    BitmapUtils bitmapUtils();
    ViewUtils viewUtils();
    ViewSettings viewSettings();
}
