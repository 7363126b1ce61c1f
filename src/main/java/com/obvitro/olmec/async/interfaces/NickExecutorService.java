package com.obvitro.olmec.async.interfaces;

import com.obvitro.olmec.async.NickAsyncTask;

/**
 * Implementations choose the pool from the task's Priority.
 */
public interface NickExecutorService {

    /**
     * Execute a NickAsyncTask on a ThreadPool chosen by the priority of the NickAsyncTask
     *
     * @param nickAsyncTask - the task to be executed
     */
    void execute(NickAsyncTask nickAsyncTask);
}
