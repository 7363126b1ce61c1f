/*
 * Keeps the client side of a binding to the time travel service. Callers' wishes are remembered in
 * flags: whether the form should be shown, or whether the views should be disabled. Each private
 * setter stores the wish and forwards it at once if a presenter is already known. Otherwise
 * onServiceConnected replays the remembered state after registering the activity. A disable
 * request takes priority over the show flag.
 */
package com.obvitro.olmec.rest.timetravel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public class NickApiTimeTravelServiceClientHelper {
    private WeakReference<Activity> activityRef;
    private TimeTravelPresenter timeTravelPresenter;

    private boolean isServiceBound;
    private boolean isTimeTravelEnabled;
    private boolean showTimeTravelView;
    private boolean disableTimeTravelView;

    public NickApiTimeTravelServiceClientHelper() {
        isTimeTravelEnabled = true;
    }

    /**
     * Choosing show or hide clears the disabled flag, so a later reconnect replays this choice
     * instead of the disable.
     */
    private void setShowTimeTravelView(boolean showTimeTravelView) {
        this.disableTimeTravelView = false;
        this.showTimeTravelView = showTimeTravelView;
        if (timeTravelPresenter != null) {
            timeTravelPresenter.setShowTimeTravelView(showTimeTravelView);
        }
    }

    /**
     * The 500 ms delay is passed through to the presenter, which hides both the form and the
     * opener once it elapses.
     */
    private void disableTimeTravelView() {
        this.disableTimeTravelView = true;
        if (timeTravelPresenter != null) {
            timeTravelPresenter.setTimeTravelViewEnabled(false, 500L);
        }
    }

    /**
     * A null or collected activity is still forwarded, but the presenter ignores null and keeps
     * its previous activity.
     */
    private void registerAsActiveActivity() {
        if (timeTravelPresenter != null) {
            Activity activeActivity = (activityRef == null) ? null : activityRef.get();
            timeTravelPresenter.setActiveActivity(activeActivity);
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder binder) {
            // The cast works only when the binder is the service's local TimeTravelServiceBinder.
            // The activity is registered first so that picker dialogs can open as soon as the
            // views appear.
            timeTravelPresenter = ((NickApiTimeTravelService.TimeTravelServiceBinder) binder).getTimeTravelPresenter();
            registerAsActiveActivity();

            // A remembered disable wins over the show flag and skips replaying it.
            if (disableTimeTravelView) {
                disableTimeTravelView();
                return;
            }
            setShowTimeTravelView(showTimeTravelView);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the bound flag is cleared here; the presenter reference is kept.
            isServiceBound = false;
        }
    };
}
