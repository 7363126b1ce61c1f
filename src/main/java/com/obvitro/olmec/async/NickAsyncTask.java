package com.obvitro.olmec.async;

import android.os.AsyncTask;

import com.google.common.base.Preconditions;

/**
 * Base class for any AsyncTask in Olmec.
 * <p/>
 * This base class allows the specification of a Priority so that BaseNickExecutorService can determine what
 * ThreadPoolExecutor to use
 */
public abstract class NickAsyncTask extends AsyncTask<Void, Integer, Void> {

    /**
     * The priority only selects the executor in BaseNickExecutorService; NETWORK lands on the
     * medium pool.
     */
    public enum Priority {
        DEFAULT,  // uses default AsyncTask Executor
        NETWORK,
        IMAGING,
        UI
    }

    private final Priority priority;
    private Exception exception;

    public NickAsyncTask(Priority priority) {
        // A null priority throws here, so every task has a pool to be routed to.
        this.priority = Preconditions.checkNotNull(priority);
    }

    // Default constructor defers to Asynctask defaults
    public NickAsyncTask() {
        this.priority = Priority.DEFAULT;
    }

    public NickAsyncTask.Priority getPriority() {
        return priority;
    }

    public boolean isFinished() {
        return getStatus().equals(AsyncTask.Status.FINISHED);
    }

    /**
     * Runs the background work. To set UI content, override the no-argument
     * onPostExecute() instead.
     */
    protected abstract void doInBackground();

    /**
     * Holds whatever was passed to setException; null if nothing was set.
     */
    protected Exception getException() {
        return exception;
    }

    protected void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * Final so subclasses implement the no-argument doInBackground; the result is always null.
     */
    @Override
    protected final Void doInBackground(Void... voids) {
        doInBackground();
        return null;
    }

    @Override
    protected void onPreExecute() {

    }

    /**
     * Only the first value is forwarded; publishing progress with no values throws an index
     * exception here.
     */
    @Override
    protected final void onProgressUpdate(Integer... values) {
        onProgressUpdate(values[0]);
    }

    protected void onProgressUpdate(int progress) {

    }

    @Override
    protected final void onPostExecute(Void result) {
        onPostExecute();
    }

    protected void onPostExecute() {

    }


}
