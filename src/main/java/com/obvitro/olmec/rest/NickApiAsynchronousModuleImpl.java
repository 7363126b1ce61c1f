/*
 * Wraps each blocking request task in an asynchronous task bound to a tag and a callback. Each
 * fetch method first asks the synchronous module for the matching task, then passes it to the
 * async task factory. Config updates skip that path and go to the config update manager instead.
 * Pause, resume and cancel by tag reach both the config update manager and the task manager, so
 * one call covers a tag used for a config update, for other requests, or for both. The in-progress
 * check asks the task manager alone.
 */
package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.tasks.NickApiGetContentCollectionTask;
import com.obvitro.olmec.rest.tasks.NickApiTask;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskFactory;
import com.obvitro.olmec.rest.tasks.async.AsyncTaskManager;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiGetContentCollectionAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;
import com.obvitro.olmec.rest.tasks.async.UpdateApiConfigAsyncManager;

public class NickApiAsynchronousModuleImpl implements NickApiAsynchronousModule {

    /**
     * Source of the blocking tasks that each fetch method wraps; whatever policies it sets on a
     * task stay on that task once it is wrapped.
     */
    private final NickApiSynchronousModule synchronousModule;
    /**
     * Tracks wrapped tasks by tag for pausing, resuming, cancelling and progress checks.
     */
    private final AsyncTaskManager asyncTaskManager;
    /**
     * Handles config-update requests and their callbacks apart from the other tasks.
     */
    private final UpdateApiConfigAsyncManager updateApiConfigAsyncManager;
    private final AsyncTaskFactory asyncTaskFactory;

    public NickApiAsynchronousModuleImpl(NickApiSynchronousModule synchronousModule,
                                         AsyncTaskManager asyncTaskManager,
                                         UpdateApiConfigAsyncManager updateApiConfigAsyncManager,
                                         AsyncTaskFactory asyncTaskFactory) {
        this.synchronousModule = synchronousModule;
        this.asyncTaskManager = asyncTaskManager;
        this.updateApiConfigAsyncManager = updateApiConfigAsyncManager;
        this.asyncTaskFactory = asyncTaskFactory;
    }

    /**
     * Delegates wholly to the config update manager; unlike the other request methods, no
     * synchronous task is built here.
     */
    @Override
    public <K extends NickApiConfig, V extends NickApiConfig> NickApiAsyncTask<K, V> requestUpdateApiConfigAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, V> callback) {
        return updateApiConfigAsyncManager.requestUpdateApiConfigAsync(tag, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiAsyncTask<K, NickContent> getVideoByIdAsync(
            String videoId, NickApiTag tag, NickApiAsyncTask.Callback<K, NickContent> callback) {
        // The request is built by the synchronous module, then wrapped; the video ID is passed
        // through unchanged, with no check for null or empty.
        NickApiTask<NickContent> task = synchronousModule.getVideoById(videoId);
        return newAsyncTask(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiAsyncTask<K, NickContent> getGameByIdAsync(
            String gameId, NickApiTag tag, NickApiAsyncTask.Callback<K, NickContent> callback) {
        NickApiTask<NickContent> task = synchronousModule.getGameById(gameId);
        return newAsyncTask(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiGetContentCollectionAsyncTask<K> getContentCollectionAsync(
            NickContentCollectionQueryParams.Builder queryParamBuilder, NickApiTag tag,
            NickApiGetContentCollectionAsyncTask.Callback<K> callback) {
        // Content collections use the factory overload without the trailing boolean, which yields
        // the collection-specific async task type rather than the generic one.
        NickApiGetContentCollectionTask task = synchronousModule.getContentCollection(queryParamBuilder);
        return asyncTaskFactory.create(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiGetContentCollectionAsyncTask<K> getContentCollectionRelatedVideosAsync(
            NickContentCollectionQueryParams.Builder queryParamBuilder, NickApiTag tag,
            NickApiGetContentCollectionAsyncTask.Callback<K> callback) {
        NickApiGetContentCollectionTask task = synchronousModule.getContentCollectionRelatedVideos(queryParamBuilder);
        return asyncTaskFactory.create(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertySelection> getPropertySelectionAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertySelection> callback) {
        NickApiTask<NickPropertySelection> task = synchronousModule.getPropertySelection();
        return newAsyncTask(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getPropertyItemsAsync(
            String propertyUid, NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback) {
        NickApiTask<NickPropertyItems> task = synchronousModule.getPropertyItems(propertyUid);
        return newAsyncTask(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getGamesPropertyItemsAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback) {
        NickApiTask<NickPropertyItems> task = synchronousModule.getGamesPropertyItems();
        return newAsyncTask(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getEpisodesPropertyItemsAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback) {
        NickApiTask<NickPropertyItems> task = synchronousModule.getEpisodesPropertyItems();
        return newAsyncTask(tag, task, callback);
    }

    @Override
    public <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getLobbyPropertyItemsAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback) {
        NickApiTask<NickPropertyItems> task = synchronousModule.getLobbyPropertyItems();
        return newAsyncTask(tag, task, callback);
    }

    @Override
    public void pauseCallbackInvocations(NickApiTag tag) {
        // Pausing both managers covers a tag whether it was used for a config update, another
        // request, or both.
        updateApiConfigAsyncManager.pauseCallbackInvocations(tag);
        asyncTaskManager.pauseCallbackInvocations(tag);
    }

    @Override
    public void resumeCallbackInvocations(NickApiTag tag) {
        // Resume mirrors pause, reaching both managers in the same order.
        updateApiConfigAsyncManager.resumeCallbackInvocations(tag);
        asyncTaskManager.resumeCallbackInvocations(tag);
    }

    @Override
    public void cancelAsyncTask(NickApiTag tag) {
        // On the config side only the callback registered for the tag is removed, while the task
        // manager cancels the task itself.
        updateApiConfigAsyncManager.removeRegisteredCallback(tag);
        asyncTaskManager.cancel(tag);
    }

    @Override
    public boolean isAsyncTaskInProgress(NickApiTag tag) {
        // Only the task manager is queried; the config update manager is not consulted for this
        // tag.
        return asyncTaskManager.isInProgress(tag);
    }

    /**
     * Shared by the seven single-result request methods; each passes true as the factory's last
     * argument, unlike the two content collection methods.
     */
    private <K extends NickApiConfig, V> NickApiAsyncTask<K, V> newAsyncTask(
            NickApiTag tag, NickApiTask<V> task, NickApiAsyncTask.Callback<K, V> callback) {
        return asyncTaskFactory.create(tag, task, callback, true);
    }
}
