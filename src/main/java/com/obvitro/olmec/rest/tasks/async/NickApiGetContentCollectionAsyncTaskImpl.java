/*
 * Wraps a synchronous content-collection task in the shared asynchronous task machinery. The
 * constructor hands the task, config, managers and lifecycle callbacks to the generic superclass,
 * which runs the request. It also keeps its own typed reference to the same task, so query
 * parameters can be read from and set on the request the superclass will execute.
 */
package com.obvitro.olmec.rest.tasks.async;

import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.tasks.NickApiGetContentCollectionTask;

/**
 * @see NickApiGetContentCollectionAsyncTask
 */
class NickApiGetContentCollectionAsyncTaskImpl<K extends NickApiConfig>
        extends NickApiCustomAsyncTaskImpl<K, NickContentCollectionResponse, NickApiGetContentCollectionAsyncTask<K>>
        implements NickApiGetContentCollectionAsyncTask<K> {

    /**
     * The same task object given to the superclass, held with its concrete type so getQueryParams
     * can be reached without a cast.
     */
    private final NickApiGetContentCollectionTask internalTask;

    /**
     * Package-private, so instances are made only from this package; every argument is forwarded
     * unchanged to the superclass.
     */
    NickApiGetContentCollectionAsyncTaskImpl(NickApiTag tag, NickApiGetContentCollectionTask task, K nickApiConfig, boolean arrayResponseType, AsyncTaskManager taskMgr, UpdateApiConfigAsyncManager updateApiConfigMgr, NickApiAsyncTask.TaskLifecycleCallback... taskLifecycleCallbacks) {
        super(tag, task, nickApiConfig, arrayResponseType, taskMgr, updateApiConfigMgr, taskLifecycleCallbacks);
        this.internalTask = task;
    }

    @Override
    public NickContentCollectionQueryParams.Builder getQueryParams() {
        // Returns whatever builder the wrapped synchronous task returns, so parameters set here
        // are the ones that task sees.
        return internalTask.getQueryParams();
    }

}
