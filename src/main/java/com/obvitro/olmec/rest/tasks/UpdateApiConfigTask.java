/*
 * Fetches remote configuration and loads it into the api config. The task's result is that same
 * config object.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetConfigurationRetrofitHttpClient;

import java.util.Map;

public class UpdateApiConfigTask<T extends NickApiConfig> extends NickApiTaskImpl<T> {

    public UpdateApiConfigTask(SharedAttributes sharedAttributes) {
        super(sharedAttributes);
    }

    @Override
    protected T performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
        // The config supplies its own path, api key and url key for the request. parseConfigKeys
        // then changes the config object in place. An IllegalArgumentException raised here becomes
        // NickApiConfigNotInitializedException in performTask.
        Map<String, Object> parameters = new GetConfigurationRetrofitHttpClient(sharedAttributes,
                cachePolicy, timeoutPolicy, retryPolicy).getConfiguration(
                config.configUrlPath(), config.apiKey(), config.configUrlKey());
        // Parse the response and update the api config object.
        config.parseConfigKeys(parameters);
        //noinspection unchecked
        return (T) config;
    }
}
