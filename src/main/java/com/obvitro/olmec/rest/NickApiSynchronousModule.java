package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.models.NickSearchQueryParams;
import com.obvitro.olmec.rest.tasks.NickApiGetContentCollectionTask;
import com.obvitro.olmec.rest.tasks.NickApiTask;

/**
 * Builds request tasks without running them. Each call returns a new task that the caller executes
 * directly or passes to the asynchronous module. updateApiConfig lets the caller choose the config
 * type T it expects, and the cast is unchecked at the call site. The content-collection requests
 * take a builder rather than finished params, so the task receives the builder itself. post
 * returns an untyped result.
 */
public interface NickApiSynchronousModule {

    <T extends NickApiConfig> NickApiTask<T> updateApiConfig();


    /**
     * Request a single video denoted by it's ID.
     *
     * @param videoId A video ID.
     * @return A task to perform the request.
     */
    NickApiTask<NickContent> getVideoById(String videoId);


    /**
     * Request a single game denoted by it's ID.
     *
     * @param gameId A game ID.
     * @return A task to perform the request.
     */
    NickApiTask<NickContent> getGameById(String gameId);

    /**
     * Request a collection of content (i.e. Videos or Games) using a query params builder.
     *
     * @param queryParamsBuilder A query params builder.
     * @return A task to perform the request.
     */
    NickApiGetContentCollectionTask getContentCollection(NickContentCollectionQueryParams.Builder queryParamsBuilder);

    /**
     * BE API for condensed responses to a ContentCollection request.
     *
     * @param queryParamsBuilder A query params builder.
     * @return A task to perform the request.
     */
    NickApiGetContentCollectionTask getContentCollectionRelatedVideos(NickContentCollectionQueryParams.Builder queryParamsBuilder);

    /**
     * Request ContentCollection using a search term and video limit.
     *
     * @param queryParams Search query params.
     * @return A task to perform the request.
     */
    NickApiTask<NickContentCollectionResponse> getContentCollectionByTerm(NickSearchQueryParams queryParams);


    /**
     * Request properties used to populate property select fields in publisher.
     * @return A task to perform the request.
     */
    NickApiTask<NickPropertySelection> getPropertySelection();

    /**
     * Request property items for a property on publisher.
     *
     * @param propertyUid The UID for a property in publisher.
     * @return A task to perform the request.
     */
    NickApiTask<NickPropertyItems> getPropertyItems(String propertyUid);

    /**
     * Request games property items from publisher.
     *
     * @return A task to perform the request.
     */
    NickApiTask<NickPropertyItems> getGamesPropertyItems();

    /**
     * Request episodes property items from publisher.
     *
     * @return A task to perform the request.
     */
    NickApiTask<NickPropertyItems> getEpisodesPropertyItems();

    /**
     * Request lobby property items from publisher.
     *
     * @return A task to perform the request.
     */
    NickApiTask<NickPropertyItems> getLobbyPropertyItems();

    /**
     * Posts provided data to provided path
     * @param path Path to post to
     * @param data Data to be posted
     * @return A newly created task
     */
    NickApiTask<Object> post(String path, Object data);
}
