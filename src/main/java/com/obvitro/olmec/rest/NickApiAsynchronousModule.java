package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiGetContentCollectionAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

/**
 * Asynchronous counterparts of the synchronous module's requests. Each call builds its task and
 * returns it, and the task reports back through the given callback. The NickApiTag passed in is
 * what pause, resume, cancel and progress checks later look up, so a caller that wants to cancel
 * or pause must keep the same tag. K is the config type the callback is parameterised with. The
 * config update also lets the caller pick the result type V. The two content-collection requests
 * return NickApiGetContentCollectionAsyncTask and take its own callback type rather than the
 * generic one.
 */
public interface NickApiAsynchronousModule {

    /**
     * Request an update of the api configuration values asynchronously.
     * @param tag A request identifier for cancellation and callback identification.
     * @param callback A listener that is notified when the task completes.
     * @return The asynchronous task handling the request.
     */
    <K extends NickApiConfig, V extends NickApiConfig> NickApiAsyncTask<K, V> requestUpdateApiConfigAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, V> callback);

    /**
     * Request a single video denoted by it's ID.
     *
     * @param videoId A video ID.
     * @param callback Handles response from the asynchronous task.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiAsyncTask<K, NickContent> getVideoByIdAsync(
            String videoId, NickApiTag tag, NickApiAsyncTask.Callback<K, NickContent> callback);

    /**
     * Request a single game denoted by it's ID.
     *
     * @param gameId A game ID.
     * @param callback Handles response from the asynchronous task.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiAsyncTask<K, NickContent> getGameByIdAsync(
            String gameId, NickApiTag tag, NickApiAsyncTask.Callback<K, NickContent> callback);


    /**
     * @param queryParamBuilder A query params builder.
     * @param callback Handles response from the asynchronous task.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiGetContentCollectionAsyncTask<K> getContentCollectionAsync(
            NickContentCollectionQueryParams.Builder queryParamBuilder, NickApiTag tag,
            NickApiGetContentCollectionAsyncTask.Callback<K> callback);

    /**
     * BE API for condensed responses to a ContentCollection request.
     *
     * @param queryParamBuilder A query params builder.
     * @param callback Handles response from the asynchronous task.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiGetContentCollectionAsyncTask<K> getContentCollectionRelatedVideosAsync(
            NickContentCollectionQueryParams.Builder queryParamBuilder, NickApiTag tag,
            NickApiGetContentCollectionAsyncTask.Callback<K> callback);


    /**
     * Request properties used for property select fields in publisher.
     *
     * @param callback Handles response from the asynchronous task.
     * @param tag A request identifier for cancellation and callback identification.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertySelection> getPropertySelectionAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertySelection> callback);

    /**
     * Request property items for a property on publisher.
     *
     * @param propertyUid The UID for a property in publisher.
     * @param callback Handles response from the asynchronous task.
     * @param tag A request identifier for cancellation and callback identification.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getPropertyItemsAsync(
            String propertyUid, NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback);

    /**
     * Request games property items from publisher.
     *
     * @param callback Handles response from the asynchronous task.
     * @param tag A request identifier for cancellation and callback identification.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getGamesPropertyItemsAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback);

    /**
     * Request episodes property items from publisher.
     *
     * @param callback Handles response from the asynchronous task.
     * @param tag A request identifier for cancellation and callback identification.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getEpisodesPropertyItemsAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback);

    /**
     * Request lobby property items from publisher.
     *
     * @param callback Handles response from the asynchronous task.
     * @param tag A request identifier for cancellation and callback identification.
     * @return A newly created asynchronous task.
     */
    <K extends NickApiConfig> NickApiAsyncTask<K, NickPropertyItems> getLobbyPropertyItemsAsync(
            NickApiTag tag, NickApiAsyncTask.Callback<K, NickPropertyItems> callback);

    /**
     * Pause any callback registered with the provided {@code tag}.
     *
     * @param tag A request identifier.
     */
    void pauseCallbackInvocations(NickApiTag tag);

    /**
     * Resume any callback registered with the provided {@code tag}.
     *
     * @param tag A request identifier.
     */
    void resumeCallbackInvocations(NickApiTag tag);

    /**
     * Cancel any asynchronous task registered with the provided {@code tag}.
     *
     * @param tag A request identifier.
     */
    void cancelAsyncTask(NickApiTag tag);

    /**
     * Check whether an asynchronous task is in progress.
     *
     * @param tag A request identifier.
     */
    boolean isAsyncTaskInProgress(NickApiTag tag);
}
