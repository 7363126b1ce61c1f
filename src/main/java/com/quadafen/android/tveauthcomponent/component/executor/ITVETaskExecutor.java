/*
 * Declares a task executor that accepts ITVETask instances through execute and has a separate
 * startExecutor call to start it.
 */
package com.quadafen.android.tveauthcomponent.component.executor;

import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETask;

public interface ITVETaskExecutor
{
    void execute(ITVETask task);

    void startExecutor();
}
