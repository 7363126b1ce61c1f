/*
 * Sets VideoActivity's dependencies one at a time: each static method takes the activity and one
 * object and assigns that object straight to the matching field. The class holds no state of its
 * own, and none of the methods reads another field, so they can be called in any order; calling
 * one twice overwrites the earlier value. No argument is checked, so a null is stored as given.
 * Because the fields are written directly from this separate class, VideoActivity, which lives in
 * this package, must keep them non-private.
 */
package com.obvitro.blue.ui.video.activities;

import com.obvitro.blue.common.ads.AdvertisementIdProvider;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.media.video.BaseVideoErrorReporterHelper;
import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.PageNameProvider;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelper;
import com.obvitro.blue.metrics.reporting.VideoReporter;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.utils.OrientationHelper;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;
import com.obvitro.blue.ui.lowstorage.LowStorageNotificationsManager;
import com.obvitro.blue.ui.video.LastRelatedTrayItemReachedPolicy;
import com.obvitro.blue.ui.video.LockedContentHelper;
import com.obvitro.blue.ui.video.MediaControlsPznHelper;
import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.TVEVideoViewErrorHelper;
import com.obvitro.blue.ui.video.VideoContinuousPlayHelper;
import com.obvitro.blue.ui.video.VideoErrorHelper;
import com.obvitro.blue.ui.video.VideoRelatedItemSelectedHandler;
import com.obvitro.blue.ui.video.VideoSoundPlayer;
import com.obvitro.blue.ui.video.VideoVolumeControlsObserver;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapter;
import com.obvitro.olmec.media.sound.NickAudioBecomingNoisyDetector;
import com.obvitro.olmec.media.sound.NickHeadsetPlugDetector;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;

/**
 * Final and made only of static methods, so it is used without creating an instance.
 */
public final class VideoActivity_MembersInjector {
  /**
   * Receives the same helper type that AdHelperImpl drives when ads begin; whether both hold one
   * shared instance is decided by whoever calls these methods.
   */
  public static void injectVideoMediaControlsHelper(VideoActivity instance,
      MobileVideoMediaControlsHelper videoMediaControlsHelper) {
    instance.videoMediaControlsHelper = videoMediaControlsHelper;
  }

  /**
   * The stored observer binds the volume bar in its onCreate and registers and unregisters itself
   * for system setting changes in onStart and onStop, so the activity has to call those three.
   */
  public static void injectVideoVolumeControlsObserver(VideoActivity instance,
      VideoVolumeControlsObserver videoVolumeControlsObserver) {
    instance.videoVolumeControlsObserver = videoVolumeControlsObserver;
  }

  public static void injectViewAdapter(VideoActivity instance,
      VideoActivityViewAdapter viewAdapter) {
    instance.viewAdapter = viewAdapter;
  }

  /**
   * Player context and player are stored independently; nothing here links them, so any pairing
   * comes from the caller.
   */
  public static void injectPlayerContext(VideoActivity instance, AndroidPlayerContext playerContext) {
    instance.playerContext = playerContext;
  }

  /**
   * Typed as the concrete VMNVideoPlayerImpl class rather than an interface, so only that class or
   * a subclass fits.
   */
  public static void injectVideoPlayer(VideoActivity instance, VMNVideoPlayerImpl videoPlayer) {
    instance.videoPlayer = videoPlayer;
  }

  public static void injectDelegateManager(VideoActivity instance,
      DelegateManager delegateManager) {
    instance.delegateManager = delegateManager;
  }

  public static void injectContinuousPlayHelper(VideoActivity instance,
      VideoContinuousPlayHelper continuousPlayHelper) {
    instance.continuousPlayHelper = continuousPlayHelper;
  }

  public static void injectLockedContentHelper(VideoActivity instance,
      LockedContentHelper lockedContentHelper) {
    instance.lockedContentHelper = lockedContentHelper;
  }

  public static void injectAppConfig(VideoActivity instance, NickAppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectVideoReporter(VideoActivity instance, VideoReporter videoReporter) {
    instance.videoReporter = videoReporter;
  }

  public static void injectVideoErrorReporterHelper(VideoActivity instance,
      BaseVideoErrorReporterHelper videoErrorReporterHelper) {
    // The video error reporter helper and the plain error reporter below are assigned separately,
    // and this class does not connect them.
    instance.videoErrorReporterHelper = videoErrorReporterHelper;
  }

  /**
   * The stored sound player only has sounds once its setup() has run, and its cleanup() releases
   * them, so the activity has to call both around the play methods.
   */
  public static void injectSoundPlayer(VideoActivity instance, VideoSoundPlayer soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }

  public static void injectTveAuthErrorDialogHelper(VideoActivity instance,
      TVEAuthErrorDialogHelper tveAuthErrorDialogHelper) {
    instance.tveAuthErrorDialogHelper = tveAuthErrorDialogHelper;
  }

  public static void injectErrorReporter(VideoActivity instance, ErrorReporter errorReporter) {
    instance.errorReporter = errorReporter;
  }

  /**
   * Stores the Optional wrapper itself without unwrapping it, so an empty Optional is a valid
   * value and code reading the field has to check whether it holds a controller.
   */
  public static void injectFreewheelPluginController(VideoActivity instance,
      Optional<FreewheelPluginController> freewheelPluginController) {
    instance.freewheelPluginController = freewheelPluginController;
  }

  /**
   * Like the headset plug detector below, the detector is only stored; this class calls nothing on
   * either one.
   */
  public static void injectAudioBecomingNoisyDetector(VideoActivity instance,
      NickAudioBecomingNoisyDetector audioBecomingNoisyDetector) {
    instance.audioBecomingNoisyDetector = audioBecomingNoisyDetector;
  }

  public static void injectHeadsetPlugDetector(VideoActivity instance,
      NickHeadsetPlugDetector headsetPlugDetector) {
    instance.headsetPlugDetector = headsetPlugDetector;
  }

  /**
   * The implementation in this package starts the main lobby from the context handed to its own
   * constructor, which is separate from the activity passed here.
   */
  public static void injectDeeplinkHandler(VideoActivity instance,
      VideoActivityDeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }

  public static void injectRelatedItemSelectedHandler(VideoActivity instance,
      VideoRelatedItemSelectedHandler relatedItemSelectedHandler) {
    instance.relatedItemSelectedHandler = relatedItemSelectedHandler;
  }

  /**
   * The TVE dialog and message helpers are each assigned on their own; none of them is called or
   * checked here.
   */
  public static void injectTveDisplayMessageProcessor(VideoActivity instance,
      TVEDisplayMessageProcessor tveDisplayMessageProcessor) {
    instance.tveDisplayMessageProcessor = tveDisplayMessageProcessor;
  }

  public static void injectLastRelatedTrayItemReachedPolicy(VideoActivity instance,
      LastRelatedTrayItemReachedPolicy lastRelatedTrayItemReachedPolicy) {
    instance.lastRelatedTrayItemReachedPolicy = lastRelatedTrayItemReachedPolicy;
  }

  public static void injectLowStorageNotificationsManager(VideoActivity instance,
      LowStorageNotificationsManager lowStorageNotificationsManager) {
    instance.lowStorageNotificationsManager = lowStorageNotificationsManager;
  }

  public static void injectAppIndexHelper(VideoActivity instance, AppIndexHelper appIndexHelper) {
    instance.appIndexHelper = appIndexHelper;
  }

  public static void injectPlayerControlsWrapper(VideoActivity instance,
      PlayerControlsWrapper playerControlsWrapper) {
    instance.playerControlsWrapper = playerControlsWrapper;
  }

  /**
   * Declared as the AdHelper interface, so any implementation can be stored; AdHelperImpl's flag
   * changes only when its onBeginAds and onEndAds are called.
   */
  public static void injectAdHelper(VideoActivity instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }

  public static void injectVideoErrorHelper(VideoActivity instance,
      VideoErrorHelper videoErrorHelper) {
    instance.videoErrorHelper = videoErrorHelper;
  }

  public static void injectVideoPlaybackPznUseCase(VideoActivity instance,
      VideoPlaybackPznUseCase videoPlaybackPznUseCase) {
    instance.videoPlaybackPznUseCase = videoPlaybackPznUseCase;
  }

  public static void injectMediaControlsPznHelper(VideoActivity instance,
      MediaControlsPznHelper mediaControlsPznHelper) {
    instance.mediaControlsPznHelper = mediaControlsPznHelper;
  }

  /**
   * The ad delegate works on the media controls helper it was constructed with, typed as
   * BaseVideoMediaControlsHelper, which may differ from the one injected above unless the caller
   * passes the same object.
   */
  public static void injectPlayerDelegateAds(VideoActivity instance,
      VMNPlayerDelegateAds playerDelegateAds) {
    instance.playerDelegateAds = playerDelegateAds;
  }

  public static void injectBreadcrumbs(VideoActivity instance, Breadcrumbs breadcrumbs) {
    instance.breadcrumbs = breadcrumbs;
  }

  public static void injectTveVideoViewErrorHelper(VideoActivity instance,
      TVEVideoViewErrorHelper tveVideoViewErrorHelper) {
    instance.tveVideoViewErrorHelper = tveVideoViewErrorHelper;
  }

  /**
   * Typed as the interface; the implementation in this package ignores every authorization error,
   * so any reaction depends on which implementation the caller supplies.
   */
  public static void injectTveVideoAuthorizationErrorHandler(VideoActivity instance,
      TVEVideoAuthorizationErrorHandler tveVideoAuthorizationErrorHandler) {
    instance.tveVideoAuthorizationErrorHandler = tveVideoAuthorizationErrorHandler;
  }

  public static void injectAdvertisementIdProvider(VideoActivity instance,
      AdvertisementIdProvider advertisementIdProvider) {
    instance.advertisementIdProvider = advertisementIdProvider;
  }

  public static void injectTveResponseDialogHelper(VideoActivity instance,
      TVEResponseDialogHelper tveResponseDialogHelper) {
    instance.tveResponseDialogHelper = tveResponseDialogHelper;
  }

  public static void injectTveOriginTracker(VideoActivity instance,
      TVEOriginTracker tveOriginTracker) {
    instance.tveOriginTracker = tveOriginTracker;
  }

  public static void injectOrientationHelper(VideoActivity instance,
      OrientationHelper orientationHelper) {
    instance.orientationHelper = orientationHelper;
  }

  public static void injectTveRelatedTrayContentReportingHelper(VideoActivity instance,
      TVERelatedTrayContentReportingHelper tveRelatedTrayContentReportingHelper) {
    instance.tveRelatedTrayContentReportingHelper = tveRelatedTrayContentReportingHelper;
  }

  /**
   * Nothing in this class calls these methods, so which of them run, and when, is up to the
   * caller.
   */
  public static void injectPageNameProvider(VideoActivity instance,
      PageNameProvider pageNameProvider) {
    instance.pageNameProvider = pageNameProvider;
  }
}
