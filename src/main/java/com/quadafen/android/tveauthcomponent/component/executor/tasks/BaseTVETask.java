/*
 * Base for tasks that report one result or error to a deduplicated list of result listeners, and
 * report start and finish to one optional task listener. Subclasses call start, then
 * finishWithSuccess or finishWithError. Each of these notifies the listeners from a copied
 * snapshot, then finish clears them and signals the task listener. The listener list is guarded by
 * its own monitor, so another task's listeners can be merged in from a different thread.
 */
package com.quadafen.android.tveauthcomponent.component.executor.tasks;

import android.util.Log;

import com.quadafen.android.tveauthcomponent.error.TVEException;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTVETask<StateT extends Enum, ResultT> implements ITVETask<StateT, ResultT>
{
    public static final String TAG = BaseTVETask.class.getSimpleName();

    private StateT mState;
    private final List<ITVETaskResultListener<ResultT>> mResultListeners = new ArrayList<>();


    /**
     * While this is null, start does nothing and finish only clears the result listeners.
     */
    private ITVETaskListener mTVETaskListener = null;

    public void start() {
        if (mTVETaskListener != null) {
            mTVETaskListener.onTaskStarted(this);
        }
    }
    @Override
    public long getThreshold(){
        // Zero is returned unless a subclass overrides this.
        return 0;
    }

    public void notifyResultListeners(ResultT result) {
        // Iterating a snapshot lets a listener add or remove listeners during its callback without
        // a ConcurrentModificationException.
        List<ITVETaskResultListener<ResultT>> listeners = getAllResultListeners();
        for (ITVETaskResultListener<ResultT> listener : listeners) {
            listener.onSuccess(result);
        }
    }

    public void notifyErrorListeners(TVEException error) {
        List<ITVETaskResultListener<ResultT>> listeners = getAllResultListeners();
        for (ITVETaskResultListener<ResultT> listener : listeners) {
            listener.onError(error);
        }
    }

    protected void finishWithSuccess(ResultT result) {
        // Listeners are notified before finish clears them; reversing the order would drop every
        // notification.
        notifyResultListeners(result);
        finish();
    }

    protected void finishWithError(TVEException error) {
        notifyErrorListeners(error);
        finish();
    }

    public void finish() {
        // Clearing drops the references to all listeners, so a finished task no longer points at
        // its callers.
        removeAllResultListeners();
        if (mTVETaskListener != null) {
            mTVETaskListener.onTaskFinished(this);
        }
    }

    @Override
    public void setTVETaskListener(ITVETaskListener listener) {
        mTVETaskListener = listener;
    }

    public final void setState(StateT state) {
        mState = state;
    }

    public void addResultListener(ITVETaskResultListener<ResultT> listener) {
        synchronized (mResultListeners) {
            // The check uses equals, so a listener added twice is notified only once.
            if (!mResultListeners.contains(listener)) {
                mResultListeners.add(listener);
            }
        }

    }


    @Override
    public void mergeWithTask(ITVETask<StateT, ResultT> newTask) {
        //Adding new listeners of the new task after this task has been finished is going to cause problems.
        //This method should be overwritten with more accurate implementation, if we plan to use this method in a more general sense.
        synchronized (mResultListeners) {
            List<ITVETaskResultListener<ResultT>> newResultListeners = newTask.getAllResultListeners();
            // Listeners already attached are skipped, so merging the same task twice adds nothing.
            for (ITVETaskResultListener<ResultT> listener : newResultListeners) {
                if (!mResultListeners.contains(listener)) {
                    Log.d(TAG, listener + " has been attached to the existing " + getClass().getSimpleName() + " task.");
                    mResultListeners.add(listener);
                }
            }
        }
    }

    public void removeAllResultListeners() {
        synchronized (mResultListeners) {
            mResultListeners.clear();
        }
    }

    @Override
    public List<ITVETaskResultListener<ResultT>> getAllResultListeners() {
        synchronized (mResultListeners) {
            // Returns a copy, so callers can iterate or change it without holding the lock.
            return new ArrayList<>(mResultListeners);
        }
    }
}
