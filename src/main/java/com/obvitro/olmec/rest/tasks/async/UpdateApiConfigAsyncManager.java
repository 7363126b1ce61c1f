/*
 * Applies the shared-task scheme to API config updates: every caller requesting an update is
 * attached to one task tagged with a fixed updateApiConfig tag. The task's work comes from the
 * synchronous module's updateApiConfig(). When the lifecycle hook for a config-update request
 * fires, it joins or creates the shared task and starts it at once.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.obvitro.olmec.rest.NickApiSynchronousModule;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.tasks.NickApiTask;

/**
 * Singleton Manager for Async Tasks that update the API Config.
 * <p>
 * Serves as a '{@link com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask}' 'Manager'
 * and performs all of the singleton-based 'tagging' and 'tracking' of 'updateApiConfig' tasks
 * when processing '{@link #requestUpdateApiConfigAsync(com.obvitro.olmec.rest.tasks.async.NickApiTag, com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask.Callback)}' requests.
 */
public class UpdateApiConfigAsyncManager extends SingletonAsyncTaskManager {

    /**
     * Static, so every instance of this manager looks up the same shared task.
     */
    private static final NickApiTag TAG_UPDATE_API_CONFIG = NickApiTag.create(UpdateApiConfigAsyncManager.class, "updateApiConfig");

    private NickApiSynchronousModule synchronousModule;

    public UpdateApiConfigAsyncManager(AsyncTaskManager taskManager, AsyncTaskFactory asyncTaskFactory, NickApiSynchronousModule synchronousModule) {
        super(taskManager, asyncTaskFactory);
        this.synchronousModule  = synchronousModule;
    }


    /**
     * Returns the shared task without starting it; callers must invoke performTaskAsync
     * themselves.
     */
    public <K extends NickApiConfig, V> NickApiAsyncTask<K, V> requestUpdateApiConfigAsync(NickApiTag tag, NickApiAsyncTask.Callback<K, V> callback) {
        return requestTaskAsync(tag, callback);
    }

    @Override
    protected void onRequestUpdateApiConfigAsync(NickApiTag tag, NickApiAsyncTask.Callback callback) {
        super.onRequestUpdateApiConfigAsync(tag, callback);
        // Registers the callback, then starts the returned task straight away.
        requestUpdateApiConfigAsync(tag, callback).performTaskAsync();
    }

    @Override
    protected NickApiTask onCreateSingletonTask() {
        return synchronousModule.updateApiConfig();
    }

    @Override
    protected NickApiTag singletonTag() {
        return TAG_UPDATE_API_CONFIG;
    }

    @Override
    protected boolean updateApiConfigRequired() {
        // The config-update task is reported as not requiring an API config update of its own.
        return false;
    }
}
