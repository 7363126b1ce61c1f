/*
 * Callbacks a task uses to report that it started and that it finished.
 */
package com.quadafen.android.tveauthcomponent.component.executor.tasks;

public interface ITVETaskListener
{
    public void onTaskStarted(ITVETask task);

    public void onTaskFinished(ITVETask task);
}
