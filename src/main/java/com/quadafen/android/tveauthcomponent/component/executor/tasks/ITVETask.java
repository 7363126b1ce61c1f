/*
 * Contract for executor tasks, typed by a state enum and a result type. Nested interfaces cover
 * result callbacks and creating a task from its class.
 */
package com.quadafen.android.tveauthcomponent.component.executor.tasks;

import com.quadafen.android.tveauthcomponent.error.TVEException;

import java.util.List;

public interface ITVETask<StateT extends Enum, ResultT>
{
    void start();

    void setTVETaskListener(ITVETaskListener listener);

    void mergeWithTask(ITVETask<StateT, ResultT> newTask);

    List<ITVETaskResultListener<ResultT>> getAllResultListeners();

    long getThreshold();

    interface ITVETaskResultListener<ResultT>
    {
        void onSuccess(ResultT result);

        void onError(TVEException error);
    }

    /**
     * Builds a task for a given task class and returns it typed as that class.
     */
    interface Factory
    {
        <TaskT extends ITVETask> TaskT createTveTask(Class<TaskT> taskClass);
    }
}
