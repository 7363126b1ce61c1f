package com.obvitro.olmec.media.flump.managing.async;

import android.util.Log;

import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.media.flump.managing.FlumpDataManager;

/**
 * Extended {@link NickAsyncTask} used specifically for retrieving data asynchronously from
 * persistent sources. Uses interface {@link FlumpDataManager.Retrieval} to allow for
 * cancelling tasks by clients.
 *
 */
abstract public class RetrieveTask<T> extends NickAsyncTask
        implements FlumpDataManager.Retrieval {

    private static final String TAG = RetrieveTask.class.getSimpleName();
    protected T listener;

    public RetrieveTask(Priority priority, RetrievalFinishedListener finishedListener,
                        T listener) {
        super(priority);
        this.finishedListener = finishedListener;
        this.listener = listener;
    }

    private final RetrievalFinishedListener finishedListener;

    public interface RetrievalFinishedListener {
        void onRetrievalFinished(FlumpDataManager.Retrieval task);
    }

    /**
     * finishedListener is always called, even after cancel, so the owner can release the task. The
     * result is delivered only while a listener is still set.
     */
    @Override
    protected final void onPostExecute() {
        if (listener != null) {
            notifyListener();
        }
        finishedListener.onRetrievalFinished(this);
    }

    /**
     * A cancelled task gets onCancelled instead of onPostExecute; the owner still releases it.
     */
    @Override
    protected final void onCancelled() {
        finishedListener.onRetrievalFinished(this);
    }

    /**
     * Subclasses must describe themselves because cancel() logs this text.
     */
    @Override
    abstract public String toString();

    abstract protected void notifyListener();

    /**
     * Clearing the listener first means onPostExecute skips delivery if it still runs after
     * cancellation.
     */
    @Override
    public final void cancel() {
        Log.d(TAG, "task cancelled: " + toString());
        listener = null;
        cancel(true);
    }
}
