/*
 * Plays one content item full-screen, holds back auth-required items until the TVE login status is
 * known, and switches content from a related tray or by autoplay. Launcher writes the start
 * Intent, whose extras the model and the private getters below read back. onCreate injects
 * dependencies and wires the player, TVE, locked-content and continuous-play listeners. It then
 * passes the current item to onSetCurrentVideoContent, whose session fetch returns through
 * onFetchCurrentVideoVMNContentSessionSuccess and is enqueued either at once or after a TVE status
 * check. Boolean fields hold the play-when-ready state across ads, lost connectivity, the unlock
 * flow and recreation.
 */
package com.obvitro.blue.ui.video.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.common.base.Preconditions;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.ads.AdvertisementIdProvider;
import com.obvitro.blue.common.appindex.AppIndexHelper;
import com.obvitro.blue.common.tve.TVEResponse;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.common.vmncomponents.wrappers.PlayerControlsWrapper;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.media.video.BaseVideoErrorReporterHelper;
import com.obvitro.blue.metrics.personalization.PznData;
import com.obvitro.blue.metrics.personalization.VideoPlaybackPznUseCase;
import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.obvitro.blue.metrics.reporting.PageNameProvider;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.metrics.reporting.TVERelatedTrayContentReportingHelper;
import com.obvitro.blue.metrics.reporting.VideoReporter;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.tve.TVEDisplayMessageProcessor;
import com.obvitro.blue.tve.TVEEventListenerWrapper;
import com.obvitro.blue.tve.TVESubscriberExtensionsKt;
import com.obvitro.blue.ui.common.activities.NickAppBaseActivity;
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
import com.obvitro.blue.ui.video.activities.di.DaggerVideoActivityComponent;
import com.obvitro.blue.ui.video.activities.di.VideoActivityComponent;
import com.obvitro.blue.ui.video.activities.di.VideoActivityModule;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityModel;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityPresenter;
import com.obvitro.blue.ui.video.activities.mvp.VideoActivityView;
import com.obvitro.blue.ui.video.adapters.BaseRelatedTrayAdapter;
import com.obvitro.blue.ui.video.adapters.VideoActivityViewAdapter;
import com.obvitro.blue.ui.video.utils.VMNContentSessionHelper;
import com.obvitro.olmec.media.sound.NickAudioBecomingNoisyDetector;
import com.obvitro.olmec.media.sound.NickHeadsetPlugDetector;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickProperty;
import com.quadafen.android.freewheel.FreewheelPluginController;
import com.quadafen.android.freewheel.impl.FWAdSlot;
import com.quadafen.android.player.AndroidPlayerContext;
import com.quadafen.android.player.VMNPlayerDelegateBase;
import com.quadafen.android.player.VMNVideoPlayerImpl;
import com.quadafen.android.player.content.PlayerConfigServiceImpl;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.DelegateManager;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;

import java.net.URI;
import java.util.List;

import javax.inject.Inject;

import tv.freewheel.ad.interfaces.IAdInstance;

public class VideoActivity
        extends NickAppBaseActivity<VideoActivityModel, VideoActivityView, VideoActivityComponent>
        implements TVEAuthErrorDialogHelper.Callback, VideoActivityModel.Callback, VideoActivityPresenter {

    /**
     * Entry points for starting this screen; every overload ends in
     * IntentBuilder.startActivityWithIntent.
     */
    public static class Launcher {
        /**
         * Collects launch arguments; only context and nickContent are required, and optional
         * fields left null are not written to the Intent.
         */
        public static class IntentBuilder {

            private final Context context;
            private final NickContent nickContent;
            private NickProperty nickProperty;
            private String relatedTrayCategoryTag;
            private String reportingCampaign;
            private PznData pznData;
            /**
             * Used as the Intent's whole flag set, defaulting to 0; a value containing
             * FLAG_ACTIVITY_CLEAR_TASK makes the started screen treat itself as deeplinked (see
             * isFromDeeplink).
             */
            private int flags;
            /**
             * Defaults to NONE, so the TVE response extra is always written unless a caller passes
             * null explicitly.
             */
            private TVEResponse tveResponse = TVEResponse.NONE;
            private boolean isAppIndexingDisabled;

            public IntentBuilder(Context context, NickContent nickContent) {
                this.context = context;
                this.nickContent = nickContent;
            }

            public IntentBuilder withNickProperty(NickProperty nickProperty) {
                this.nickProperty = nickProperty;
                return this;
            }

            public IntentBuilder withRelatedTrayCategoryTag(String relatedTrayCategoryTag) {
                this.relatedTrayCategoryTag = relatedTrayCategoryTag;
                return this;
            }

            public IntentBuilder withReportingCampaign(String reportingCampaign) {
                this.reportingCampaign = reportingCampaign;
                return this;
            }

            public IntentBuilder withPznData(PznData pznData) {
                this.pznData = pznData;
                return this;
            }

            public IntentBuilder withTVEResponse(TVEResponse tveResponse) {
                this.tveResponse = tveResponse;
                return this;
            }

            public IntentBuilder withAppIndexingDisabled(boolean isAppIndexingDisabled) {
                this.isAppIndexingDisabled = isAppIndexingDisabled;
                return this;
            }

            public IntentBuilder withFlags(int flags) {
                this.flags = flags;
                return this;
            }

            /**
             * Guava's checkNotNull throws NullPointerException before any Intent is built if
             * either required argument is null. The content key is prefixed with the model's name,
             * unlike the VideoActivity-prefixed keys this class reads itself.
             */
            void startActivityWithIntent() {
                Preconditions.checkNotNull(context);
                Preconditions.checkNotNull(nickContent);

                final Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("VideoActivityModel.nickContent", nickContent);

                if (relatedTrayCategoryTag != null) {
                    intent.putExtra("VideoActivityModel.relatedTrayCategoryTag", relatedTrayCategoryTag);
                }
                if (reportingCampaign != null) {
                    intent.putExtra(EXTRA_KEY_REPORTING_CAMPAIGN, reportingCampaign);
                }
                if (nickProperty != null) {
                    intent.putExtra(EXTRA_KEY_NICK_PROPERTY, nickProperty);
                }
                if (pznData != null) {
                    intent.putExtra(EXTRA_KEY_PZN_DATA, pznData);
                }
                if (tveResponse != null) {
                    intent.putExtra(EXTRA_KEY_TVE_RESPONSE, tveResponse.name());
                }
                // App-indexing arguments are built in their own Bundle, which putExtras merges
                // into the Intent's extras.
                Bundle appIndexArguments = new Bundle();
                AppIndexHelper.addArgumentsToBundle(appIndexArguments, isAppIndexingDisabled);
                intent.putExtras(appIndexArguments);

                // setFlags replaces any flags on the Intent rather than adding to them.
                intent.setFlags(flags);

                context.startActivity(intent);
            }
        }

        /**
         * Shorthand with no related-tray tag; a null pznData is simply not written.
         */
        public void startActivity(Context context, NickContent nickContent, PznData pznData) {
            new IntentBuilder(context, nickContent)
                    .withPznData(pznData)
                    .startActivityWithIntent();
        }

        public void startActivity(
                Context context, NickContent nickContent, String relatedTrayCategoryTag, PznData pznData) {
            new IntentBuilder(context, nickContent)
                    .withRelatedTrayCategoryTag(relatedTrayCategoryTag)
                    .withPznData(pznData)
                    .startActivityWithIntent();
        }

        public void startActivity(IntentBuilder intentBuilder) {
            intentBuilder.startActivityWithIntent();
        }
    }

    /**
     * Intent extra keys read back by the private getters near the end of the class; the
     * reporting-campaign extra is removed after its first read.
     */
    private static final String EXTRA_KEY_REPORTING_CAMPAIGN =
            "VideoActivity.reporting_campaign";
    private static final String EXTRA_KEY_NICK_PROPERTY = "VideoActivity.nickProperty";
    private static final String EXTRA_KEY_PZN_DATA = "VideoActivity.pznData";
    private static final String EXTRA_KEY_TVE_RESPONSE = "VideoActivity.TVEResponse";
    /**
     * Bundle keys for the two play-state booleans that onSaveInstanceState writes and onCreate
     * restores.
     */
    private final static String KEY_PLAYER_PLAY_WHEN_READY_BEFORE_UNLOCKING_CONTENT =
            "VideoActivity.player_play_when_ready_before_unlocking_content";
    private final static String KEY_PLAYER_PLAY_RETURNING_FROM_PAUSE =
            "VideoActivity.player_play_returning_from_pause";

    @Inject
    protected ErrorReporter errorReporter;
    @Inject
    protected NickAppConfig appConfig;
    @Inject
    protected VideoPlaybackPznUseCase videoPlaybackPznUseCase;
    @Inject
    protected DelegateManager delegateManager;
    @Inject
    protected VideoReporter videoReporter;
    @Inject
    protected BaseVideoErrorReporterHelper videoErrorReporterHelper;
    @Inject
    protected VMNVideoPlayerImpl videoPlayer;
    @Inject
    protected VideoSoundPlayer soundPlayer;
    @Inject
    protected VideoErrorHelper videoErrorHelper;
    @Inject
    protected TVEVideoViewErrorHelper tveVideoViewErrorHelper;
    @Inject
    protected TVEVideoAuthorizationErrorHandler tveVideoAuthorizationErrorHandler;
    @Inject
    protected LastRelatedTrayItemReachedPolicy lastRelatedTrayItemReachedPolicy;
    @Inject
    protected LowStorageNotificationsManager lowStorageNotificationsManager;
    @Inject
    protected MediaControlsPznHelper mediaControlsPznHelper;
    @Inject
    protected VideoContinuousPlayHelper continuousPlayHelper;
    @Inject
    protected LockedContentHelper lockedContentHelper;
    @Inject
    protected MobileVideoMediaControlsHelper videoMediaControlsHelper;
    @Inject
    protected TVEAuthErrorDialogHelper tveAuthErrorDialogHelper;
    @Inject
    protected AppIndexHelper appIndexHelper;
    @Inject
    protected OrientationHelper orientationHelper;
    @Inject
    protected PlayerControlsWrapper playerControlsWrapper;
    @Inject
    protected VideoActivityDeeplinkHandler deeplinkHandler;
    @Inject
    protected NickAudioBecomingNoisyDetector audioBecomingNoisyDetector;
    @Inject
    protected NickHeadsetPlugDetector headsetPlugDetector;
    @Inject
    protected TVERelatedTrayContentReportingHelper tveRelatedTrayContentReportingHelper;
    @Inject
    protected VideoRelatedItemSelectedHandler relatedItemSelectedHandler;
    @Inject
    protected AndroidPlayerContext playerContext;
    /**
     * Registered on the player in onCreate next to playerDelegateBase.
     */
    @Inject
    protected VMNPlayerDelegateAds playerDelegateAds;
    @Inject
    protected TVEDisplayMessageProcessor tveDisplayMessageProcessor;
    @Inject
    protected TVEOriginTracker tveOriginTracker;
    @Inject
    protected AdHelper adHelper;
    @Inject
    protected AdvertisementIdProvider advertisementIdProvider;
    /**
     * The ad plugin may be absent; every use checks isPresent, so ad pause, resume and
     * clickthrough handling do nothing without it.
     */
    @Inject
    protected Optional<FreewheelPluginController> freewheelPluginController;
    @Inject
    protected Breadcrumbs breadcrumbs;
    @Inject
    protected VideoActivityViewAdapter viewAdapter;
    @Inject
    protected VideoVolumeControlsObserver videoVolumeControlsObserver;
    @Inject
    protected PageNameProvider pageNameProvider;
    @Inject
    protected TVEResponseDialogHelper tveResponseDialogHelper;

    /**
     * Cleared while ads play and after a geo-location player error; onTopFrameTouchPaneTouched
     * shows the controls only while it is true.
     */
    private boolean videoMediaControlsEnabled = true;
    /**
     * Snapshot of willPlayWhenReady taken when connectivity drops, so only a player that was set
     * to play resumes when it returns.
     */
    private boolean playingBeforeConnectionLost = false;
    // holds mutable state whether video was playing before locked content flow, to restore playback at its end
    private boolean willPlayWhenReadyBeforeUnlockingContent;
    //whether VideoActivity was paused when containing video was playing, to restore playback if needed
    private boolean videoActivityPaused = false;
    /**
     * True between didStartClip and didEndClip; onTrimMemory reports a pause only while a clip is
     * in progress.
     */
    private boolean clipStarted;
    /**
     * Captured at the end of onCreate, after the first page view; passed with the tapped tray
     * position to the locked-content reporting.
     */
    private String currentPageName;
    /**
     * Holds an auth-required session parked by enqueueContent until a TVE status callback reaches
     * processSessionStatus; empty means nothing is waiting.
     */
    private Optional<VMNContentSession> sessionWaitingForTVEStatus = Optional.empty();

    /**
     * Opens ad clickthrough targets with an ACTION_VIEW Intent; the java.net.URI is converted to
     * an Android Uri through its string form.
     */
    private final FreewheelPluginController.Delegate freewheelDelegate =
            new FreewheelPluginController.DelegateBase() {
                @Override
                public void instanceClickthroughTriggered(FWAdSlot slot, IAdInstance instance, URI clickthroughUrl) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickthroughUrl.toString()));
                    startActivity(browserIntent);
                }
            };

    /**
     * Player callbacks registered in onCreate; they drive ad state, control visibility,
     * personalization events, breadcrumbs and error slates.
     */
    private final VMNPlayerDelegateBase playerDelegateBase = new VMNPlayerDelegateBase() {
        @Override
        public void didProgressAd(long totalTime, long totalTimeWatched) {
            // Only the watched ad time is forwarded; the total ad time is not used.
            adHelper.onUpdateAdProgress(totalTimeWatched);
        }

        @Override
        public void didBeginAds(VMNContentItem contentItem, String contentMode) {
            // Reuses videoActivityPaused to record whether the player was set to play when the ad
            // break began; the controls stay disabled until didEndAds.
            videoActivityPaused = videoPlayer.willPlayWhenReady();
            videoMediaControlsEnabled = false;
            adHelper.onBeginAds();
        }

        @Override
        public void didEndAds(VMNContentItem contentItem, String contentMode, boolean finished) {
            videoMediaControlsEnabled = true;
            adHelper.onEndAds();
            // Playback resumes if the player is set to play now or was set to play when the ads
            // began. Example: content playing, ads begin so the flag is true; even if
            // play-when-ready was cleared during the break, false || true resumes playback. The
            // flag is then reset so it does not carry into the next break.
            videoPlayer.setPlayWhenReady(videoPlayer.willPlayWhenReady() || videoActivityPaused);
            videoActivityPaused = false;
        }

        @Override
        public void didStartClip(VMNContentItem item, VMNClip clip) {
            clipStarted = true;
            // Index 0 is the first clip of the item, so showing the controls and the play event
            // happen once per item, not for each later clip.
            int clipIndex = item.getClipIndex(clip);
            if (clipIndex == 0) {
                videoMediaControlsHelper.showAndHideAfterTimeout();
                if (videoPlayer.willPlayWhenReady()) {
                    // Play is reported only when the player is set to play, so an item loaded
                    // paused reports nothing here.
                    videoPlaybackPznUseCase.onVideoPlay(model.getCurrentVideoNickContent(), getPznData());
                }
            }
            videoMediaControlsHelper.handleTVRatingVisibilityAfterStart(clipIndex);
            videoMediaControlsHelper.updateControlsContent();
            // An item without a title is saved as an empty string.
            breadcrumbs.saveLastContent(item.getTitle().orElse(""));
        }

        @Override
        public void didEndClip(VMNContentItem item, VMNClip clip, boolean finished) {
            clipStarted = false;
        }

        @Override
        public void didEndContentItem(VMNContentItem contentItem, boolean finished) {
            // Only a naturally finished item reports a finish and advances autoplay. Items ended
            // by switching or closing do not. The finish is reported first, while the model
            // still holds the finished item; preparing the next one makes that the current one.
            if (finished) {
                videoPlaybackPznUseCase.onVideoFinish(model.getCurrentVideoNickContent(), getPznData());
                continuousPlayHelper.prepareNextVideoToPlay();
            }
        }

        @Override
        public void didEncounterError(PlayerException e) {
            // Every player exception is reported; only those the error helper judges fatal reach
            // handlePlayerError.
            videoErrorReporterHelper.onPlayerException(e);
            if (videoErrorHelper.videoWontPlay(e)) {
                handlePlayerError(e.getErrorCode());
            }
        }

        @Override
        public void didStop(PlayheadPosition position) {
            // The screen is kept awake only while playback runs; didPlay sets it back.
            view.setKeepScreenOn(false);
        }

        @Override
        public void didPlay(PlayheadPosition position) {
            view.setKeepScreenOn(true);
        }
    };

    /**
     * TVE auth events. Initialization and status-check results both update the login state and
     * release any session waiting in sessionWaitingForTVEStatus.
     */
    private final TVEEventListenerWrapper tveEventListener = new TVEEventListenerWrapper() {
        @Override
        public void initializationCompleted(TVESubscriber subscriber) {
            passLoggedInAndAuthorized(TVESubscriberExtensionsKt.isLoggedInAndAuthorized(subscriber));
            processSessionStatus(subscriber);
        }

        @Override
        public void checkStatusCompleted(TVESubscriber subscriber) {
            passLoggedInAndAuthorized(TVESubscriberExtensionsKt.isLoggedInAndAuthorized(subscriber));
            processSessionStatus(subscriber);
        }

        @Override
        public void loginCompleted(TVESubscriber subscriber) {
            // A completed login clears the error background and updates the login state but does
            // not release a waiting session; only the two status callbacks do that.
            videoMediaControlsHelper.setShowVideoErrorBackground(false);
            passLoggedInAndAuthorized(TVESubscriberExtensionsKt.isLoggedInAndAuthorized(subscriber));
        }

        @Override
        public void logoutCompleted() {
            passLoggedInAndAuthorized(false);
        }

        // Sends the same flag to the view adapter and the continuous-play helper so both act on
        // one login state.
        private void passLoggedInAndAuthorized(boolean isLoggedInAndAuthorized) {
            viewAdapter.setIsLoggedInAndAuthorized(isLoggedInAndAuthorized);
            continuousPlayHelper.setIsUserLoggedInAndAuthorized(isLoggedInAndAuthorized);
        }

        @Override
        public void onDisplayMessage(final TVEMessage tveMessage) {
            tveDisplayMessageProcessor.processReceivedTVEDisplayMessage();
        }

        @Override
        public void errorHappened(TVEException tveException) {
            // TVE errors are ignored unless the current item needs auth.
            if (model.authRequiredForCurrentNickContent()) {
                handleTVEError(tveException);
            }
        }
    };

    private final BaseRelatedTrayAdapter.OnItemClickListener relatedTrayItemClickListener = new BaseRelatedTrayAdapter.OnItemClickListener() {
        @Override
        public void onItemClicked(int relativePosition, int relatedTrayIndex, NickContent clickedContent) {
            // Tapping the item already loaded in the player does nothing, not even click tracking.
            if (VMNContentSessionHelper.nickContentMatchesVMNContentItem(clickedContent, videoPlayer.getCurrentContentItem())) {
                return;
            }

            relatedItemSelectedHandler.setRecentlyClickedContent(clickedContent);
            clickTracker.trackClick(clickableFactory.createVideoRelatedTrayClickable(relativePosition));
            view.setErrorSlateVisibility(false);
            view.setAdditionalErrorSlateVisibility(false);
            // Closing is reported for the item being left, before the model switches to the
            // clicked one.
            videoPlaybackPznUseCase.onVideoClose(model.getCurrentVideoNickContent(), getPznData());

            // Auth-required content: the play state is remembered and the player paused. A user
            // who is not logged in starts the unlock flow; a logged-in but unauthorized user sees
            // the whitelist error. Both branches return with the player paused until the
            // locked-content listener restores or replaces playback.
            if (clickedContent.authRequired()) {
                willPlayWhenReadyBeforeUnlockingContent = videoPlayer.willPlayWhenReady();
                videoPlayer.setPlayWhenReady(false);
                if (!lockedContentHelper.subscriberIsLoggedIn()) {
                    // The tray position is reported 1-based: relativePosition 0 is sent as 1.
                    tveRelatedTrayContentReportingHelper.setRelatedTrayItemInformation(currentPageName, relativePosition + 1);
                    lockedContentHelper.unlockContent(clickedContent);
                    return;
                } else if (lockedContentHelper.subscriberIsLoggedIn()
                        && !lockedContentHelper.subscriberIsAuthorized()) {
                    tveAuthErrorDialogHelper.showTVEWhitelistErrorDialog();
                    return;
                }
            }

            // content needs no auth, or the user is logged in and authorized
            continuousPlayHelper.resetConsecutiveContinuousPlaysCount();
            // The model is updated first because onSetCurrentVideoContent reads it to choose
            // simulcast display and to fetch the session.
            model.setCurrentVideoNickContent(clickedContent);
            onSetCurrentVideoContent(clickedContent);
            // getReportingCampaign consumes the extra, so after the launch page view a
            // related-tray view usually carries an absent campaign.
            videoReporter.onRelatedTrayPageView(clickedContent, getReportingCampaign(), relativePosition, relatedTrayIndex);
            videoPlayer.setPlayWhenReady(true);
            videoMediaControlsHelper.setShowingErrorSlate(false);
            tveAuthErrorDialogHelper.hideTVEAuthErrorDialog();
        }
    };

    /**
     * Autoplay: after didEndContentItem asks the helper for the next item, it calls back here to
     * switch content and report a page view.
     */
    private final VideoContinuousPlayHelper.Callback continuousPlayCallback = new VideoContinuousPlayHelper.Callback() {
        @Override
        public void onNextVideoPrepared(int clickedRelatedTrayItemPosition, final NickContent clickedContent) {
            clickTracker.trackClick(clickableFactory.createAutoplayClickable(clickedRelatedTrayItemPosition));
            model.setCurrentVideoNickContent(clickedContent);
            onSetCurrentVideoContent(clickedContent);
            videoReporter.onPageView(clickedContent, getReportingCampaign());
        }
    };

    /**
     * Listener for the unlock flow started by related-tray taps or the sign-in button.
     */
    private final LockedContentHelper.OnLockedContentFlowListener lockedContentFlowListener = new LockedContentHelper.OnLockedContentFlowListener() {
        @Override
        public void onLockedContentFlowWillStart(NickContentType contentType) {
            tveOriginTracker.trackRelatedTrayClicked();
        }

        @Override
        public void onLockedContentReadyToBePlayed(final NickContent clickedContent) {
            // The item was unlocked: error UI is cleared, the player set to play and the model
            // switched to it, the same steps as an ordinary tray click.
            tveAuthErrorDialogHelper.hideTVEAuthErrorDialog();
            videoMediaControlsHelper.setShowingErrorSlate(false);
            view.setErrorSlateVisibility(false);
            videoPlayer.setPlayWhenReady(true);
            model.setCurrentVideoNickContent(clickedContent);
            onSetCurrentVideoContent(clickedContent);
            videoReporter.onPageView(clickedContent, getReportingCampaign());
        }

        @Override
        public void onLockedContentFlowNotFinished() {
            // The unlock flow was abandoned, so the play state saved at the tray tap is restored.
            videoPlayer.setPlayWhenReady(willPlayWhenReadyBeforeUnlockingContent);
        }

        @Override
        public void onUserNotAuthorized() {
            // A logged-in user without access gets the same whitelist dialog as a direct tray tap.
            tveAuthErrorDialogHelper.showTVEWhitelistErrorDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first; every @Inject field used below is null until then.
        getDaggerComponent().inject(this);
        dialogQueueManager.enableAndShow();
        soundPlayer.setup();
        view.setContentView(this);
        lowStorageNotificationsManager.showNotificationIfApplicable(null);
        view.setRelatedTrayItemsClickListener(relatedTrayItemClickListener);
        videoVolumeControlsObserver.onCreate();
        if (appConfig.isVideoDisplayAndScreenshotSecurityEnabled()) {
            view.enableDisplayAndScreenshotSecurity(this);
        }

        videoMediaControlsHelper.setup();
        // Both player delegates are registered before any content is requested further down.
        delegateManager.register(videoPlayer, playerDelegateBase);
        delegateManager.register(videoPlayer, playerDelegateAds);

        // Set up with the launch personalization data, which is null when the launcher gave none.
        mediaControlsPznHelper.setup(getPznData());
        tveDisplayMessageProcessor.processReceivedTVEDisplayMessage();

        tveAuthManager.subscribeListener(tveEventListener);

        lockedContentHelper.setListener(lockedContentFlowListener);
        lockedContentHelper.startListeningForTveEvents();

        tveAuthErrorDialogHelper.setCallback(this);

        continuousPlayHelper.setCallback(continuousPlayCallback);

        // Asks for TVE status now if the auth manager is initialized; the answer only matters once
        // a session is parked in sessionWaitingForTVEStatus.
        checkTVEStatus();

        // The model receives the launch extras before anything asks it for the current content.
        model.setup(getIntent().getExtras());

        // On recreation playback starts paused, and the helpers, model and both play-state
        // booleans are restored before the content is reloaded below.
        if (savedInstanceState != null) {
            videoPlayer.setPlayWhenReady(false);
            videoReporter.onRestoreInstanceState(savedInstanceState);
            lockedContentHelper.onRestoreInstanceState(savedInstanceState);
            relatedItemSelectedHandler.onRestoreInstanceState(savedInstanceState);
            model.onRestoreInstanceState(savedInstanceState);
            continuousPlayHelper.onRestoreInstanceState(savedInstanceState);
            willPlayWhenReadyBeforeUnlockingContent =
                    savedInstanceState.getBoolean(KEY_PLAYER_PLAY_WHEN_READY_BEFORE_UNLOCKING_CONTENT);
            videoActivityPaused = savedInstanceState.getBoolean(KEY_PLAYER_PLAY_RETURNING_FROM_PAUSE);
        }
        // Loads the current, possibly restored, item: updates the view and starts the session
        // fetch that ends in enqueueContent.
        onSetCurrentVideoContent(model.getCurrentVideoNickContent());

        model.fetchRelatedTrayContent();

        audioBecomingNoisyDetector.setEventsListener(audioBecomingNoisyListener);
        headsetPlugDetector.setEventsListener(headsetPlugLister);

        if (freewheelPluginController.isPresent()) {
            delegateManager.register(freewheelPluginController.get(), freewheelDelegate);
        }

        // First page view of the screen; this call consumes the reporting-campaign extra.
        videoReporter.onPageView(model.getCurrentVideoNickContent(), getReportingCampaign());
        currentPageName = pageNameProvider.getPageName();
        displayTVESuccessDialogIfApplicable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        appIndexHelper.onActivityStarted();
        videoVolumeControlsObserver.onStart();
        videoPlayer.setView(Optional.of(view.getVideoPlayerRootView()));
        // Simulcast content is always set to play on start, whatever the saved play state.
        if (model.isCurrentVideoContentSimulcast()) {
            videoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.resumeCallbackInvocations();
        lowStorageNotificationsManager.onResume();
        audioBecomingNoisyDetector.startListening();
        headsetPlugDetector.startListening();
        videoPlaybackPznUseCase.onLifecycleResume(model.getCurrentVideoNickContent(), getPznData());
        // Ads are resumed on every resume; within this class they are paused only when
        // connectivity is lost.
        resumePlayingAds();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // The play-state booleans are written before super so they land in the bundle that
        // onCreate restores from.
        outState.putBoolean(
                KEY_PLAYER_PLAY_WHEN_READY_BEFORE_UNLOCKING_CONTENT,
                willPlayWhenReadyBeforeUnlockingContent
        );
        outState.putBoolean(
                KEY_PLAYER_PLAY_RETURNING_FROM_PAUSE,
                videoActivityPaused
        );
        videoReporter.onSaveInstanceState(outState);
        lockedContentHelper.onSaveInstanceState(outState);
        relatedItemSelectedHandler.onSaveInstanceState(outState);
        // The model also stores the player's current playback state with its own data.
        model.onSaveInstanceState(outState, videoPlayer.getPlaybackState());
        continuousPlayHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // While ads play, didBeginAds and didEndAds own this flag, so it is not overwritten here.
        if (!adHelper.areAdsPlaying()) {
            videoActivityPaused = videoPlayer.willPlayWhenReady();
        }
        super.onPause();

        model.pauseCallbackInvocations();
        audioBecomingNoisyDetector.stopListening();
        headsetPlugDetector.stopListening();
        lowStorageNotificationsManager.onPause();
        videoPlaybackPznUseCase.onLifecyclePause(model.getCurrentVideoNickContent(), getPznData());
    }


    /**
     * Reports a pause to personalization when the UI is hidden and a started clip is not set to
     * play.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        if (!(level >= 20)) {
            return;
        }

        // Reached only at level 20 or higher; a level of 10 returns above. A pause is reported
        // only if a clip has started and the player is not set to play.
        if (clipStarted && !videoPlayer.willPlayWhenReady()) {
            videoPlaybackPznUseCase.onVideoPause(model.getCurrentVideoNickContent(), getPznData());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // System back also reports closing the current item, after super has begun finishing the
        // screen.
        videoPlaybackPznUseCase.onVideoClose(model.getCurrentVideoNickContent(), getPznData());
    }

    @Override
    protected void onStop() {
        appIndexHelper.onActivityStopped();
        super.onStop();
        videoVolumeControlsObserver.onStop();
        // Playback stops and the player view is detached whenever the screen is no longer visible;
        // onStart attaches it again.
        videoPlayer.setPlayWhenReady(false);
        videoPlayer.setView(Optional.empty());
    }

    @Override
    protected void onDestroy() {
        // Tear-down undoes onCreate: the model is cleaned up, the player closed, and the TVE and
        // locked-content listeners removed.
        model.cleanup();
        videoPlayer.close();
        tveAuthManager.unsubscribeListener(tveEventListener);
        lockedContentHelper.stopListeningForTveEvents();
        lowStorageNotificationsManager.onDestroy();
        soundPlayer.cleanup();

        if (freewheelPluginController.isPresent()) {
            delegateManager.unregister(freewheelPluginController.get());
        }
        super.onDestroy();
    }

    @Override
    protected VideoActivityComponent onBuildDaggerComponent() {
        // The module receives this activity, which also serves as the presenter, the model
        // callback and the TVE dialog callback.
        return DaggerVideoActivityComponent.builder()
                .nickAppComponent(getDaggerAppComponent())
                .videoActivityModule(new VideoActivityModule(this))
                .build();
    }

    @Override
    public void onFetchCurrentVideoVMNContentSessionSuccess(final VMNContentSession vmnContentSession) {
        // The session arrives from the model after the fetch in onSetCurrentVideoContent;
        // enqueueContent decides whether it must wait for TVE status.
        enqueueContent(vmnContentSession);
    }

    @Override
    public void onFetchCurrentVideoVMNContentSessionFailed() {
    }

    @Override
    public void onFetchRelatedTrayContentSuccess(List<NickContent> fetchedContent) {
        viewAdapter.addRelatedTrayContent(fetchedContent);
    }

    @Override
    public void onFetchRelatedTrayContentFailed() {
        // The failure is shown only when no related content has been collected; if earlier fetches
        // filled the tray, it is ignored.
        if (model.getRelatedTrayContentCollection().isEmpty()) {
            videoMediaControlsHelper.onFetchRelatedTrayContentFailed();
        }

    }

    @Override
    public void onUnsupportedVideoContentTypeDetected() {
        videoErrorHelper.onVideoPlaybackFailed();
    }

    @Override
    public void onLastRelatedTrayItemReached() {
        lastRelatedTrayItemReachedPolicy.onLastRelatedTrayItemReached();
    }

    @Override
    public void onStartedTouchingControlsRoot() {
        videoMediaControlsHelper.preventHiding();
    }

    @Override
    public void onStoppedTouchingControlsRoot() {
        videoMediaControlsHelper.restoreHiding();
    }

    @Override
    public void onControlsRootClicked() {
        videoMediaControlsHelper.hide();
    }

    @Override
    public void onTopFrameTouchPaneTouched() {
        // Taps on the video are ignored while ads play and after a geo-location error.
        if (videoMediaControlsEnabled) {
            videoMediaControlsHelper.showAndHideAfterTimeout();
        }
    }

    @Override
    public void onBackButtonTouchedDown() {
        soundPlayer.playButtonPressDown();
    }

    @Override
    public void onBackButtonPressed() {
        soundPlayer.playButtonPressUp();
        videoPlaybackPznUseCase.onVideoClose(model.getCurrentVideoNickContent(), getPznData());
        clickTracker.trackClick(clickableFactory.getInAppBackButtonClickable());
        // Deeplink finish handling runs only from this in-app back button, before finish(); system
        // back in onBackPressed skips it.
        handleOnBackPressedInDeeplink();
        finish();
    }

    @Override
    public void onSignInPressed() {
        // Starts the same unlock flow as a locked tray item, for the item already on screen.
        lockedContentHelper.unlockContent(model.getCurrentVideoNickContent());
    }

    @Override
    public void onErrorDialogDismissed() {
        // Dismissing an error dialog always sets the player to play.
        videoPlayer.setPlayWhenReady(true);
    }

    /**
     * Pauses playback when the audio output becomes noisy, such as when headphones are removed.
     */
    private final NickAudioBecomingNoisyDetector.EventsListener audioBecomingNoisyListener = new NickAudioBecomingNoisyDetector.EventsListener() {
        @Override
        public void onAudioBecomingNoisy() {
            videoPlayer.setPlayWhenReady(false);
        }
    };

    private final NickHeadsetPlugDetector.EventsListener headsetPlugLister = new NickHeadsetPlugDetector.EventsListener() {
        @Override
        public void onHeadsetPlugged() {
            videoVolumeControlsObserver.onChange(false);
        }

        @Override
        public void onHeadsetUnplugged() {
            // After unplugging, ads and simulcast content are set to play; other content keeps its
            // current state.
            videoVolumeControlsObserver.onChange(false);
            if (adHelper.areAdsPlaying() || model.isCurrentVideoContentSimulcast()) {
                videoPlayer.setPlayWhenReady(true);
            }
        }
    };

    @Override
    protected void onNetworkConnectivityLost() {
        super.onNetworkConnectivityLost();
        // Snapshot taken before the pause below, which would otherwise always leave it false.
        playingBeforeConnectionLost = videoPlayer.willPlayWhenReady();
        pausePlayingAds();
        videoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onNetworkConnectivityRegained() {
        super.onNetworkConnectivityRegained();
        // Ads resume unconditionally; content resumes only if it was set to play when the
        // connection dropped.
        resumePlayingAds();
        if (playingBeforeConnectionLost) {
            videoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * For deeplinked launches, returns phones to portrait and passes the launch property, which is
     * null when none was set, to the deeplink handler.
     */
    private void handleOnBackPressedInDeeplink() {
        if (isFromDeeplink()) {
            orientationHelper.changeToPortraitOnPhones(this);
            deeplinkHandler.onDeeplinkedActivityFinish(getIntent().getParcelableExtra(EXTRA_KEY_NICK_PROPERTY));
        }
    }

    private boolean isFromDeeplink() {
        // Any launch whose flags include FLAG_ACTIVITY_CLEAR_TASK counts as a deeplink; NEW_TASK |
        // CLEAR_TASK gives a non-zero mask here, while flags of 0 give 0.
        return (getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
    }

    private void enqueueContent(VMNContentSession contentSession) {
        // The player is cleared first so the previous item stops even while the new one waits for
        // TVE status.
        videoPlayer.clear();
        if (contentSession.isAuthRequired()) {
            sessionWaitingForTVEStatus = Optional.of(contentSession);
            // If the auth manager is not initialized yet, no check is sent and the session waits
            // for the next initializationCompleted or checkStatusCompleted callback.
            checkTVEStatus();
        } else {
            enqueue(contentSession);
        }
        view.setTopFrameVisibility(true);
    }

    private void checkTVEStatus() {
        if (tveAuthManager.isInitialized()) {
            tveAuthManager.checkStatus();
        }
    }

    /**
     * Releases a parked session exactly once: for a logged-in subscriber it is enqueued, otherwise
     * the auth error dialog shows. The slot is cleared in both cases so a later callback does not
     * replay it.
     */
    private void processSessionStatus(TVESubscriber subscriber) {
        if (sessionWaitingForTVEStatus.isPresent()) {
            if (subscriber.isLoggedIn()) {
                enqueue(sessionWaitingForTVEStatus.get());
            } else {
                showTVEAuthErrorDialog();
            }
            sessionWaitingForTVEStatus = Optional.empty();
        }
    }

    private void enqueue(VMNContentSession content) {
        // The session is prepared and enqueued inside the ad-ID fetch callback, so enqueueing
        // waits until that fetch reports back.
        advertisementIdProvider.fetch(() -> videoPlayer.enqueue(playerContext.prepareSession(content)), playerContext);
    }

    /**
     * Error shown for content that needs auth: the controls shrink to the top frame and the
     * progress bar is removed before the dialog opens.
     */
    private void showTVEAuthErrorDialog() {
        videoMediaControlsHelper.showOnlyTopFrameAndHideAfterTimeout();
        videoMediaControlsHelper.setShowVideoErrorBackground(true);
        tveVideoViewErrorHelper.dismissVideoViewProgressBar();
        tveAuthErrorDialogHelper.showTVEAuthErrorDialog();
        errorReporter.onErrorViewed(ErrorReporter.Type.TVE_NOT_AUTHORIZED_ERROR);
        soundPlayer.playTVEAuthError();
    }

    /**
     * Same steps as showTVEAuthErrorDialog with the generic dialog, and it reports the same error
     * type.
     */
    private void showTVESomethingWentWrongDialog() {
        videoMediaControlsHelper.showOnlyTopFrameAndHideAfterTimeout();
        videoMediaControlsHelper.setShowVideoErrorBackground(true);
        tveVideoViewErrorHelper.dismissVideoViewProgressBar();
        tveAuthErrorDialogHelper.showTVESomethingWrongErrorDialog();
        errorReporter.onErrorViewed(ErrorReporter.Type.TVE_NOT_AUTHORIZED_ERROR);
        soundPlayer.playTVEAuthError();
    }

    /**
     * Common switch path for launch, tray taps, autoplay and unlocked content; fetches the session
     * whose success callback enqueues it.
     */
    private void onSetCurrentVideoContent(NickContent currentNickContent) {
        relatedItemSelectedHandler.onSetCurrentVideoContent(currentNickContent);
        videoMediaControlsHelper.setShowingErrorSlate(false);
        if (model.isCurrentVideoContentSimulcast()) {
            viewAdapter.displaySimulcastNickContent(currentNickContent);
        } else {
            viewAdapter.displayNickContent(currentNickContent);
        }
        model.fetchCurrentVideoVMNContentSession();
    }

    private void handlePlayerError(ErrorCode errorCode) {
        // An AUTH_ERROR code shows no slate here; a null error code, a null code string or any
        // other code shows one.
        if ((errorCode == null) || (errorCode.code == null) || (!errorCode.code.equals("AUTH_ERROR"))) {

            view.setErrorSlateVisibility(true);
            videoMediaControlsHelper.setShowingErrorSlate(true);
            // A geo-location error leaves only the back button and disables tap-to-show controls;
            // other errors show the extra slate and the related tray so another item can be
            // picked.
            if (PlayerConfigServiceImpl.CONFIG_LOCATION_ERROR.equals(errorCode)) {
                if (!lowStorageNotificationsManager.isNotificationShown()) {
                    // Error sounds are skipped while the low-storage notification is shown.
                    soundPlayer.playGeoblockedError();
                }
                videoMediaControlsEnabled = false;
                videoMediaControlsHelper.showOnlyBackButtonContinuously();
            } else {
                if (!lowStorageNotificationsManager.isNotificationShown()) {
                    soundPlayer.playGeneralError();
                }
                view.setAdditionalErrorSlateVisibility(true);
                videoMediaControlsHelper.showTopFrameWithRelatedTrayContinuously();
            }
        }
    }

    private void handleTVEError(TVEException tveException) {
        // A GENERIC_ERROR whose message is not the not-authenticated string has no break and falls
        // through to the default generic error view.
        switch (tveException.getCode()) {
            case USER_NOT_AUTHORIZED_ERROR:
                tveVideoAuthorizationErrorHandler.onAuthorizationError();
                showTVEAuthErrorDialog();
                break;
            case GENERIC_ERROR:
                //Yeah, I know, String comparison is ugly.
                if (tveException.getLocalizedMessage().equals(getString(R.string.tve_error_not_authenticated))) {
                    showTVESomethingWentWrongDialog();
                    break;
                }
            default:
                tveVideoViewErrorHelper.showVideoViewGenericError();
                break;
        }
    }

    /**
     * Reads and then removes the extra, so only the first call returns the campaign and later
     * calls return absent.
     */
    private com.google.common.base.Optional<String> getReportingCampaign() {
        com.google.common.base.Optional<String> reportingCampaign =
                com.google.common.base.Optional.fromNullable(getIntent().getStringExtra(EXTRA_KEY_REPORTING_CAMPAIGN));
        getIntent().removeExtra(EXTRA_KEY_REPORTING_CAMPAIGN);
        return reportingCampaign;
    }

    /**
     * Does nothing without the ad plugin; resumePlayingAds below works the same way.
     */
    private void pausePlayingAds() {
        if (freewheelPluginController.isPresent()) {
            freewheelPluginController.get().setPlayWhenReady(false);
        }
    }

    private void resumePlayingAds() {
        if (freewheelPluginController.isPresent()) {
            freewheelPluginController.get().setPlayWhenReady(true);
        }
    }

    /**
     * Null when the launcher gave no personalization data.
     */
    private PznData getPznData() {
        return getIntent().getParcelableExtra(EXTRA_KEY_PZN_DATA);
    }

    private void displayTVESuccessDialogIfApplicable() {
        // Only an explicit SUCCESS shows a dialog; a missing extra resolves to NONE in
        // getTVEResponseName.
        if (getTVEResponseName().equals(TVEResponse.SUCCESS.name())) {
            tveResponseDialogHelper.maybeShowDialog(TVEResponse.SUCCESS);
        }
    }

    private String getTVEResponseName() {
        String tveResponseName = getIntent().getStringExtra(EXTRA_KEY_TVE_RESPONSE);
        return (tveResponseName == null) ? TVEResponse.NONE.name() : tveResponseName;
    }
}
