/*
 * Creates one new request task per call, each given the shared holder of client, config,
 * interceptor injector and converter factory, plus any request arguments. Before being returned,
 * every task gets cache, timeout and retry policies from the policy source. Config updates get the
 * config-specific trio set inline; every other request gets the default trio through a single
 * helper. No task state is kept here, so two calls with the same arguments return two separate
 * tasks.
 */
package com.obvitro.olmec.rest;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.http.NickApiHttpPolicies;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickPropertyItems;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.models.NickSearchQueryParams;
import com.obvitro.olmec.rest.tasks.GetContentCollectionByTermTask;
import com.obvitro.olmec.rest.tasks.GetEpisodesPropertyItemsTask;
import com.obvitro.olmec.rest.tasks.GetGameByIdTask;
import com.obvitro.olmec.rest.tasks.GetGamesPropertyItemsTask;
import com.obvitro.olmec.rest.tasks.GetLobbyPropertyItemsTask;
import com.obvitro.olmec.rest.tasks.GetPropertyItemsTask;
import com.obvitro.olmec.rest.tasks.GetPropertySelectionTask;
import com.obvitro.olmec.rest.tasks.GetVideoByIdTask;
import com.obvitro.olmec.rest.tasks.NickApiGetContentCollectionRelatedVideosTask;
import com.obvitro.olmec.rest.tasks.NickApiGetContentCollectionTask;
import com.obvitro.olmec.rest.tasks.NickApiGetContentCollectionTaskImpl;
import com.obvitro.olmec.rest.tasks.NickApiTask;
import com.obvitro.olmec.rest.tasks.PostTask;
import com.obvitro.olmec.rest.tasks.UpdateApiConfigTask;

public class NickApiSynchronousModuleImpl implements NickApiSynchronousModule {

    /**
     * Passed unchanged into every task constructor, so all tasks built here share the same client,
     * config, interceptor injector and converter factory.
     */
    private final SharedAttributes sharedAttributes;
    /**
     * Supplies two policy sets: config-specific ones for config updates and default ones for every
     * other request.
     */
    private final NickApiHttpPolicies httpPolicies;

    public NickApiSynchronousModuleImpl(SharedAttributes sharedAttributes, NickApiHttpPolicies httpPolicies) {
        this.sharedAttributes = sharedAttributes;
        this.httpPolicies = httpPolicies;
    }

    /**
     * Skips the helper on purpose of the policy split: config updates take the config cache,
     * timeout and retry policies instead of the defaults.
     */
    @Override
    public <T extends NickApiConfig> NickApiTask<T> updateApiConfig() {
        return new UpdateApiConfigTask<T>(sharedAttributes)
                .setCachePolicy(httpPolicies.configCachePolicy())
                .setTimeoutPolicy(httpPolicies.configTimeoutPolicy())
                .setRetryPolicy(httpPolicies.configRetryPolicy());
    }

    @Override
    public NickApiTask<NickContent> getVideoById(String videoId) {
        return onNewTaskCreated(new GetVideoByIdTask(sharedAttributes, videoId));
    }

    @Override
    public NickApiTask<NickContent> getGameById(String gameId) {
        return onNewTaskCreated(new GetGameByIdTask(sharedAttributes, gameId));
    }

    @Override
    public NickApiGetContentCollectionTask getContentCollection(NickContentCollectionQueryParams.Builder queryParamBuilder) {
        // Kept as the concrete type because the helper returns the generic task type; its return
        // value is dropped and the original object returned, so this relies on the policy setters
        // changing the task in place.
        NickApiGetContentCollectionTaskImpl task = new NickApiGetContentCollectionTaskImpl(sharedAttributes, queryParamBuilder);
        onNewTaskCreated(task);
        return task;
    }

    @Override
    public NickApiGetContentCollectionTask getContentCollectionRelatedVideos(NickContentCollectionQueryParams.Builder queryParamBuilder) {
        // Same pattern as the plain content collection, with the related-videos task class and the
        // same default policies.
        NickApiGetContentCollectionRelatedVideosTask task = new NickApiGetContentCollectionRelatedVideosTask(sharedAttributes, queryParamBuilder);
        onNewTaskCreated(task);
        return task;
    }

    @Override
    public NickApiTask<NickContentCollectionResponse> getContentCollectionByTerm(NickSearchQueryParams queryParams) {
        return onNewTaskCreated(new GetContentCollectionByTermTask(sharedAttributes, queryParams));
    }

    @Override
    public NickApiTask<NickPropertySelection> getPropertySelection() {
        return onNewTaskCreated(new GetPropertySelectionTask(sharedAttributes));
    }

    @Override
    public NickApiTask<NickPropertyItems> getPropertyItems(String propertyUid) {
        return onNewTaskCreated(new GetPropertyItemsTask(sharedAttributes, propertyUid));
    }

    @Override
    public NickApiTask<NickPropertyItems> getGamesPropertyItems() {
        return onNewTaskCreated(new GetGamesPropertyItemsTask(sharedAttributes));
    }

    @Override
    public NickApiTask<NickPropertyItems> getEpisodesPropertyItems() {
        return onNewTaskCreated(new GetEpisodesPropertyItemsTask(sharedAttributes));
    }

    @Override
    public NickApiTask<NickPropertyItems> getLobbyPropertyItems() {
        return onNewTaskCreated(new GetLobbyPropertyItemsTask(sharedAttributes));
    }

    @Override
    public NickApiTask<Object> post(String path, Object data) {
        // Posts get the same default cache, timeout and retry policies as the read requests.
        return onNewTaskCreated(new PostTask(sharedAttributes, path, data));
    }

    /**
     * Chains the three setters and returns what the last one returns; the methods that return this
     * value rely on that chain yielding the configured task.
     */
    private <T> NickApiTask<T> onNewTaskCreated(NickApiTask<T> task) {
        return task.setCachePolicy(httpPolicies.defaultCachePolicy())
                .setTimeoutPolicy(httpPolicies.defaultTimeoutPolicy())
                .setRetryPolicy(httpPolicies.defaultRetryPolicy());
    }
}
