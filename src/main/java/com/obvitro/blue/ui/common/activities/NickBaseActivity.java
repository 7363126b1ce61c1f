/*
 * Base FragmentActivity that holds the injected model, view and shared services. It ties sound
 * playback, internet polling and event bus registration to the lifecycle, and turns connectivity
 * events into lost and regained hooks for subclasses. Its Dagger component is built once in
 * onCreate unless one was set earlier. The injected fields are used from onStart onward, so
 * injection must have happened by then.
 */
package com.obvitro.blue.ui.common.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

import com.obvitro.blue.application.NickApplication;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.lang.ContextLocaleModifier;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.olmec.http.ConnectivityChangeEvent;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.sound.NickSoundManager;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class NickBaseActivity<M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> extends FragmentActivity {

    /**
     * Null until onCreate builds it or setDaggerComponent supplies one; a component set earlier is
     * kept instead of rebuilt.
     */
    private C activityComponent;

    @Inject protected EventBus connectivityEventBus;
    @Inject protected ClickTracker clickTracker;
    @Inject protected M model;
    @Inject protected NickSoundManager soundManager;
    @Inject protected ClickableFactory clickableFactory;
    @Inject protected V view;
    @Inject protected NickConnectivityManager connectivityManager;
    @Inject protected TVEAuthManager tveAuthManager;

    /**
     * True only between onResume and onPause; dispatchTouchEvent reads it to drop touches.
     */
    protected boolean isResumed;
    /**
     * Set when a loss is reported and cleared on regain, so a regain is reported only after a
     * loss.
     */
    private boolean connectivityLost;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is changed first and the result is then wrapped for Calligraphy, so the
        // wrapped context carries the new locale.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(ContextLocaleModifier.modifyLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        C daggerComponent = getDaggerComponent();
        if (daggerComponent == null) {
            daggerComponent = onBuildDaggerComponent();
            setDaggerComponent(daggerComponent);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so connectivity events are handled only while the
        // activity is started.
        connectivityEventBus.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldResumeSounds()) {
            soundManager.resumeSounds();
        }
        isResumed = true;

        // Polling runs only while the activity is resumed; onPause stops it.
        connectivityManager.startCheckActiveInternetConnection();
    }

    @Override
    protected void onPause() {
        super.onPause();
        soundManager.pauseSounds();
        isResumed = false;
        connectivityManager.stopCheckActiveInternetConnection();
    }

    @Override
    protected void onStop() {
        super.onStop();
        connectivityEventBus.unregister(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isResumed) {
            // ignore touches when paused
            return true;
        }
        // Returning true above marks the event consumed, so views get no touches while paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // track default back button clicks
        clickTracker.trackClick(clickableFactory.getNativeBackButtonClickable());
        // The click is tracked before super, which may finish the activity.
        super.onBackPressed();
    }

    /**
     * EventBus calls this on the main thread. Every event without a connection reports a loss
     * again, but a connection reports a regain only once per loss. Events none, none, up, up give
     * lost, lost, regained, nothing.
     */
    public void onEventMainThread(ConnectivityChangeEvent event) {
        if (connectivityManager.hasActiveInternetConnection()) {
            // we only want to send the onNetworkConnectivityRegained event if we previously
            // notified onNetworkConnectivityLost
            if (connectivityLost) {
                onNetworkConnectivityRegained();
            }
        } else {
            onNetworkConnectivityLost();
        }
    }

    /**
     * Notifies the subclass that it has regained connectivity to the network. Prior to this method
     * being called the subclass was previously notified via onNetworkConnectivityLost()
     */
    protected void onNetworkConnectivityRegained() {
        // Overrides must call super so this flag is cleared; otherwise every later event with a
        // connection reports another regain.
        connectivityLost = false;
    }

    /**
     * Notifies the subclass that it has lost connectivity to the network.
     */
    protected void onNetworkConnectivityLost() {
        // Overrides must call super, or no regain is reported afterwards.
        connectivityLost = true;
    }

    /**
     * Allow subclasses to control if sounds should be resumed in onResume.
     */
    protected boolean shouldResumeSounds() {
        return true;
    }

    public void setDaggerComponent(C activityComponent) {
        this.activityComponent = activityComponent;
    }

    public NickAppComponent getDaggerAppComponent() {
        // Requires the application object to be a NickApplication; any other type fails the cast.
        return ((NickApplication)getApplication()).getDaggerComponent();
    }

    public C getDaggerComponent() {
        return activityComponent;
    }

    /**
     * Called from onCreate only when no component has been set.
     */
    protected abstract C onBuildDaggerComponent();
}
