/*
 * Fans out every callback the TVE auth component makes to a changing set of TVEEventListener
 * objects. Each listener is wrapped in a ListenerWrapper when subscribed. The wrappers sit in a
 * copy-on-write set that every callback iterates, calling the matching listener method through
 * execute. A weak map from listener to wrapper lets unsubscribeListener find the wrapper to
 * invalidate and remove. Because the set copies on write, a listener may subscribe or unsubscribe
 * from inside a callback without breaking the loop in progress.
 */
package com.obvitro.blue.tve;

import android.support.v4.app.Fragment;

import com.obvitro.blue.common.vmncomponents.wrappers.ListenerWrapper;
import com.quadafen.android.tveauthcomponent.component.TVEComponentDelegate;
import com.quadafen.android.tveauthcomponent.error.TVEException;
import com.quadafen.android.tveauthcomponent.error.TVEMessage;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class NickTVEDelegate implements TVEComponentDelegate {

    /**
     * Iteration works on a snapshot, so a change made during a dispatch takes effect for the next
     * event, not the current one.
     */
    private final CopyOnWriteArraySet<ListenerWrapper<TVEEventListener>> subscribedListeners = new CopyOnWriteArraySet<>();
    /**
     * Only used to find a listener's wrapper on unsubscribe; WeakHashMap holds its keys weakly, so
     * this map alone does not keep a listener reachable.
     */
    private final WeakHashMap<TVEEventListener, ListenerWrapper<TVEEventListener>> listenerMap = new WeakHashMap<>();

    /**
     * Wraps and subscribes each handler in the given set, in that set's iteration order.
     */
    public NickTVEDelegate(CopyOnWriteArraySet<TVEEventListener> subscribableTVEEventHandlers) {

        for (TVEEventListener handler : subscribableTVEEventHandlers) {
            subscribeListener(handler);
        }
    }

    @Override
    public void initializationCompleted(final TVESubscriber subscriber) {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.initializationCompleted(subscriber));
        }
    }

    @Override
    public void checkStatusCompleted(final TVESubscriber subscriber) {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.checkStatusCompleted(subscriber));
        }
    }

    @Override
    public void loginFormPrepared(final Fragment loginFragment) {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.loginFormPrepared(loginFragment));
        }
    }

    @Override
    public void loginCompleted(final TVESubscriber subscriber) {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.loginCompleted(subscriber));
        }
    }

    @Override
    public void logoutCompleted() {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.logoutCompleted());
        }
    }

    @Override
    public void errorHappened(final TVEException ex) {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.errorHappened(ex));
        }
    }

    /**
     * The component's onUserIdChange is forwarded to the listener method named onUserIdChanged.
     */
    @Override
    public void onUserIdChange(final String tveUserId) {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.onUserIdChanged(tveUserId));
        }
    }

    @Override
    public void watchNowButtonClicked() {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.watchNowButtonClicked());
        }
    }

    @Override
    public void onDisplayMessage(final TVEMessage tveMessage) {
        for (final ListenerWrapper<TVEEventListener> listenerWrapper : subscribedListeners) {
            listenerWrapper.execute(listener -> listener.onDisplayMessage(tveMessage));
        }
    }

    /**
     * A fresh wrapper is made on each call; subscribing the same listener again replaces its map
     * entry, so a later unsubscribe looks up only the newest wrapper.
     */
    public void subscribeListener(TVEEventListener tveEventListener) {
        ListenerWrapper<TVEEventListener> listenerWrapper = new ListenerWrapper<>(tveEventListener);
        listenerMap.put(tveEventListener, listenerWrapper);
        subscribedListeners.add(listenerWrapper);
    }

    /**
     * Unknown or already removed listeners are ignored. The wrapper is invalidated before removal
     * because a dispatch loop already running holds a snapshot that still contains it.
     */
    public void unsubscribeListener(TVEEventListener tveEventListener) {
        ListenerWrapper<TVEEventListener> listenerWrapper = listenerMap.get(tveEventListener);
        if (listenerWrapper == null) {
            return;
        }

        listenerWrapper.invalidate();
        subscribedListeners.remove(listenerWrapper);
        listenerMap.remove(tveEventListener);
    }
}
