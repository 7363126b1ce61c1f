/*
 * Shows or hides an error slate in a player view as exceptions arrive on a signal. The constructor
 * finds the slate container and its text view, then subscribes setErrorSlate to the signal, which
 * posts each visibility and text change through the scheduler.
 */
package com.quadafen.android.player;

import android.view.View;
import android.widget.TextView;

import com.quadafen.android.R;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.concurrent.Signal;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;

public class ErrorSlatePresenter {
    private final String TAG = Utils.generateTagFor(this);

    @Owned
    private final Scheduler scheduler;
    @Owned private final Optional<View> errorContainer;
    @Owned private final Optional<TextView> textView;
    /**
     * Held as a field so one consumer instance is the one registered with the signal.
     */
    @Owned private final Consumer<PlayerException> exceptionConsumer = this::setErrorSlate;

    public ErrorSlatePresenter(View view, Signal<PlayerException> playerExceptionSignal, Scheduler scheduler) {
        errorContainer = Optional.ofNullable(view.findViewById(R.id.error_slate_container));
        textView = Optional.ofNullable((TextView)view.findViewById(R.id.error_slate));
        this.scheduler = scheduler;
        playerExceptionSignal.notify(exceptionConsumer);
    }

    public void setErrorSlate(PlayerException playerException) {
        if (playerException == null) {
            // A null exception clears the slate by hiding both the container and the text.
            scheduler.post(() -> errorContainer.with(view -> view.setVisibility(View.GONE)));
            scheduler.post(() -> textView.with(view -> view.setVisibility(View.GONE)));
            return;
        }
        scheduler.post(() -> errorContainer.with(view -> view.setVisibility(View.VISIBLE)));
        // Read before posting so the task captures only the int; a resourceId of 0 falls back to
        // general_error.
        int resourceId = playerException.getErrorCode().resourceId;
        scheduler.post(() -> textView.with(view -> {
            view.setVisibility(View.VISIBLE);
            view.setText(resourceId == 0 ? R.string.general_error : resourceId);
        }));

        PLog.i(TAG, "Properties " + playerException.getProperties());

    }

}
