/*
 * Builds async wrappers around plain tasks, tying each one to the same api config and to the two
 * managers given to init. Both create methods refuse to run until init has supplied non-null
 * managers. The callback argument is optional and, when present, is attached before the task is
 * returned.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.tasks.NickApiGetContentCollectionTask;
import com.obvitro.olmec.rest.tasks.NickApiTask;

public class AsyncTaskFactory {

    private final NickApiConfig apiConfig;
    private AsyncTaskManager asyncTaskManager;
    private UpdateApiConfigAsyncManager updateApiConfigAsyncManager;

    public AsyncTaskFactory(NickApiConfig apiConfig) {
        this.apiConfig = apiConfig;
    }

    /**
     * Call this before any create. The two managers are stored as given and become the first
     * lifecycle callbacks of every task built afterward.
     */
    public void init(AsyncTaskManager asyncTaskManager,
            UpdateApiConfigAsyncManager updateApiConfigAsyncManager) {
        this.asyncTaskManager = asyncTaskManager;
        this.updateApiConfigAsyncManager = updateApiConfigAsyncManager;
    }

    public <K extends NickApiConfig, V> NickApiAsyncTask<K, V> create(NickApiTag tag,
            NickApiTask<V> internalTask,
            NickApiAsyncTask.Callback<K, V> callback,
            boolean updateApiConfigRequired) {
        // Guava's checkState throws IllegalStateException with this message while either manager
        // is still null.
        Preconditions.checkState(isInitialized(), "Must call init first with non-null values.");

        NickApiAsyncTask task = new NickApiAsyncTaskImpl<>(tag, internalTask, apiConfig,
                updateApiConfigRequired, asyncTaskManager, updateApiConfigAsyncManager);
        if (callback != null) {
            task.addCallback(callback);
        }
        return task;
    }

    public <K extends NickApiConfig> NickApiGetContentCollectionAsyncTask<K> create(NickApiTag tag,
            NickApiGetContentCollectionTask internalTask,
            NickApiGetContentCollectionAsyncTask.Callback<K> callback) {
        Preconditions.checkState(isInitialized(), "Must call init first with non-null values.");

        // Content-collection tasks always ask for an api config update before running, unlike the
        // general create, where the caller decides.
        NickApiGetContentCollectionAsyncTask task = new NickApiGetContentCollectionAsyncTaskImpl<>(
                tag, internalTask, apiConfig, true, asyncTaskManager, updateApiConfigAsyncManager);
        if (callback != null) {
            task.addCallback(callback);
        }
        return task;
    }

    private boolean isInitialized() {
        return asyncTaskManager != null && updateApiConfigAsyncManager != null;
    }
}
