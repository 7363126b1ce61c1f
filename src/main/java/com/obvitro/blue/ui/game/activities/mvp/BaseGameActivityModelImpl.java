/*
 * Resolves which game URL to load from the screen arguments, after refreshing the app's API
 * configuration. The constructor reads either a game content item or a raw URL from the Bundle.
 * fetchGameUrl then starts an asynchronous config update, and its callback builds a
 * FetchGameUrlResult and reports success or failure to the supplied Callback. Pausing, resuming
 * and cancelling that request all go through the one tag created in the constructor.
 */
package com.obvitro.blue.ui.game.activities.mvp;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.obvitro.blue.config.NickApiConfigUtils;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.game.activities.mvp.data.FetchGameUrlResult;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.UriParametersSticker;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

import java.util.concurrent.TimeUnit;

/**
 * Model layer for the game activity
 */
/* package */ abstract class BaseGameActivityModelImpl implements BaseGameActivityModel {
    private final NickApiAsynchronousModule nickApiAsyncModule;
    private final BaseGameActivityModel.Callback callback;
    private final UriParametersSticker uriParametersSticker;
    /**
     * Identifies the config-update request, so pause, resume and cancel act on the same task that
     * fetchGameUrl started.
     */
    private final NickApiTag tagUpdateApiConfig;
    private final NickContent gameContent;
    private final String gameUrl;

    /**
     * Constructor
     *
     * @param nickApiAsyncModule {@link NickApiAsynchronousModule}
     * @param callback {@link BaseGameActivityModel.Callback}
     * @param arguments {@link Bundle} passed to the screen
     * @param uriParametersSticker {@link UriParametersSticker}
     */
    /* package */ BaseGameActivityModelImpl(NickApiAsynchronousModule nickApiAsyncModule,
                                            BaseGameActivityModel.Callback callback,
                                            Bundle arguments,
                                            UriParametersSticker uriParametersSticker) {
        super();
        this.tagUpdateApiConfig = NickApiTag.create(BaseGameActivityModelImpl.class, "updateApiConfig");
        this.nickApiAsyncModule = nickApiAsyncModule;
        this.callback = callback;
        this.uriParametersSticker = uriParametersSticker;
        // Either key may be absent, so gameContent and gameUrl can each be null; fetchGameUrl
        // fails when both are.
        gameContent = arguments.getParcelable("BaseGameActivityModel.gameContent");
        gameUrl = arguments.getString("BaseGameActivityModel.gameUrl");
    }

    @Override
    public void fetchGameUrl() {
        // With neither a content item nor a URL there is nothing to load, so failure is reported
        // at once, synchronously, without any network request.
        if (gameContent == null && gameUrl == null) {
            callback.onFetchGameUrlFailed();
        } else {
            nickApiAsyncModule
                .requestUpdateApiConfigAsync(tagUpdateApiConfig, updateApiConfigCallback)
                .performTaskAsync();
        }
    }

    private final NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig> updateApiConfigCallback =
            new NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig>() {
                @Override
                public void onSuccess(NickAppApiConfig nickAppApiConfig) {
                    FetchGameUrlResult.Builder fetchGameUrlBuilder = FetchGameUrlResult.builder();

                    // Content wins over a raw URL when both are present: its URL is derived from
                    // the freshly updated config, and only content supplies a title.
                    if (gameContent != null) {
                        fetchGameUrlBuilder.url(NickApiConfigUtils.getGameUrl(nickAppApiConfig,
                            gameContent, uriParametersSticker));
                        fetchGameUrlBuilder.title(gameContent.title());
                    } else {
                        fetchGameUrlBuilder.url(gameUrl);
                    }

                    // The config gives seconds; for example, 30 becomes 30000 milliseconds.
                    fetchGameUrlBuilder.loadTimeoutMillis(
                            TimeUnit.SECONDS.toMillis(
                                    nickAppApiConfig.gameLoadingTimeoutSeconds()));
                    callback.onFetchGameUrlSuccess(fetchGameUrlBuilder.build());
                }

                @Override
                public void onFailed(NickApiException nickApiException) {
                    // Every config update error leads to the same failure callback, so a stored
                    // raw URL is not used when the update fails.
                    callback.onFetchGameUrlFailed();
                }
            };

    @Override
    public void resumeCallbackInvocations() {
        nickApiAsyncModule.resumeCallbackInvocations(tagUpdateApiConfig);
    }

    @Override
    public void pauseCallbackInvocations() {
        nickApiAsyncModule.pauseCallbackInvocations(tagUpdateApiConfig);
    }

    @Override
    public void cleanup() {
        // Cancels the config update task registered under the shared tag.
        nickApiAsyncModule.cancelAsyncTask(tagUpdateApiConfig);
    }

    @Override
    public Optional<NickContent> getGameContent() {
        return Optional.fromNullable(gameContent);
    }

    @Override
    public boolean gameRequiresAuth() {
        // Without content nothing requires authentication, so a game loaded from a raw URL reports
        // false.
        return gameContent != null && gameContent.authRequired();
    }
}
