/*
 * Builds the collaborators of the video screen's object graph. Each method either constructs one
 * object from the dependencies passed to it or returns an object it already has, and the factory
 * classes that follow call these methods on demand. The activity given to the constructor is kept
 * in one field and reused in several roles: it is returned as the presenter, passed as the context
 * for the audio detectors, and read for its launch intent extras and resources. Several objects
 * are threaded through many providers, chiefly the view, the related tray adapter and the mobile
 * media controls helper. Methods that use new return a fresh object on every call.
 */
package com.obvitro.blue.ui.video.activities.di;

import android.content.ContentResolver;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.appindex.ActionInfoProvider;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.common.content.RelatedTrayContentTypesAndPatternProvider;
import com.obvitro.blue.common.vmncomponents.ControlsRootViewIdProvider;
import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.metrics.reporting.ContentPlayedTracker;
import com.obvitro.blue.metrics.reporting.LowStorageNotificationsReporter;
import com.obvitro.blue.metrics.reporting.RelatedTrayParser;
import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.metrics.reporting.TVESuccessfulLoginReporter;
import com.obvitro.blue.metrics.reporting.VideoReporter;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityModule;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.utils.UIContentHelper;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.TVEAuthErrorDialogHelper;
import com.obvitro.blue.ui.error.dialogs.fragments.tveauth.di.TVEAuthErrorDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.error.di.TVEGenericErrorDialogFragmentModule;
import com.obvitro.blue.ui.tve.ShowTVEDisplayMessageProcessor;
import com.obvitro.blue.ui.video.BaseVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.CaptionsButtonVisibilityPolicyImpl;
import com.obvitro.blue.ui.video.LockedContentDialogArgumentsExtender;
import com.obvitro.blue.ui.video.MediaControlsPznHelper;
import com.obvitro.blue.ui.video.MobileVideoMediaControlsHelper;
import com.obvitro.blue.ui.video.TVEVideoViewErrorHelper;
import com.obvitro.blue.ui.video.VideoContinuousPlayHelper;
import com.obvitro.blue.ui.video.VideoMediaControlsHelper;
import com.obvitro.blue.ui.video.VideoRelatedItemSelectedHandler;
import com.obvitro.blue.ui.video.VideoSoundPlayer;
import com.obvitro.blue.ui.video.VideoVolumeControlsObserver;
import com.obvitro.blue.ui.video.activities.TVEVideoAuthorizationErrorHandler;
import com.obvitro.blue.ui.video.activities.TVEVideoAuthorizationErrorHandlerImpl;
import com.obvitro.blue.ui.video.activities.VideoActivity;
import com.obvitro.blue.ui.video.activities.VideoAdTimeRemainingView;
import com.obvitro.blue.ui.video.activities.mvp.RelatedTrayContentCollectionConstraintsProvider;
import com.obvitro.blue.ui.video.activities.mvp.RelatedTrayContentCollectionQueryParamsProvider;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityPresenter;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityViewImpl;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapterScroller;
import com.obvitro.olmec.media.sound.NickAudioBecomingNoisyDetector;
import com.obvitro.olmec.media.sound.NickHeadsetPlugDetector;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.impl.FreewheelPlugin;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;

/**
 * Base Dagger module for VideoActivity.
 */
public abstract class BaseVideoActivityModule extends NickBaseActivityModule {
    /**
     * The single activity this graph serves. It acts as the presenter, as the context for the
     * noisy-audio and headset detectors, and as the source of intent extras and resources for the
     * app index bindings.
     */
    protected final VideoActivity videoActivity;

    /**
     * The activity also goes to the parent module, so the base bindings and these video bindings
     * work against the same activity object.
     */
    public BaseVideoActivityModule(VideoActivity videoActivity) {
        super(videoActivity);
        this.videoActivity = videoActivity;
    }

    /**
     * The view is built over the presenter, which is the activity itself, and the related tray
     * adapter. Many providers below take this view as a dependency, and the last provider returns
     * it again as the ad time-remaining view.
     */
    public VideoActivityView provideVideoActivityView(RelatedTrayAdapter relatedTrayAdapter,
            VideoActivityPresenter videoActivityPresenter,
            ControlsRootViewIdProvider controlsRootViewIdProvider) {
        return new VideoActivityViewImpl(videoActivityPresenter, relatedTrayAdapter, controlsRootViewIdProvider);
    }

    /**
     * No new object is made here: the activity held in the field is the presenter, so the view
     * calls back into that same activity.
     */
    public VideoActivityPresenter provideVideoActivityPresenter() {
        return videoActivity;
    }

    /**
     * Bound to the general query params interface, so anything in this graph that asks for that
     * interface gets the related tray variant. It depends on the types-and-pattern provider built
     * by the next method.
     */
    public ContentCollectionQueryParamsProvider provideRelatedTrayContentCollectionQueryParamsProvider(
            NickAppConfig nickAppConfig,
            RelatedTrayContentTypesAndPatternProvider relatedTrayContentTypesAndPatternProvider) {
        return new RelatedTrayContentCollectionQueryParamsProvider(
                nickAppConfig, relatedTrayContentTypesAndPatternProvider);
    }

    /**
     * The constructor takes the API config before the app config, which is the reverse of this
     * method's parameter order. Keep that order when editing.
     */
    public RelatedTrayContentTypesAndPatternProvider provideRelatedTrayContentTypesAndPatternProvider(
            NickAppConfig nickAppConfig, NickAppApiConfig nickAppApiConfig) {
        return new RelatedTrayContentTypesAndPatternProvider(nickAppApiConfig, nickAppConfig);
    }

    /**
     * Same reversed argument order as above. This is also bound to the general constraints
     * interface, so every consumer of that interface in this graph gets the related tray
     * constraints.
     */
    public ContentCollectionConstraintsProvider provideRelatedTrayContentCollectionConstraintsProvider(
            NickAppConfig nickAppConfig, NickAppApiConfig nickAppApiConfig) {
        return new RelatedTrayContentCollectionConstraintsProvider(nickAppApiConfig, nickAppConfig);
    }

    /**
     * The scroller wraps the same view and tray adapter that the adapter below receives. The
     * adapter provider takes this scroller as one of its inputs.
     */
    public VideoActivityViewAdapterScroller provideVideoActivityViewAdapterScroller(
            RelatedTrayAdapter relatedTrayAdapter, VideoActivityView videoActivityView) {
        return new VideoActivityViewAdapterScroller(videoActivityView, relatedTrayAdapter);
    }

    public VideoActivityViewAdapter provideVideoActivityViewAdapter(
            RelatedTrayAdapter relatedTrayAdapter,
            VideoActivityView videoActivityView,
            UIContentHelper uiContentHelper,
            VideoActivityViewAdapterScroller videoActivityViewAdapterScroller) {
        return new VideoActivityViewAdapter(
                videoActivityView, relatedTrayAdapter, uiContentHelper, videoActivityViewAdapterScroller);
    }

    /**
     * The adapter gets the base image URL value read from the API config when this method runs,
     * together with the image spec helper.
     */
    public RelatedTrayAdapter provideRelatedTrayAdapter(
            NickAppApiConfig nickAppApiConfig,
            NickImageSpecHelper nickImageSpecHelper) {
        return new RelatedTrayAdapter(nickAppApiConfig.baseImageUrl(), nickImageSpecHelper);
    }

    /**
     * Ties item selection in the tray to the model, using the same tray adapter type that the view
     * shows.
     */
    public VideoRelatedItemSelectedHandler provideVideoRelatedItemSelectedHandler(
            VideoActivityModel videoActivityModel,
            RelatedTrayAdapter relatedTrayAdapter) {
        return new VideoRelatedItemSelectedHandler(videoActivityModel, relatedTrayAdapter);
    }

    /**
     * The declared return type is the mobile helper, but this builds the concrete
     * VideoMediaControlsHelper. The handler is passed before the app config. A new captions-button
     * visibility policy is created on each call rather than injected. The base-type binding near
     * the end of the class returns whatever this method supplies.
     */
    public MobileVideoMediaControlsHelper provideVideoMediaControlsHelper(
            PlayerControlsWrapper playerControlsWrapper,
            AndroidPlayerContext androidPlayerContext,
            VMNVideoPlayerImpl vmnVideoPlayer,
            VideoActivityView videoActivityView,
            NickAppConfig nickAppConfig,
            Handler handler) {
        return new VideoMediaControlsHelper(
                playerControlsWrapper,
                androidPlayerContext,
                vmnVideoPlayer,
                videoActivityView,
                handler, nickAppConfig,
                new CaptionsButtonVisibilityPolicyImpl());
    }

    /**
     * Combines the audio manager, content resolver and shared handler with the view the observer
     * reports to.
     */
    public VideoVolumeControlsObserver provideVideoVolumeControlsObserver(
            AudioManager audioManager,
            ContentResolver contentResolver,
            VideoActivityView videoActivityView,
            Handler handler) {
        return new VideoVolumeControlsObserver(audioManager, contentResolver, videoActivityView, handler);
    }

    /**
     * A null plugin yields an empty Optional rather than an exception, so consumers must handle
     * absence. When a plugin is present, the result is whatever interfaceFor returns for this
     * player.
     */
    public Optional<FreewheelPluginController> provideFreewheelPluginController(VMNVideoPlayerImpl player, FreewheelPlugin freewheelPlugin) {
        if (freewheelPlugin != null) {
            return freewheelPlugin.interfaceFor(player);
        }
        return Optional.empty();
    }

    /**
     * Autoplay and off-screen rendering both come from app config. The main looper is set as the
     * player's response looper.
     */
    public VMNVideoPlayerImpl provideVMNVideoPlayerImpl(NickAppConfig nickAppConfig, AndroidPlayerContext context) {
        return context.buildPlayer()
                .autoPlay(nickAppConfig.isVideoAutoPlay())
                .offScreenRender(nickAppConfig.isVideoOffscreenRender())
                .responseLooper(Looper.getMainLooper())
                .build();
    }

    /**
     * Each of these dialog sub-module providers returns a new instance built with no arguments.
     */
    public TVEAuthErrorDialogFragmentModule provideTVEAuthErrorDialogFragmentModule() {
        return new TVEAuthErrorDialogFragmentModule();
    }

    public TVEGenericErrorDialogFragmentModule provideTVEGenericErrorDialogFragmentModule() {
        return new TVEGenericErrorDialogFragmentModule();
    }

    /**
     * Each call creates a new manager. The pzn helper below receives one through its parameters.
     */
    public DelegateManager provideDelegateManager() {
        return new DelegateManager();
    }

    /**
     * The last-video policy is not built in this class, so another binding in the graph must
     * supply it for this provider to resolve.
     */
    public VideoContinuousPlayHelper provideContinuousPlayHelper(VideoActivityModel videoActivityModel,
            VideoContinuousPlayHelper.OnLastVideoReachedPolicy onLastVideoReachedPolicy) {
        return new VideoContinuousPlayHelper(videoActivityModel, onLastVideoReachedPolicy);
    }

    public MoreEpisodesDialogFragmentModule provideMoreEpisodesDialogFragmentModule() {
        return new MoreEpisodesDialogFragmentModule();
    }

    /**
     * Creation is delegated to the reporting factory. The tray parser passed here comes from
     * provideRelatedTrayParser further down.
     */
    public VideoReporter provideVideoReporter(ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate,
            ContentPlayedTracker contentPlayedTracker,
            RelatedTrayParser relatedTrayParser) {
        return ReportingFactory.createVideoReporter(reportingDataMapper, reportDelegate, contentPlayedTracker, relatedTrayParser);
    }

    public TVEAuthErrorDialogHelper provideTVEAuthErrorDialogHelper(DialogQueueManager dialogQueueManager) {
        return new TVEAuthErrorDialogHelper(dialogQueueManager);
    }

    /**
     * The sound player shares the graph's handler and adds the voice-over player.
     */
    public VideoSoundPlayer provideSoundPlayer(NickSoundManager nickSoundManager,
            Handler handler, VoiceOverPlayer voiceOverPlayer) {
        return new VideoSoundPlayer(nickSoundManager, handler, voiceOverPlayer);
    }

    /**
     * Both detectors take the activity held in the field and are built new on each call.
     */
    public NickAudioBecomingNoisyDetector provideNickAudioBecomingNoisyDetector() {
        return new NickAudioBecomingNoisyDetector(videoActivity);
    }

    public NickHeadsetPlugDetector provideNickHeadsetPlugDetector() {
        return new NickHeadsetPlugDetector(videoActivity);
    }

    public LowStorageNotificationsReporter provideVideoLowStorageNotificationsReporter(ReportingDataMapper reportingDataMapper,
                                                                                ReportDelegate reportDelegate,
                                                                                VideoActivityModel videoActivityModel) {
        return ReportingFactory.createVideoLowStorageNotificationsReporter(reportingDataMapper, reportDelegate, videoActivityModel);
    }

    /**
     * Reads the content parcelable stored under the key VideoActivityModel.nickContent.
     * getExtras() is dereferenced without a check, so an intent with no extras makes this throw
     * NullPointerException. The content, the resources, a fixed action-type string and the videos
     * deep-link prefix resource are then passed to fromNickContent.
     */
    public ActionInfoProvider provideActionInfoProvider() {
        NickContent nickContent = videoActivity.getIntent().getExtras()
                .getParcelable("VideoActivityModel.nickContent");
        return ActionInfoProvider.fromNickContent(videoActivity.getResources(), nickContent,
                "http://schema.org/WatchAction",
                R.string.deeplink_content_prefix_videos);
    }

    /**
     * Passes the whole extras bundle of the launch intent. The action info comes from the method
     * above, so both read the same intent.
     */
    public AppIndexHelper provideAppIndexHelper(NickAppConfig nickAppConfig,
            ActionInfoProvider actionInfoProvider, GDPRComplianceState gdprComplianceState) {
        return AppIndexHelper.create(videoActivity, nickAppConfig, actionInfoProvider,
                videoActivity.getIntent().getExtras(), gdprComplianceState);
    }

    /**
     * Bound to the general processor interface. The login reporter it needs comes from the next
     * method.
     */
    public TVEDisplayMessageProcessor provideTVEDisplayMessageProcessor(
            VideoActivityView videoActivityView,
            NickAppConfig nickAppConfig,
            TVEAuthManager tveAuthManager,
            TVESuccessfulLoginReporter tveSuccessfulLoginReporter) {
        return new ShowTVEDisplayMessageProcessor(videoActivityView, nickAppConfig,
                tveAuthManager, tveSuccessfulLoginReporter);
    }

    public TVESuccessfulLoginReporter provideTVESuccessfulLoginReporter(
            ReportingDataMapper reportingDataMapper,
            ReportDelegate reportDelegate) {
        return ReportingFactory.createTVESuccessfulLoginReporter(reportingDataMapper, reportDelegate);
    }

    /**
     * Composes the player, the personalization use case, the model, the mobile controls helper and
     * a delegate manager into one helper.
     */
    public MediaControlsPznHelper provideMediaControlsPznHelper(VMNVideoPlayerImpl vmnVideoPlayerImpl,
            VideoPlaybackPznUseCase videoPlaybackPznUseCase, VideoActivityModel videoActivityModel,
            MobileVideoMediaControlsHelper mobileVideoMediaControlsHelper,
            DelegateManager delegateManager) {
        return new MediaControlsPznHelper(
                vmnVideoPlayerImpl, videoPlaybackPznUseCase,
                videoActivityModel, mobileVideoMediaControlsHelper, delegateManager);
    }

    /**
     * The extender always gets this fixed label for locked full-episode clicks in the related
     * tray.
     */
    public LockedContentDialogArgumentsExtender provideLockedContentDialogArgumentsExtender() {
        return new LockedContentDialogArgumentsExtender("Related Tray:Locked Full Episode Click");
    }

    public TVEVideoViewErrorHelper provideTveErrorHelper(
            VideoActivityView videoActivityView,
            MobileVideoMediaControlsHelper mobileVideoMediaControlsHelper) {
        return new TVEVideoViewErrorHelper(videoActivityView, mobileVideoMediaControlsHelper);
    }

    /**
     * Only the auth manager is needed. The interface is bound to its single implementation here.
     */
    public TVEVideoAuthorizationErrorHandler provideTveVideoAuthorizationErrorHandler(TVEAuthManager tveAuthManager) {
        return new TVEVideoAuthorizationErrorHandlerImpl(tveAuthManager);
    }

    public RelatedTrayParser provideRelatedTrayParser() {
        return new RelatedTrayParser();
    }

    /**
     * Returns the same mobile helper under its base type, so requests for either type resolve to
     * the object that provideVideoMediaControlsHelper builds.
     */
    public BaseVideoMediaControlsHelper provideBaseVideoMediaControlsHelper(MobileVideoMediaControlsHelper mobileVideoMediaControlsHelper) {
        return mobileVideoMediaControlsHelper;
    }

    /**
     * The view is exposed under the ad time-remaining view type as well, so both requests get the
     * view object passed in.
     */
    public VideoAdTimeRemainingView provideVideoAdTimeRemainingView(VideoActivityView videoActivityView) {
        return videoActivityView;
    }
}
