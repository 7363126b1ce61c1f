/*
 * Static setters for field injection into NickBaseActivity, one per @Inject field. Each assigns
 * its argument to the protected field, which it can reach because both classes share a package.
 * Nothing is checked, so a null argument is stored as given. The generic parameters mirror the
 * activity's, so the model and view passed in must match the activity's M and V type arguments.
 */
package com.obvitro.blue.ui.common.activities;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.sound.NickSoundManager;

import de.greenrobot.event.EventBus;

public final class NickBaseActivity_MembersInjector<M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> {

    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectModel(NickBaseActivity<M, V, C> instance, M model) {
        instance.model = model;
    }

    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectView(NickBaseActivity<M, V, C> instance, V view) {
        instance.view = view;
    }

    /**
     * onResume and onPause start and stop polling on this manager, and connectivity events query
     * it for the current state.
     */
    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectConnectivityManager(NickBaseActivity<M, V, C> instance, NickConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    /**
     * onStart registers with this bus and onStop unregisters from it, so it must be set before
     * onStart.
     */
    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectConnectivityEventBus(NickBaseActivity<M, V, C> instance, EventBus connectivityEventBus) {
        instance.connectivityEventBus = connectivityEventBus;
    }

    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectClickTracker(NickBaseActivity<M, V, C> instance, ClickTracker clickTracker) {
        instance.clickTracker = clickTracker;
    }

    /**
     * onResume and onPause resume and pause sounds through this manager.
     */
    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectSoundManager(NickBaseActivity<M, V, C> instance, NickSoundManager soundManager) {
        instance.soundManager = soundManager;
    }

    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectClickableFactory(NickBaseActivity<M, V, C> instance, ClickableFactory clickableFactory) {
        instance.clickableFactory = clickableFactory;
    }

    public static <M extends NickModel, V extends NickView, C extends NickBaseActivityComponent> void injectTveAuthManager(NickBaseActivity<M, V, C> instance, TVEAuthManager tveAuthManager) {
        instance.tveAuthManager = tveAuthManager;
    }
}
