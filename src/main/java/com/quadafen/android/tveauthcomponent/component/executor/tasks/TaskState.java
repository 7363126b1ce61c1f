/*
 * Two task states, idle and in progress, usable as a task's StateT.
 */
package com.quadafen.android.tveauthcomponent.component.executor.tasks;

public enum TaskState
{
    IDLE, IN_PROGRESS
}
