/*
 * Resolves deeplink targets through the asynchronous API module and reports outcomes to the
 * Callback. A content lookup fetches the video or game by id, then on success fetches the property
 * selection and matches the owning property, so content results arrive only after two requests. A
 * property lookup fetches the selection once and picks the entry with the requested id. Each
 * request carries one of three tags, which the pause, resume and cleanup methods use to hold,
 * release or cancel callbacks in bulk.
 */
package com.obvitro.blue.ui.deeplink.mvp;

import com.google.common.base.Optional;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;
import com.obvitro.olmec.rest.utils.NickContentHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public class DeeplinkActivityModelImpl implements DeeplinkActivityModel {

    /**
     * Tags group requests so they can be paused, resumed or cancelled together. The second step of
     * a content lookup has its own tag, so cancelling still reaches it after the first request has
     * finished.
     */
    private final NickApiTag tagFetchProperty = NickApiTag.create(DeeplinkActivityModelImpl
            .class, "fetchProperty");
    private final NickApiTag tagFetchContent = NickApiTag.create(DeeplinkActivityModelImpl.class,
            "fetchContent");
    private final NickApiTag tagFetchContentProperty = NickApiTag.create(DeeplinkActivityModelImpl
            .class, "fetchContentProperty");
    /**
     * Receives the results of both lookups. A failed request in either step and an unmatched
     * property id all arrive as onFetchContentFailed.
     */
    private final Callback callback;
    private final NickApiAsynchronousModule nickApiAsyncModule;
    private final TVEAuthManager tveAuthManager;
    private final ApiConfigReadyActionsQueue actionsQueue;

    private Disposable ssoLoginDisposable = Disposables.disposed();

    private boolean isDisposed;

    public DeeplinkActivityModelImpl(
            Callback callback,
            NickApiAsynchronousModule nickApiAsyncModule,
            TVEAuthManager tveAuthManager,
            ApiConfigReadyActionsQueue actionsQueue) {
        this.callback = callback;
        this.nickApiAsyncModule = nickApiAsyncModule;
        this.tveAuthManager = tveAuthManager;
        this.actionsQueue = actionsQueue;
    }

    @Override
    public void fetchContent(NickContentType contentType, String contentId, String xrs) {
        // Only VIDEO and GAME have lookups; any other type fails at once without a request. A null
        // type throws NullPointerException from the switch.
        switch (contentType) {
            case VIDEO:
                nickApiAsyncModule
                        .getVideoByIdAsync(contentId, tagFetchContent, new FetchContentCallback(xrs))
                        .performTaskAsync();
                break;
            case GAME:
                nickApiAsyncModule
                        .getGameByIdAsync(contentId, tagFetchContent, new FetchContentCallback(xrs))
                        .performTaskAsync();
                break;
            default:
                callback.onFetchContentFailed();
                break;
        }
    }

    @Override
    public void fetchProperty(String propertyId, String xrs) {
        // The whole selection is requested; filtering by propertyId happens in
        // FetchPropertyCallback.onSuccess.
        nickApiAsyncModule
                .getPropertySelectionAsync(tagFetchProperty, new FetchPropertyCallback
                        (propertyId, xrs))
                .performTaskAsync();
    }

    @Override
    public void resumeCallbackInvocations() {
        nickApiAsyncModule.resumeCallbackInvocations(tagFetchContent);
        nickApiAsyncModule.resumeCallbackInvocations(tagFetchContentProperty);
        nickApiAsyncModule.resumeCallbackInvocations(tagFetchProperty);
    }

    @Override
    public void pauseCallbackInvocations() {
        nickApiAsyncModule.pauseCallbackInvocations(tagFetchContent);
        nickApiAsyncModule.pauseCallbackInvocations(tagFetchContentProperty);
        nickApiAsyncModule.pauseCallbackInvocations(tagFetchProperty);
    }

    @Override
    public void cleanup() {
        // Cancels all three tags, so a content lookup is stopped whether it is still on its first
        // request or already on its second.
        isDisposed = true;
        ssoLoginDisposable.dispose();
        nickApiAsyncModule.cancelAsyncTask(tagFetchContent);
        nickApiAsyncModule.cancelAsyncTask(tagFetchContentProperty);
        nickApiAsyncModule.cancelAsyncTask(tagFetchProperty);
    }

    private final class FetchPropertyCallback extends
            NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertySelection> {

        private final String xrs;
        private final String propertyId;

        private FetchPropertyCallback(String propertyId, String xrs) {
            this.xrs = xrs;
            this.propertyId = propertyId;
        }

        @Override
        public void onSuccess(NickPropertySelection result) {
            // Linear scan in which the first property whose id equals propertyId wins. An empty
            // list or no match reports failure: with ids [a, b] and propertyId c,
            // onFetchContentFailed is called.
            for (NickProperty property : result.properties()) {
                if (property.id().equals(propertyId)) {
                    callback.onFetchPropertySuccess(property, xrs);
                    return;
                }
            }
            callback.onFetchContentFailed();
        }

        @Override
        public void onFailed(NickApiException exception) {
            callback.onFetchContentFailed();
        }

    }

    private final class FetchContentPropertyCallback extends
            NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertySelection> {

        private final NickContent nickContent;
        private final String xrs;

        private FetchContentPropertyCallback(NickContent nickContent, String xrs) {
            this.nickContent = nickContent;
            this.xrs = xrs;
        }

        @Override
        public void onSuccess(NickPropertySelection result) {
            // If no property in the selection matches the content, orNull() passes null, so
            // onFetchContentSuccess must accept a null property. A missing property is not treated
            // as a failure here.
            Optional<NickProperty> property = NickContentHelper.findPropertyByContent(nickContent,
                    result.properties());
            callback.onFetchContentSuccess(nickContent, property.orNull(), xrs);
        }

        @Override
        public void onFailed(NickApiException exception) {
            callback.onFetchContentFailed();
        }
    }

    private class FetchContentCallback extends
            NickApiAsyncTask.Callback<NickAppApiConfig, NickContent> {

        private final String xrs;

        private FetchContentCallback(String xrs) {
            this.xrs = xrs;
        }

        @Override
        public void onApiConfigUpdated(NickAppApiConfig nickAppApiConfig,
                                       NickApiAsyncTask<NickAppApiConfig, NickContent> task) {
            // Keeps the base handling, then sets the cache age and connect timeout from the
            // content-specific values in the updated config. The property requests in this class
            // do not override these and keep whatever the base class sets.
            super.onApiConfigUpdated(nickAppApiConfig, task);
            task.setCachePolicy(new NickApiCachePolicy(nickAppApiConfig.contentCacheMaxAgeSeconds
                    ()));
            task.setTimeoutPolicy(new NickApiTimeoutPolicy(nickAppApiConfig
                    .contentConnectTimeoutSeconds()));
        }

        @Override
        public void onSuccess(NickContent result) {
            // Chains the second request: the fetched content and xrs are carried into
            // FetchContentPropertyCallback, which reports the combined result.
            nickApiAsyncModule
                    .getPropertySelectionAsync(tagFetchContentProperty,
                            new FetchContentPropertyCallback(result, xrs))
                    .performTaskAsync();
        }

        @Override
        public void onFailed(NickApiException exception) {
            callback.onFetchContentFailed();
        }
    }
}
