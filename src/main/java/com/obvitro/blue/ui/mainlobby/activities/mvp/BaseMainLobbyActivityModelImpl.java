/*
 * Loads the lobby's selectable properties and its simulcast video through the async API module and
 * reports each result to the Callback given at construction. The property list is cached in
 * propertySelection and handed out as copies; it is saved to and restored from a Bundle, and reset
 * drops it. The simulcast path chains two requests: a config result supplies a stream ID, and the
 * video lookup for that ID fills simulcastContent. The pause, resume and cancel methods use only
 * the property-selection tag.
 */
package com.obvitro.blue.ui.mainlobby.activities.mvp;

import android.os.Bundle;

import com.google.common.base.Optional;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickPoll;
import com.obvitro.olmec.rest.models.NickProperty;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

import java.util.ArrayList;
import java.util.Collections;

public abstract class BaseMainLobbyActivityModelImpl implements BaseMainLobbyActivityModel {

    /**
     * Bundle key under which the cached property list is saved and later read back; the save and
     * restore methods must use this same key.
     */
    private static final String STATE_PROPERTY_SELECTION = "MainLobbyActivityModelImpl.STATE_PROPERTY_SELECTION";

    private final BaseMainLobbyActivityModel.Callback callback;
    private final NickApiAsynchronousModule nickApiAsyncModule;
    private final NickApiTag tagFetchPropertySelection = NickApiTag.create(BaseMainLobbyActivityModelImpl.class, "fetchPropertySelection");
    private final NickApiTag tagFetchSimulcastContent = NickApiTag.create(BaseMainLobbyActivityModelImpl.class, "fetchSimulcastContent");
    @SuppressWarnings("unused")
    private final NickApiTag tagFetchSimulcastStreamId = NickApiTag.create(BaseMainLobbyActivityModelImpl.class, "fetchSimulcastStreamId");
    private final NickAppConfig appConfig;

    /**
     * Holds the last video fetched for the simulcast stream; it is set on success and cleared to
     * null when the lookup fails.
     */
    private NickContent simulcastContent;

    /**
     * Absent until a fetch succeeds or a restore finds data, and absent again after reset; while
     * it is present, fetchPropertySelection answers from it without making a request.
     */
    private Optional<ArrayList<NickProperty>> propertySelection = Optional.absent();

    /**
     * Before the request runs, applies the cache max age and the connect timeout, both in seconds,
     * read from the API config.
     */
    private final NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertySelection> getPropertySelectionCallback = new NickApiAsyncTask.Callback<NickAppApiConfig, NickPropertySelection>() {
        @Override
        public void onApiConfigUpdated(NickAppApiConfig apiConfig, NickApiAsyncTask<NickAppApiConfig, NickPropertySelection> task) {
            super.onApiConfigUpdated(apiConfig, task);

            // setup caching
            final NickApiCachePolicy cachePolicy = new NickApiCachePolicy(apiConfig.propertySelectionCacheMaxAgeSeconds());
            task.setCachePolicy(cachePolicy);

            // setup timeout
            final NickApiTimeoutPolicy timeoutPolicy = new NickApiTimeoutPolicy(apiConfig.propertySelectionConnectTimeoutSeconds());
            task.setTimeoutPolicy(timeoutPolicy);

        };
        @Override
        public void onSuccess(NickPropertySelection propertySelection) {
            // Keeps its own copy of the response list and gives the listener a separate copy, so
            // changes the listener makes never reach the cache.
            BaseMainLobbyActivityModelImpl.this.propertySelection = Optional.of(new ArrayList<NickProperty>(propertySelection.properties()));
            callback.onFetchPropertySelectionSuccess(new ArrayList<NickProperty>(BaseMainLobbyActivityModelImpl.this.propertySelection.get()));
        }

        @Override
        public void onFailed(NickApiException e) {
            callback.onFetchPropertySelectionFailed(e);
        }
    };

    private final NickApiAsyncTask.Callback<NickAppApiConfig, NickContent> getSimulcastContentCallback = new NickApiAsyncTask.Callback<NickAppApiConfig, NickContent>() {
        @Override
        public void onSuccess(NickContent simulcastContent) {
            BaseMainLobbyActivityModelImpl.this.simulcastContent = simulcastContent;
            callback.onFetchSimulcastSuccess();
        }

        @Override
        public void onFailed(NickApiException e) {
            simulcastContent = null;
            callback.onFetchSimulcastFailed(e);
        }
    };

    private final NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig> getSimulcastStreamIdCallback = new NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig>() {
        @Override
        public void onSuccess(NickAppApiConfig appApiConfig) {
            // An empty stream ID counts as missing and is reported as a failure with a plain
            // Exception, so no video request is made; otherwise the video lookup continues the
            // chain.
            if (!appApiConfig.simulcastStreamId().equals("")) {
                nickApiAsyncModule.getVideoByIdAsync(appApiConfig.simulcastStreamId(), tagFetchSimulcastContent, getSimulcastContentCallback).performTaskAsync();
            }
            else {
                callback.onFetchSimulcastFailed(new Exception("Simulcast stream ID not found."));
            }
        }

        @Override
        public void onFailed(NickApiException e) {
            callback.onFetchSimulcastFailed(e);
        }
    };

    public BaseMainLobbyActivityModelImpl(final NickApiAsynchronousModule nickApiAsyncModule, final BaseMainLobbyActivityModel.Callback callback, NickAppConfig appConfig) {
        this.nickApiAsyncModule = nickApiAsyncModule;
        this.callback = callback;
        this.appConfig = appConfig;
    }

    @Override
    public void fetchPropertySelection() {
        // On a cache hit the callback runs synchronously, before this method returns, and receives
        // a fresh copy of the list.
        if (propertySelection.isPresent()) {
            callback.onFetchPropertySelectionSuccess(new ArrayList<NickProperty>(propertySelection.get()));
            return;
        }

        nickApiAsyncModule.getPropertySelectionAsync(tagFetchPropertySelection, getPropertySelectionCallback).performTaskAsync();
    }

    @Override
    public void fetchPolls() {
        if (appConfig.pollsEnabled())
            callback.onFetchPollsSuccess(Collections.<NickPoll>emptyList());
        else
            callback.onFetchPollsSuccess(Collections.<NickPoll>emptyList());
    }

    @Override
    public void resumeCallbackInvocations() {
        // Only the property-selection tag is resumed or paused here; simulcast requests are not
        // covered.
        nickApiAsyncModule.resumeCallbackInvocations(tagFetchPropertySelection);
    }

    @Override
    public void pauseCallbackInvocations() {
        nickApiAsyncModule.pauseCallbackInvocations(tagFetchPropertySelection);
    }

    @Override
    public void reset() {
        // Cancels the pending request, then drops the cache, so the next fetchPropertySelection
        // goes to the network.
        cleanup();
        propertySelection = Optional.absent();
    }

    @Override
    public void cleanup() {
        // Cancels only the property-selection request and leaves the cached list in place.
        nickApiAsyncModule.cancelAsyncTask(tagFetchPropertySelection);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Writes nothing when no list is cached; restore then finds no entry and leaves the cache
        // absent.
        if (propertySelection.isPresent())
            outState.putParcelableArrayList(STATE_PROPERTY_SELECTION, propertySelection.get());
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedState) {
        // Replaces whatever is cached: a missing key gives absent through fromNullable, while
        // savedState itself must not be null.
        propertySelection = Optional.fromNullable(savedState.<NickProperty>getParcelableArrayList(STATE_PROPERTY_SELECTION));
    }

}
