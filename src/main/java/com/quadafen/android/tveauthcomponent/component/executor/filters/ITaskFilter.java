/*
 * Single predicate over tasks; an implementation returns false to reject a task.
 */
package com.quadafen.android.tveauthcomponent.component.executor.filters;

import com.quadafen.android.tveauthcomponent.component.executor.tasks.ITVETask;

public interface ITaskFilter
{
    boolean apply(ITVETask<?, ?> task);
}
