/*
 * Holds Runnable actions until the API config reports initialization, then posts them all to the
 * Handler; once initialized, new actions are posted at once. The queue registers itself as the
 * config's listener in its constructor, and the list is only touched under the instance lock.
 */
package com.obvitro.blue.config;

import android.os.Handler;

import com.obvitro.olmec.common.application.OnApiConfigInitializationListener;

import java.util.ArrayList;
import java.util.List;

public class ApiConfigReadyActionsQueue implements OnApiConfigInitializationListener {

    private List<ApiConfigReadyAction> actions = new ArrayList<>();
    private final Handler handler;
    private final NickAppApiConfig nickAppApiConfig;

    public ApiConfigReadyActionsQueue(NickAppApiConfig nickAppApiConfig, Handler handler) {
        this.nickAppApiConfig = nickAppApiConfig;
        this.handler = handler;
        nickAppApiConfig.addApiConfigInitializationListener(this);
    }

    public synchronized void addAction(ApiConfigReadyAction action) {
        if (nickAppApiConfig.isInitialized()) {
            handler.post(action);
        } else {
            actions.add(action);
        }
    }

    public synchronized void removeAction(ApiConfigReadyAction action) {
        // Removes the action whether it is still waiting in the list or already posted but not yet
        // run by the handler.
        handler.removeCallbacks(action);
        actions.remove(action);
    }

    @Override
    public void onApiConfigInitialized() {
        // Draining and clearing under the same lock as addAction and removeAction keeps those
        // calls from changing the list mid-loop.
        synchronized (this) {
            for (ApiConfigReadyAction action : actions) {
                handler.post(action);
            }
            actions.clear();
        }
    }

    public interface ApiConfigReadyAction extends Runnable {

    }
}
