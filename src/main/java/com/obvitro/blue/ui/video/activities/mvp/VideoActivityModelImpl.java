/*
 * Holds the video screen's data. setup reads the launching content and an optional category tag
 * from a bundle. Related-tray content is fetched page by page through the async API module and
 * added to one list. A playback session for the current video is built only after an API config
 * update request succeeds. Both requests carry tags, so the lifecycle can pause, resume or cancel
 * their callbacks. The related list, current content and session are saved to a bundle and
 * restored from it, together with the calls helper's own state, and results reach the receiver
 * through Callback.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import android.os.Bundle;

import com.obvitro.blue.common.content.ContentCollectionConstraintsProvider;
import com.obvitro.blue.common.content.ContentCollectionQueryParamsProvider;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelper;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiGetContentCollectionAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.functional.Optional;

import java.util.ArrayList;
import java.util.List;

public class VideoActivityModelImpl implements VideoActivityModel {

    /**
     * Keys read by setup from the launching bundle, separate from the STATE_ keys used for saved
     * instance state.
     */
    private static final String VIDEO_ACTIVITY_MODEL_RELATED_TRAY_CATEGORY_TAG = "VideoActivityModel.relatedTrayCategoryTag";
    private static final String VIDEO_ACTIVITY_MODEL_NICK_CONTENT = "VideoActivityModel.nickContent";

    private static final String STATE_RELATED_TRAY_NICK_CONTENT = "VideoActivityModelImpl.STATE_RELATED_TRAY_NICK_CONTENT";
    private static final String STATE_RELATED_TRAY_COLLECTION = "VideoActivityModelImpl.STATE_RELATED_TRAY_COLLECTION";
    private static final String STATE_CURRENT_VIDEO_NICK_CONTENT = "VideoActivityModelImpl.STATE_CURRENT_VIDEO_NICK_CONTENT";
    private static final String STATE_CURRENT_VIDEO_SESSION = "VideoActivityModelImpl.STATE_CURRENT_VIDEO_SESSION";

    /**
     * Tags identify each async request so that pause, resume and cancel can target it; the calls
     * helper also uses the related-tray tag to decide whether another page is due.
     */
    private final NickApiTag tagUpdateApiConfig = NickApiTag.create(VideoActivityModelImpl.class, "updateApiConfig");
    private final NickApiTag tagFetchRelatedTrayContent = NickApiTag.create(VideoActivityModelImpl.class, "fetchRelatedTrayContent");

    private final NickApiAsynchronousModule nickApiAsyncModule;
    private final NickApiAsyncCallsHelper apiCallsHelper;
    private final Callback callback;
    private final ContentCollectionQueryParamsProvider contentCollectionQueryParamsProvider;
    private final ContentCollectionConstraintsProvider contentCollectionConstraintsProvider;
    private final VideoSessionFactory videoSessionFactory;

    /**
     * Empty when the launching bundle had no category tag; related content is then looked up by
     * the series key of relatedTrayNickContent.
     */
    private Optional<String> relatedTrayCategoryTag;
    private NickContent relatedTrayNickContent;
    /**
     * Accumulates every fetched page; it starts empty, so the first fetchRelatedTrayContent goes
     * to the network.
     */
    private ArrayList<NickContent> relatedTrayContentCollection = new ArrayList<>();
    private NickContent currentVideoNickContent;
    /**
     * Cached session for the current video, reset to empty whenever the current content changes.
     */
    private Optional<VMNContentSession> currentVideoSession;
    
    public VideoActivityModelImpl(
            NickApiAsynchronousModule nickApiAsyncModule,
            NickApiAsyncCallsHelper apiCallsHelper,
            Callback callback,
            ContentCollectionQueryParamsProvider contentCollectionQueryParamsProvider,
            ContentCollectionConstraintsProvider contentCollectionConstraintsProvider,
            VideoSessionFactory videoSessionFactory) {

        this.nickApiAsyncModule = nickApiAsyncModule;
        this.apiCallsHelper = apiCallsHelper;
        this.callback = callback;
        this.contentCollectionQueryParamsProvider = contentCollectionQueryParamsProvider;
        this.contentCollectionConstraintsProvider = contentCollectionConstraintsProvider;
        this.videoSessionFactory = videoSessionFactory;
    }

    @Override
    public void setup(Bundle savedInstanceState) {
        // The bundle must be non-null; a missing category string becomes an empty Optional.
        relatedTrayCategoryTag = Optional.ofNullable(savedInstanceState.getString(VIDEO_ACTIVITY_MODEL_RELATED_TRAY_CATEGORY_TAG));
        NickContent nickContent = savedInstanceState.getParcelable(VIDEO_ACTIVITY_MODEL_NICK_CONTENT);
        relatedTrayNickContent = nickContent;
        // The same content seeds the related-tray lookup, the query params provider and the
        // current video, so all three start out in agreement.
        contentCollectionQueryParamsProvider.setRelatedContent(nickContent);
        setCurrentVideoNickContent(nickContent);
    }

    @Override
    public void fetchRelatedTrayContent() {
        // A cached collection is handed out as a copy, so the receiver cannot change the model's
        // list; only an empty collection triggers a request.
        if (!relatedTrayContentCollection.isEmpty()) {
            callback.onFetchRelatedTrayContentSuccess(new ArrayList<>(relatedTrayContentCollection));
            return;
        }

        fetchMoreRelatedTrayContent();
    }

    @Override
    public void fetchMoreRelatedTrayContent() {
        // The cap is refreshed on every call because the related-tray constraints provider
        // switches limits once the API config is initialized.
        apiCallsHelper.setMaxContentCount(contentCollectionConstraintsProvider.maxContentCollectionItemCount());
        // Skips the request when the helper says no further page is due for this tag, and always
        // skips it for livestream content.
        boolean shouldSkip = !apiCallsHelper.shouldFetchMoreContent(tagFetchRelatedTrayContent) || isCurrentVideoContentSimulcast();
        if (shouldSkip) {
            return;
        }

        // The page size is the helper's batch count, and the start offset is its current end
        // index.
        NickContentCollectionQueryParams.Builder builder = NickContentCollectionQueryParams.builder()
                .types(contentCollectionQueryParamsProvider.getContentTypes())
                .pattern(contentCollectionQueryParamsProvider.getContentTypePattern())
                .orderBy(contentCollectionQueryParamsProvider.getContentOrder())
                .subTypes(contentCollectionQueryParamsProvider.getSubTypes())
                .rows(apiCallsHelper.getContentBatchCount())
                .start(apiCallsHelper.getContentEndIndex());

        // A category tag takes precedence; without one, the series key of the setup content is
        // used, which needs relatedTrayNickContent to be non-null.
        if (relatedTrayCategoryTag.isPresent()) {
            builder.categoryUrlKey(relatedTrayCategoryTag.get());
        } else {
            builder.seriesUrlKey(relatedTrayNickContent.seriesUrlKey());
        }

        // The response is handled by fetchRelatedTrayContentCallback.
        nickApiAsyncModule.getContentCollectionRelatedVideosAsync(builder, tagFetchRelatedTrayContent, fetchRelatedTrayContentCallback).performTaskAsync();
    }

    @Override
    public void setCurrentVideoNickContent(NickContent nickContent) {
        // Clearing the session makes the next fetchCurrentVideoVMNContentSession build one for
        // this content rather than reuse the previous video's.
        currentVideoNickContent = nickContent;
        currentVideoSession = Optional.empty();
    }

    @Override
    public void fetchCurrentVideoVMNContentSession() {
        // A cached session is returned synchronously; otherwise an API config update is requested,
        // and updateApiConfigCallback builds the session when it succeeds.
        if (currentVideoSession.isPresent()) {
            callback.onFetchCurrentVideoVMNContentSessionSuccess(currentVideoSession.get());
            return;
        }

        nickApiAsyncModule.requestUpdateApiConfigAsync(tagUpdateApiConfig, updateApiConfigCallback).performTaskAsync();
    }

    @Override
    public void resumeCallbackInvocations() {
        nickApiAsyncModule.resumeCallbackInvocations(tagUpdateApiConfig);
        nickApiAsyncModule.resumeCallbackInvocations(tagFetchRelatedTrayContent);
    }

    @Override
    public void pauseCallbackInvocations() {
        nickApiAsyncModule.pauseCallbackInvocations(tagUpdateApiConfig);
        nickApiAsyncModule.pauseCallbackInvocations(tagFetchRelatedTrayContent);
    }

    @Override
    public void cleanup() {
        // Cancels both pending requests and drops the cached related items, so a later
        // fetchRelatedTrayContent goes back to the network.
        nickApiAsyncModule.cancelAsyncTask(tagUpdateApiConfig);
        nickApiAsyncModule.cancelAsyncTask(tagFetchRelatedTrayContent);
        relatedTrayContentCollection.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, Optional<VMNContentSession> currentSession) {
        outState.putParcelable(STATE_RELATED_TRAY_NICK_CONTENT, relatedTrayNickContent);
        outState.putParcelableArrayList(STATE_RELATED_TRAY_COLLECTION, relatedTrayContentCollection);
        outState.putParcelable(STATE_CURRENT_VIDEO_NICK_CONTENT, currentVideoNickContent);

        // A session passed in by the caller wins over the model's cached one; if neither exists
        // the key is omitted, and onRestoreInstanceState detects that with containsKey.
        if (currentSession.isPresent()) { outState.putSerializable(STATE_CURRENT_VIDEO_SESSION, currentSession.get());
        } else if (currentVideoSession.isPresent()) { outState.putSerializable(STATE_CURRENT_VIDEO_SESSION, currentVideoSession.get()); }

        // The helper writes its own state into the same bundle, and onRestoreInstanceState reads
        // it back from there.
        apiCallsHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        relatedTrayNickContent = savedInstanceState.getParcelable(STATE_RELATED_TRAY_NICK_CONTENT);
        // Replaces the list object, so a reference obtained earlier from
        // getRelatedTrayContentCollection no longer tracks the model's list.
        relatedTrayContentCollection = savedInstanceState.getParcelableArrayList(STATE_RELATED_TRAY_COLLECTION);
        currentVideoNickContent = savedInstanceState.getParcelable(STATE_CURRENT_VIDEO_NICK_CONTENT);

        // With no saved session the cache is reset, so the next session fetch rebuilds it.
        if (savedInstanceState.containsKey(STATE_CURRENT_VIDEO_SESSION)) {
            currentVideoSession = Optional.of((VMNContentSession)savedInstanceState.getSerializable(STATE_CURRENT_VIDEO_SESSION));
        } else {
            currentVideoSession = Optional.empty();
        }

        apiCallsHelper.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public NickContent getCurrentVideoNickContent() {
        return currentVideoNickContent;
    }

    @Override
    public boolean authRequiredForCurrentNickContent() {
        // With no current content, this and isCurrentVideoContentSimulcast both return false.
        return currentVideoNickContent != null && currentVideoNickContent.authRequired();
    }

    @Override
    public boolean isCurrentVideoContentSimulcast() {
        return currentVideoNickContent != null && currentVideoNickContent.isLivestream();
    }

    @Override
    public List<NickContent> getRelatedTrayContentCollection() {
        // Returns the live list, not a copy, unlike the cached path in fetchRelatedTrayContent.
        return relatedTrayContentCollection;
    }

    // NickApi Response/Callbacks

    private final NickApiGetContentCollectionAsyncTask.Callback<NickAppApiConfig> fetchRelatedTrayContentCallback =
            new NickApiGetContentCollectionAsyncTask.Callback<NickAppApiConfig>() {

        @Override
        protected void onApiConfigUpdatedExt(NickAppApiConfig apiConfig, NickApiGetContentCollectionAsyncTask<NickAppApiConfig> nickApiRequestAsyncTask) {
            // After the base handling, this request takes its cache max age and connect timeout
            // from the updated API config.
            super.onApiConfigUpdatedExt(apiConfig, nickApiRequestAsyncTask);
            nickApiRequestAsyncTask.setCachePolicy(new NickApiCachePolicy(apiConfig.contentCacheMaxAgeSeconds()));
            nickApiRequestAsyncTask.setTimeoutPolicy(new NickApiTimeoutPolicy(apiConfig.contentConnectTimeoutSeconds()));
        }

        @Override
        public void onSuccess(NickContentCollectionResponse nickContentCollectionResponse) {
            apiCallsHelper.setFetchResponseMetadata(nickContentCollectionResponse.responseMetaData());
            List<NickContent> contentCollection = nickContentCollectionResponse.contentCollection();
            relatedTrayContentCollection.addAll(contentCollection);
            // The check uses the accumulated list, not the new page. With 10 items already held
            // and an empty next page, success is reported with an empty list; failure is reported
            // only when nothing has been loaded at all.
            if (relatedTrayContentCollection.isEmpty()) {
                callback.onFetchRelatedTrayContentFailed();
            } else {
                // Only the newly fetched page is passed on, not the whole collection.
                callback.onFetchRelatedTrayContentSuccess(contentCollection);
            }
        }

        @Override
        public void onFailed(NickApiException exception) {
            callback.onFetchRelatedTrayContentFailed();
        }
    };

    private final NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig> updateApiConfigCallback =
            new NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig>() {

        @Override
        public void onSuccess(NickAppApiConfig nickAppApiConfig) {
            // An IllegalArgumentException from building the session is reported as an unsupported
            // content type rather than as a fetch failure.
            try {
                createVMNContentSession();
                callback.onFetchCurrentVideoVMNContentSessionSuccess(currentVideoSession.get());
            } catch (IllegalArgumentException e) {
                callback.onUnsupportedVideoContentTypeDetected();
            }
        }

        @Override
        public void onFailed(NickApiException e) {
            callback.onFetchCurrentVideoVMNContentSessionFailed();
        }
    };

    /**
     * Uses the simulcast factory method for livestream content and the regular one otherwise, then
     * caches the result.
     */
    private void createVMNContentSession() {
        currentVideoSession = Optional.of(isCurrentVideoContentSimulcast()
                ? videoSessionFactory.createVMNSimulcastContentSession(currentVideoNickContent)
                : videoSessionFactory.createVMNContentSession(currentVideoNickContent));
    }
}
