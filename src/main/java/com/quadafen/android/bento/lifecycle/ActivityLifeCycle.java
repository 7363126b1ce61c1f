/*
 * Forwards each activity lifecycle callback to the facade as one notification per callback. It
 * also tracks the resumed activity in the facade and clears that reference only when the same
 * activity is destroyed. It keeps a shared "crashEvent" flag that is set true on resume and false
 * on pause and destroy.
 */
package com.quadafen.android.bento.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.facade.Facade;

/**
 * - bento_event: Activity Created, Activity Destroyed, Activity Paused, Activity Resumed, Activity Save Instance State, Activity Started and Activity Stopped
 *
 */

public class ActivityLifeCycle implements Application.ActivityLifecycleCallbacks{

    /**
     * The context must be the Application itself: any other Context, such as an Activity, makes
     * this cast throw ClassCastException. Because registration happens here, constructing the
     * object is enough to start receiving callbacks.
     */
    public ActivityLifeCycle(Context context) {
        ((Application) context).registerActivityLifecycleCallbacks(this);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Facade.getInstance().sendNotification(Event.ACTIVITY_CREATED);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        Facade.getInstance().sendNotification(Event.ACTIVITY_STARTED);

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The activity is stored before the notification is sent, so receivers of ACTIVITY_RESUMED
        // can read it back from the facade.
        Facade.getInstance().setActivity(activity);
        Facade.getInstance().sendNotification(Event.ACTIVITY_RESUMED);
        // Together with the resets in onActivityPaused and onActivityDestroyed, this keeps the
        // flag true only between a resume and the next pause or destroy.
        Facade.getInstance().getSharedPref().setValue("crashEvent", true);

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Facade.getInstance().sendNotification(Event.ACTIVITY_PAUSED);
        Facade.getInstance().getSharedPref().setValue("crashEvent", false);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Facade.getInstance().sendNotification(Event.ACTIVITY_STOPPED);

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Facade.getInstance().sendNotification(Event.ACTIVITY_SAVE_INSTANCE_STATE);

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Facade.getInstance().sendNotification(Event.ACTIVITY_DESTROYED);
        Facade.getInstance().getSharedPref().setValue("crashEvent", false);
        // The reference is cleared only if it points at the activity being destroyed. If another
        // activity was resumed in between, its reference survives.
        if (activity.equals(Facade.getInstance().getActivity())) {
            Facade.getInstance().setActivity(null);
        }
    }

}
