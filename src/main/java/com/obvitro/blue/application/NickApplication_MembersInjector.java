/*
 * Assigns NickApplication's injected fields one at a time: each static method writes a single
 * dependency into the given instance with no check or conversion. The methods write protected
 * fields directly, which works only because this class shares NickApplication's package. Each
 * method writes a separate field, so their relative order does not matter. Every field that
 * onCreate's setup steps read must be assigned before inject(this) returns. The class holds no
 * state of its own.
 */
package com.obvitro.blue.application;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.gdpr.GDPRHelper;
import com.obvitro.blue.metrics.crashes.AppStateManager;
import com.obvitro.blue.metrics.lifecycle.ReportingApplicationLifecycleObserver;
import com.obvitro.blue.metrics.personalization.PznDelegate;
import com.obvitro.blue.metrics.reporting.ReportingTrigger;
import com.obvitro.blue.support.UserSupportInitializer;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEAuthStatus;
import com.obvitro.blue.tve.TVEInitializer;
import com.obvitro.olmec.ab.ABTestManager;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.flump.managing.FlumpAvailableAnimationsManager;
import com.obvitro.olmec.media.flump.managing.FlumpConfiguration;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingParamHelper;
import com.obvitro.olmec.personalization.UserIdentity;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.http.location.LocaleCodeProvider;
import com.quadafen.android.player.AndroidPlayerContext;

public final class NickApplication_MembersInjector {
  /**
   * A null argument is stored as is, and the failure would only surface later, when setupNickApi
   * or setupPersonalization calls into the field.
   */
  public static void injectNickApi(NickApplication instance, NickApi nickApi) {
    instance.nickApi = nickApi;
  }

  /**
   * appConfig is read by setupLogging, setupCalligraphy, setupFlump and setupPersonalization, so
   * all four depend on this assignment.
   */
  public static void injectAppConfig(NickApplication instance, NickAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectAndroidPlayerContext(NickApplication instance, AndroidPlayerContext androidPlayerContext) {
    instance.androidPlayerContext = androidPlayerContext;
  }

  /**
   * The field is named userSupportManager but typed UserSupportInitializer. setupUserSupport calls
   * setup on it only when the help-shift flag is true.
   */
  public static void injectUserSupportManager(NickApplication instance, UserSupportInitializer userSupportManager) {
    instance.userSupportManager = userSupportManager;
  }

  public static void injectTveAuthManager(NickApplication instance, TVEAuthManager tveAuthManager) {
    instance.tveAuthManager = tveAuthManager;
  }

  public static void injectFlumpDataManager(NickApplication instance, FlumpDataManager flumpDataManager) {
    instance.flumpDataManager = flumpDataManager;
  }

  public static void injectFlumpAvailableAnimationsManager(NickApplication instance, FlumpAvailableAnimationsManager flumpAvailableAnimationsManager) {
    instance.flumpAvailableAnimationsManager = flumpAvailableAnimationsManager;
  }

  public static void injectFlumpConfiguration(NickApplication instance, FlumpConfiguration flumpConfiguration) {
    instance.flumpConfiguration = flumpConfiguration;
  }

  /**
   * The same object is registered as a broadcast receiver and passed to the personalization
   * delegate, so both use one instance.
   */
  public static void injectNickConnectivityManager(NickApplication instance, NickConnectivityManager nickConnectivityManager) {
    instance.nickConnectivityManager = nickConnectivityManager;
  }

  public static void injectReportingApplicationLifecycleObserver(NickApplication instance, ReportingApplicationLifecycleObserver reportingApplicationLifecycleObserver) {
    instance.reportingApplicationLifecycleObserver = reportingApplicationLifecycleObserver;
  }

  public static void injectNickCrashManager(NickApplication instance, NickCrashManager nickCrashManager) {
    instance.nickCrashManager = nickCrashManager;
  }

  public static void injectPznDelegate(NickApplication instance, PznDelegate pznDelegate) {
    instance.pznDelegate = pznDelegate;
  }

  public static void injectNickSharedPrefManager(NickApplication instance, NickSharedPrefManager nickSharedPrefManager) {
    instance.nickSharedPrefManager = nickSharedPrefManager;
  }

  /**
   * The instance injected here becomes both the crash-found listener and the registered component
   * callbacks, so replacing it changes both roles.
   */
  public static void injectAppStateManager(NickApplication instance, AppStateManager appStateManager) {
    instance.appStateManager = appStateManager;
  }

  public static void injectLocaleCodeProvider(NickApplication instance, LocaleCodeProvider localeCodeProvider) {
    instance.localeCodeProvider = localeCodeProvider;
  }

  public static void injectTveInitializer(NickApplication instance, TVEInitializer tveInitializer) {
    instance.tveInitializer = tveInitializer;
  }

  public static void injectReportDelegate(NickApplication instance, ReportDelegate reportDelegate) {
    instance.reportDelegate = reportDelegate;
  }

  public static void injectTveAuthStatus(NickApplication instance, TVEAuthStatus tveAuthStatus) {
    instance.tveAuthStatus = tveAuthStatus;
  }

  public static void injectReportingTrigger(NickApplication instance, ReportingTrigger reportingTrigger) {
    instance.reportingTrigger = reportingTrigger;
  }

  /**
   * The parameter type ABTestManager<Object> matches the field's generic type exactly, so a
   * manager with a different type argument cannot be passed here.
   */
  public static void injectAbTestManager(NickApplication instance, ABTestManager<Object> abTestManager) {
    instance.abTestManager = abTestManager;
  }

  /**
   * Writes the field used by setupABTestManager. injectSchedulersWrapper writes a separate field
   * of the same type for setupUserSupport, so the two may hold different instances.
   */
  public static void injectSchedulers(NickApplication instance, SchedulersWrapper schedulers) {
    instance.schedulers = schedulers;
  }

  /**
   * The implementation injected here decides what the final onCreate step does. For example,
   * NickAppStartupInitializerImpl applies a voice-over strategy.
   */
  public static void injectAppStartupInitializer(NickApplication instance, NickAppStartupInitializer appStartupInitializer) {
    instance.appStartupInitializer = appStartupInitializer;
  }

  public static void injectReportingParamHelper(NickApplication instance, ReportingParamHelper reportingParamHelper) {
    instance.reportingParamHelper = reportingParamHelper;
  }

  public static void injectUserIdentity(NickApplication instance, UserIdentity userIdentity) {
    instance.userIdentity = userIdentity;
  }

  public static void injectGdprHelper(NickApplication instance, GDPRHelper gdprHelper) {
    instance.gdprHelper = gdprHelper;
  }

  public static void injectContentPortability(NickApplication instance, ContentPortability contentPortability) {
    instance.contentPortability = contentPortability;
  }

  public static void injectSchedulersWrapper(NickApplication instance, SchedulersWrapper schedulersWrapper) {
    instance.schedulersWrapper = schedulersWrapper;
  }
}
